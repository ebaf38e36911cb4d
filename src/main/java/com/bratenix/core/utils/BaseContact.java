package com.bratenix.core.utils;

import java.security.SecureRandom;

/**
 * 网络层公用常量
 */
public class BaseContact {

    public static class Key {
        /**
         * 本进程请求报文使用的AES密钥：启动时随机生成16位，随请求以RSA加密后上送，用于解密响应。
         */
        public static final String AES_RANDOM_KEY = randomKey(16);

        private static String randomKey(int length) {
            String base = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            SecureRandom random = new SecureRandom();
            StringBuilder sb = new StringBuilder(length);
            for (int i = 0; i < length; i++) {
                sb.append(base.charAt(random.nextInt(base.length())));
            }
            return sb.toString();
        }
    }

    /**
     * 视为成功的响应码
     */
    public static class CODE {
        public static final String SUCCESS_HTTP = "0000000";
        public static final String SUCCESS_HTTP2 = "000000";
        public static final String SUCCESS_HTTP3 = "0019003";
    }
}
