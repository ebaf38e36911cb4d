// Stand-in for the Networkbench (Tingyun) APM agent, which no registry serves: it records and sends nothing.
package com.networkbench.agent.impl;

import android.content.Context;

/** Keeps the settings the start-up chain passes; start only marks the agent started. */
public class NBSAppAgent {
    private static String userIdentifier;
    private final String licenseKey;
    private String redirectHost;
    private String channelId;
    private boolean httpEnabled;
    private int startOption;
    private boolean started;

    private NBSAppAgent(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent(licenseKey);
    }

    public NBSAppAgent setRedirectHost(String host) {
        redirectHost = host;
        return this;
    }

    public NBSAppAgent setHttpEnabled(boolean enabled) {
        httpEnabled = enabled;
        return this;
    }

    public NBSAppAgent setStartOption(int option) {
        startOption = option;
        return this;
    }

    public NBSAppAgent setChannelID(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public void start(Context context) {
        started = true;
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }
}
