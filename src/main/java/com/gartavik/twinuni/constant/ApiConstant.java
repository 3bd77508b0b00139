package com.gartavik.twinuni.constant;

/**
 * The API server's base URL, ending in "/". It is a setting: the system property {@code twinuni.api} points it
 * at the server to use (the replacement server on this machine by default).
 */
public final class ApiConstant {
    public static String BASE_URL = System.getProperty("twinuni.api", "http://127.0.0.1:8321/");

    private ApiConstant() {
    }
}
