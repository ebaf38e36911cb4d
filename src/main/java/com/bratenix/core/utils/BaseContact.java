package com.bratenix.core.utils;

/**
 * Shared constants of the wallet requests.
 */
public class BaseContact {

    public static class CODE {
        public static final String SUCCESS_HTTP = "0000000";
        public static final String SUCCESS_HTTP2 = "000000";
        public static final String SUCCESS_HTTP3 = "0";
    }

    public static class Key {
        /**
         * AES key of the encrypted form requests; it travels RSA-wrapped in their enc field.
         */
        public static final String AES_RANDOM_KEY = "Yf8kQ2vN7pL4xR1c";
    }
}
