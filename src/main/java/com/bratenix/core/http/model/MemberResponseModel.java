package com.bratenix.core.http.model;

/**
 * 会员接口响应: {"head": {"retCode": ..., "retMsg": ...}, "body": ...}.
 */
public class MemberResponseModel<T> {

    private Head head;

    private T body;

    public Head getHead() {
        return head;
    }

    public T getBody() {
        return body;
    }

    public static class Head {

        private String retCode;

        private String retMsg;

        public String getRetCode() {
            return retCode;
        }

        public String getRetMsg() {
            return retMsg;
        }
    }
}
