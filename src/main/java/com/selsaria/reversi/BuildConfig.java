package com.selsaria.reversi;

/**
 * Build constants (the Maven build generates none). The application id is the R package.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.selsaria.reversi";
}
