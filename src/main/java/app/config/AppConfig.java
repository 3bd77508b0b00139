/*
 * Compile-time constants that fix debugging off, the package identifier and the build type string.
 */
package app.config;

public final class AppConfig {

    public static final boolean debugEnabled = false;

    public static final String APP_PACKAGE = "com.example.blind.library";
    public static final String BUILD_TYPE = "release";

}
