package com.zallario.guesscity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
