/*
 * Shared string constants for the project folder name, ad unit ids, message names and the JSON
 * parameter key, plus a static reference to the app's activity.
 */
package com.DradeTor.GrandMotherCaringNewbornBaby;

public class AppsConsts {

    public static final String PROJECT_NAME = "GrandMotherCaringNewbornBaby";
    public static final String LOAD_ADMOB_INTER = "loadAdmobInter";
    public static final String LOAD_ADMOB = "loadADMob";

    public static final String AD_MOB_INTERSTITIAL_ID = "YOUR_AD_MOB_INTERSTITIAL_ID";
    public static final String AD_MOB_BANNER_ID = "YOUR_AD_MOB_BANNER_ID";
    /**
     * Key under which sendInAppMsgToCpp stores its single string parameter.
     */
    public static final String BUNDLE_ID = "bundleid";
    
    public static AppActivity contxt;

}
