package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/** Stand-in for the Cocos2d-x engine's activity: loads the game's native library and shows the GL view. */
public class Cocos2dxActivity extends Activity {

	static {
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets a bare view, whereas the engine also wires a renderer.
		setContentView(new Cocos2dxGLSurfaceView(this));
	}
}
