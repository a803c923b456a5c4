package com.DradeTor.GrandMotherCaringNewbornBaby;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
