/*
 * Carries out requests from the native game side on Android. It builds and shows or hides a banner
 * ad and hands interstitial requests to the activity. It can also save a PNG from the app's files
 * directory as a JPEG on external storage, or set that PNG as the wallpaper. The banner's measured
 * height goes back to native code through sendInAppMsgToCpp. adCalled, loaded and adMobAdView are
 * shared between the loader and the show/hide runnables, so loadAdMobBanner must run before showAd
 * or hideAd have any effect.
 */
package com.DradeTor.GrandMotherCaringNewbornBaby;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class NDKReciever {

	LinearLayout adLayout;
	AdView adMobAdView;

	int height = 0;
	boolean loaded = false;
	boolean adCalled = false;
	private String toastString;
	private String FilePathTemp;
	private boolean isSdCardAvailable;
	
	AppActivity context;

	/**
	 * External storage is checked once, here. FilePathTemp is only set when it is mounted, and
	 * savePhoto only uses it in that case.
	 */
	public NDKReciever(AppActivity mainActivityRef) {
		context = mainActivityRef;
		isSdCardAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		if(isSdCardAvailable){
			FilePathTemp = "/mnt/sdcard/" + AppsConsts.PROJECT_NAME;
			Log.d("Paths","Folder Path: "+ FilePathTemp);
			File folderTemp = new File(FilePathTemp);
			folderTemp.mkdirs();
		}
	}

	/**
	 * Builds the banner at most once per instance, because adCalled is set before the view is
	 * made. When offline, adCalled stays false, so a later call can try again.
	 */
	private void loadAdMob() {

		try {
			if (context.isConnectingToInternet(context) && !adCalled) {
				adCalled = true;
				Log.d("AdMob", "Inside Admob");
				context.getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
						context.getWindowManager().getDefaultDisplay().getWidth(), -90);
				adParams.gravity = Gravity.TOP;
				
				adMobAdView = new AdView(context);
				adMobAdView.setAdSize(AdSize.SMART_BANNER);
				adMobAdView.setAdUnitId(AppsConsts.AD_MOB_BANNER_ID);

				// Ad requests from the emulator and from the listed device ids are marked as test
				// requests.
				AdRequest adRequest = new AdRequest.Builder().addTestDevice(
						AdRequest.DEVICE_ID_EMULATOR).addTestDevice(
						"42251F46955AD2F6BF6A5E52062DAD06").addTestDevice(
						"70A1997283B4565FB9F1AA31F4B0BFB1").build();

				adMobAdView.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						// Toggle visibility to force the banner to redraw
						int origVis = adMobAdView.getVisibility();
						adMobAdView.setVisibility(View.GONE);
						adMobAdView.setVisibility(origVis);
						adMobAdView.setBackgroundColor(Color.BLACK);
						// The height is read after loading, when the view has a size, and is sent
						// to native code as a decimal string.
						height = adMobAdView.getHeight();

						Log.d("Ad load Status", "Value: " + Integer.toString(height));
						// Banners can reload and fire onAdLoaded again, and this flag keeps the
						// height from being sent more than once.
						if (!loaded) {
							loaded = true;
							
							Log.d("Ad load Status", "loaded and returning");
							sendInAppMsgToCpp("returnFromBanner", Integer
									.toString(height));
						}
					}

					@Override
					public void onAdOpened() {
						// Opening and closing the ad both reuse the focus restore below.
						onAdLeftApplication();
					}

					@Override
					public void onAdClosed() {
						onAdLeftApplication();
					}

					@Override
					public void onAdLeftApplication() {

						// Gives focus back to the game's GL surface view when the ad took it, so
						// input reaches the game again.
						if (context.getCurrentFocus() != Cocos2dxGLSurfaceView
								.getInstance()) {
							Cocos2dxGLSurfaceView.getInstance()
									.requestFocus();
						}
					}

				});

				adMobAdView.loadAd(adRequest);

				// The view stays transparent until onAdLoaded switches it to black.
				adMobAdView.setBackgroundColor(Color.TRANSPARENT);
				context.addContentView(adMobAdView, adParams);
				

			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.d("Ad load Status", "Failed");
		}
	}

	/**
	 * The parameters are ignored, as in the other public handlers.
	 */
	public void hideAd(JSONObject prms) {
		Log.d("Ad load Status", "Hidden");
		hideAdLocal();
	}

	public void showAd(JSONObject prms) {
		Log.d("Ad load Status", "Visible");
		showAdLocal();
	}

	public void loadAdMobBanner(JSONObject objParams) {
		loadAdMob();
	}

	public void loadAdMobInterstitial(JSONObject objParams) {
		context.displayInterstitial();
	}
	
	public void requestAdMobInterstitial(JSONObject objParams) {
		context.interAdLoader();
	}

	private void hideAdLocal() {
		// Hides and disables the banner on the UI thread
		context.runOnUiThread(new Runnable() {
			public void run() {
				// adCalled is set just before the view is created, so this does nothing until
				// loadAdMob has run.
				if (adCalled) {
					if (adMobAdView.isEnabled()) {
						adMobAdView.setEnabled(false);
					}
					if (adMobAdView.getVisibility() != View.INVISIBLE) {
						adMobAdView.setVisibility(View.INVISIBLE);
					}

				}
			}
		});
	}

	private void showAdLocal() {
		// Shows and enables the banner on the UI thread
		context.runOnUiThread(new Runnable() {
			public void run() {
				if (adCalled) {
					if (!adMobAdView.isEnabled()) {
						adMobAdView.setEnabled(true);
					}
					// Only INVISIBLE is undone here, matching what hideAdLocal sets.
					if (adMobAdView.getVisibility() == View.INVISIBLE) {
						adMobAdView.setVisibility(View.VISIBLE);
					}

				}

			}
		});
	}

	//############ Gallery Image ###########////////
	
	public void savePhoto(JSONObject prms){
		if(isSdCardAvailable){
			
			// Reads the PNG with a fixed name in the app's private files directory.
			String FILE_PATH = "/data/data/"+ context.getPackageName() + "/files/GalleryImageName" + ".png";
			Log.d("Paths","File Path = "+ FILE_PATH);
			Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);
			// Names repeat within one second. The older file is then replaced.
			String image_Save_Path = new SimpleDateFormat("'game_'yyyyMMdd_HHmmss'.jpg'").format(new Date());
			File file = new File(FilePathTemp, image_Save_Path);
	        // Clears any file with the same name before writing.
	        if (file.exists ()) {file.delete();}
	        try (FileOutputStream out = new FileOutputStream(file)) {
	        	// Writes JPEG at quality 90 into the project folder made by the constructor.
	        	imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
	            out.flush();
	            // The success toast is only reached after compress and flush return without an
	            // exception.
	            toastString =  "Image has been saved successfully in your device SD card.";
	            showToast();
	        } catch (Exception e) { e.printStackTrace();}
		}else{
			toastString =  "SD Card not found.";
			showToast();
		}
	}
	public void setWallpaper(JSONObject prms){
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);      
		try {
			String FILE_PATH = "/data/data/"+ context.getPackageName() + "/files/GalleryImageName" + ".png";
			Log.d("Paths","File Path2: "+ FILE_PATH);
			Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);
		    // If decoding fails the wallpaper is left unchanged, with no message shown.
		    if (imageBitmap != null) wallpaperManager.setBitmap(imageBitmap);
		    
		} catch (IOException e) {
		    e.printStackTrace();
		}
	}
	
	private void showToast(){		
		// Any exception from creating or showing the toast is ignored.
		try{Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();}catch(Exception ex){}		
	}
	
	/**
	 * Wraps one string under the bundleid key and forwards it with the method name. For example,
	 * ("returnFromBanner", "50") sends {"bundleid":"50"}.
	 */
	public static void sendInAppMsgToCpp(String methodName,String paramsToCpp) {
		JSONObject params = new JSONObject();

		try {
			params.accumulate(AppsConsts.BUNDLE_ID, paramsToCpp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		AndroidNDKHelper.SendMessageWithParameters(methodName, params);
	}

}
