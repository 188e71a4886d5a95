package com.garviro.app.api;

/**
 * Addresses of the web pages the app shows in its WebViews.
 */
public class ApiUrls {

    /**
     * Base address of the web pages, ending in "/". It is no literal address: MyApp sets it at start
     * from the same setting that gives the HTTP base URL. Empty until then.
     */
    public static String WEB_BASE_URL = "";
}
