package com.tt.tosport;

/**
 * The build's constants, as the Android build would generate them (this build has no Gradle):
 * the manifest's version, a release build, and the image host the message centre joins relative
 * picture paths to (the same host as {@code AppConfig.IMAGE_BASE_URL}).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.tt.tosport";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 207;
    public static final String VERSION_NAME = "2.0.7";
    public static final String BASE_IMAGE_URL = "https://media.host.example/";
}
