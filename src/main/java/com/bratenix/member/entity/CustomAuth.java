package com.bratenix.member.entity;

import java.io.Serializable;

/**
 * 授权接口返回的会员鉴权信息
 */
public class CustomAuth implements Serializable {

    public static class Auths implements Serializable {
        /** 登录授权码 */
        private String code;
        /** 会员姓名 */
        private String name;
        /** 实名认证状态，"2" 为已认证 */
        private String authStatus;
        private String psonMemberId;
        /** 证件类型 */
        private String idType;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getAuthStatus() {
            return authStatus;
        }

        public String getPsonMemberId() {
            return psonMemberId;
        }

        public String getIdType() {
            return idType;
        }
    }
}
