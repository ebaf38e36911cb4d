/*
 * Holds two fixed string constants shared across this package.
 */
package cn.com.dorrario.dfp.ccid.said.util;

public class ZXConstants {
    public static final String AUTH_TAG = "SAID_LLL_YCRCWAW";
    public static final String API_SERVER = "https://device.example";
}
