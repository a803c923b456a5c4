/*
 * Pairs a reflected method with the JSON parameters to pass it.
 */
package com.DradeTor.GrandMotherCaringNewbornBaby;

import java.lang.reflect.Method;

import org.json.JSONObject;

public class NDKMessage {
	public Method methodToCall;
	public JSONObject methodParams; 
}
