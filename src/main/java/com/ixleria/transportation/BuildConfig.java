package com.ixleria.transportation;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
