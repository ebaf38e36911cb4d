/*
 * Response to the liveness link and result requests. FaceAuthUtils keeps the link response so it
 * can send its voiceSession back later, and it passes result responses to the result screen or to
 * its callbacks.
 */
package com.bratenix.paysdk.response;

import com.bratenix.paysdk.base.ResponseBaseEntity;

public class UserLiveNessRsp extends ResponseBaseEntity {
    private String result;
    /**
     * In risk-control mode FaceAuthUtils treats the value "01" as success and any other value as a
     * failure to report.
     */
    private String transStatus;
    private String url; //实人h5链接
    /**
     * Comes back with the link response, and FaceAuthUtils copies it into the following result
     * query.
     */
    private String voiceSession;

    public String getResult() {
        return result;
    }

    public String getTransStatus() {
        return transStatus;
    }

    public String getUrl() {
        return url;
    }

    public String getVoiceSession() {
        return voiceSession;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTransStatus(String transStatus) {
        this.transStatus = transStatus;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVoiceSession(String voiceSession) {
        this.voiceSession = voiceSession;
    }
}
