package com.PrineVia;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
