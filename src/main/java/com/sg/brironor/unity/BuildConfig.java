package com.sg.brironor.unity;

public final class BuildConfig {
    // issued with the game center account; unknown here
    public static final String AppSecret = "";
}
