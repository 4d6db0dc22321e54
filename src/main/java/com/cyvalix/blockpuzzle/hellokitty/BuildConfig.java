package com.cyvalix.blockpuzzle.hellokitty;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
