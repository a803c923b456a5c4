/*
 * Robolectric tests that drive the app only through its native bridge: each test starts
 * AppActivity, takes the NDKReciever it registered, and sends JSON messages as native code would,
 * then checks the banner, interstitial, saved photo and wallpaper.
 */
package com.DradeTor.GrandMotherCaringNewbornBaby;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private static final File PICTURE = new File("/data/data/com.DradeTor.GrandMotherCaringNewbornBaby/files/GalleryImageName.png");
	private static final File FOLDER = new File("/mnt/sdcard/GrandMotherCaringNewbornBaby");

	private AppActivity activity;
	private NDKReciever reciever;

	private void start() {
		activity = Robolectric.setupActivity(AppActivity.class);
		// Reads the receiver that onCreate just registered, so this must follow setupActivity.
		reciever = (NDKReciever) AndroidNDKHelper.callHandler;
	}

	/** Sends a message as the game's C++ side does, and lets the UI thread run it. */
	private static void fromCpp(String method) {
		AndroidNDKHelper.RecieveCppMessage("{\"method\":\"" + method + "\",\"params\":{}}");
		// RecieveCppMessage only posts the call, so assertions made before idling would see no
		// effect.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsJoinedToTheGame() {
		start();
		assertSame(activity, AppsConsts.contxt);
		assertTrue(Cocos2dxGLSurfaceView.getInstance().isShown());
		// Neither an unknown handler name nor malformed JSON may throw; both are only logged, and
		// the next message must still work.
		fromCpp("noSuchHandler");
		AndroidNDKHelper.RecieveCppMessage("not JSON");
		fromCpp("loadAdMobBanner");
		assertTrue(reciever.adCalled);
	}

	@Test
	public void bannerIsBuiltOnceWhileConnectedAndHandsFocusBack() {
		start();
		ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With no active network the banner must not be built; the saved network info is put back
		// afterwards.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		fromCpp("loadAdMobBanner");
		assertNull(reciever.adMobAdView);
		shadowOf(connectivity).setActiveNetworkInfo(network);
		fromCpp("loadAdMobBanner");
		AdView banner = reciever.adMobAdView;
		// A second load while a banner exists must keep the same view.
		fromCpp("loadAdMobBanner");
		assertSame(banner, reciever.adMobAdView);
		assertTrue(banner.isShown());
		assertTrue(reciever.loaded);
		// Expects 50, matching the SMART_BANNER height of 50dp.
		assertEquals(50, reciever.height);
		// The banner takes focus first, so the open and close callbacks can be seen handing focus
		// back to the game view.
		banner.setFocusableInTouchMode(true);
		banner.requestFocus();
		banner.getAdListener().onAdOpened();
		assertTrue(Cocos2dxGLSurfaceView.getInstance().isFocused());
		banner.requestFocus();
		banner.getAdListener().onAdClosed();
		assertTrue(Cocos2dxGLSurfaceView.getInstance().isFocused());
	}

	@Test
	public void hideAndShowTheBannerOnceItExists() {
		start();
		// Hiding and showing before any banner exists must not fail.
		fromCpp("hideAd");
		fromCpp("showAd");
		fromCpp("loadAdMobBanner");
		fromCpp("hideAd");
		assertEquals(View.INVISIBLE, reciever.adMobAdView.getVisibility());
		assertFalse(reciever.adMobAdView.isEnabled());
		fromCpp("showAd");
		assertEquals(View.VISIBLE, reciever.adMobAdView.getVisibility());
		assertTrue(reciever.adMobAdView.isEnabled());
	}

	@Test
	public void interstitialLoadsThenShows() {
		start();
		fromCpp("requestAdMobInterstitial");
		assertTrue(activity.interstitial.isLoaded());
		fromCpp("loadAdMobInterstitial");
		// InterstitialAd logs one line per show, so one entry proves exactly one show.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	private static Bitmap writePicture() throws Exception {
		PICTURE.getParentFile().mkdirs();
		Bitmap picture = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
		picture.eraseColor(0xFF336699);
		try (FileOutputStream out = new FileOutputStream(PICTURE)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return picture;
	}

	@Test
	public void savePhotoWritesAJpegOnlyWhenStorageIsMounted() throws Exception {
		start();
		// Before storage is marked mounted, saving must only show the not-found toast.
		fromCpp("savePhoto");
		assertEquals("SD Card not found.", ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Starts a fresh activity and receiver with storage now mounted.
		start();
		writePicture();
		// Clears earlier output so the count below sees only this save.
		for (File old : FOLDER.listFiles()) {
			old.delete();
		}
		fromCpp("savePhoto");
		File[] saved = FOLDER.listFiles();
		assertEquals(1, saved.length);
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap photo = BitmapFactory.decodeFile(saved[0].getPath(), options);
		// The input is PNG, so a JPEG type proves the photo was re-encoded, and the 3x2 size
		// proves it is the same picture.
		assertEquals("image/jpeg", options.outMimeType);
		assertEquals(3, photo.getWidth());
		assertEquals(2, photo.getHeight());
		assertEquals("Image has been saved successfully in your device SD card.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void setWallpaperShowsThePicture() throws Exception {
		start();
		Bitmap picture = writePicture();
		fromCpp("setWallpaper");
		assertTrue(picture.sameAs(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM)));
		// With the source file deleted, a second request must leave the wallpaper unchanged.
		PICTURE.delete();
		fromCpp("setWallpaper");
		assertTrue(picture.sameAs(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM)));
	}
}
