package com.DradeTor.GrandMotherCaringNewbornBaby;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	private AppActivity activity;
	private NDKReciever reciever;

	private void start() {
		activity = Robolectric.setupActivity(AppActivity.class);
		reciever = (NDKReciever) AndroidNDKHelper.callHandler;
	}

	/** Sends a message as the game's C++ side does, and lets the UI thread run it. */
	private static void fromCpp(String method) {
		AndroidNDKHelper.RecieveCppMessage("{\"method\":\"" + method + "\",\"params\":{}}");
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startsJoinedToTheGame() {
		start();
		assertSame(activity, AppsConsts.contxt);
		assertTrue(Cocos2dxGLSurfaceView.getInstance().isShown());
		fromCpp("noSuchHandler");
		AndroidNDKHelper.RecieveCppMessage("not JSON");
		fromCpp("loadAdMobBanner");
		assertTrue(reciever.adCalled);
	}
}
