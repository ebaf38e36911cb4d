/*
 * A log strategy that writes nothing; it only requires that each message be non-null.
 */
package com.bratenix.core.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.internal.$Gson$Preconditions;
import com.orhanobut.logger.LogStrategy;

public class YufuLogStrategy implements LogStrategy {
    static final String DEFAULT_TAG = "CustomRxHttp";

    @Override
    public void log(int priority, @Nullable String tag, @NonNull String message) {

        // Throws NullPointerException for a null message. Priority and tag are ignored, and
        // nothing is output.
        $Gson$Preconditions.checkNotNull(message);
    }
}
