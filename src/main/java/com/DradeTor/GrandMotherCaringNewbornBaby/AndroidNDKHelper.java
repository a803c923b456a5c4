/*
 * Relays JSON messages between native code and one Java receiver: incoming text is parsed on the
 * caller's thread, its method is resolved by reflection on the receiver, and the call is posted to
 * the main looper; outgoing calls are wrapped the same way and passed to native code.
 */
package com.DradeTor.GrandMotherCaringNewbornBaby;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridge to the game's C++ side. A message either way is one JSON string:
 * {"method":"<handler name>","params":{...}}.
 */
public class AndroidNDKHelper {

	/**
	 * Null until SetNDKReciever runs; messages arriving before that fail at getClass and are
	 * logged and dropped.
	 */
	static Object callHandler;

	/** The game's C++ side. */
	private static native void CPPNativeCallHandler(String json);

	public static void SetNDKReciever(Object reciever) {
		callHandler = reciever;
	}

	/** Called by the game's C++ side; runs the named handler on the UI thread. */
	public static void RecieveCppMessage(String json) {
		final NDKMessage message = new NDKMessage();
		try {
			JSONObject msg = new JSONObject(json);
			// Only public methods taking exactly one JSONObject match; any other name throws here,
			// so the message is dropped.
			message.methodToCall = callHandler.getClass().getMethod(msg.getString("method"), JSONObject.class);
			// optJSONObject gives null when params is absent or not an object, so the handler then
			// receives null.
			message.methodParams = msg.optJSONObject("params");
		} catch (Exception e) {
			Log.e("AndroidNDKHelper", "Dropped " + json, e);
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				try {
					message.methodToCall.invoke(callHandler, message.methodParams);
				} catch (Exception e) {
					// Handler failures surface as an unchecked exception on the main thread,
					// unlike parse failures, which are only logged.
					throw new RuntimeException(e);
				}
			}
		});
	}

	public static void SendMessageWithParameters(String methodName, JSONObject prms) {
		JSONObject msg = new JSONObject();
		try {
			msg.put("method", methodName).put("params", prms);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		CPPNativeCallHandler(msg.toString());
	}
}
