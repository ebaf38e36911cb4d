/*
 * Stand-in for dev.skomlach:biometric (AdvancedBiometricPromptCompat); the served builds need a newer
 * androidx than this build links. Authenticates on the platform's fingerprint sensor
 * (FingerprintManager); without one (or for a face) an attempt fails with NO_HARDWARE.
 */
package dev.skomlach.biometric.compat;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.Set;

public class BiometricPromptCompat {

    public abstract static class AuthenticationCallback {
        public void onSucceeded(Set<AuthenticationResult> confirmed) throws BiometricAuthException {
        }

        public void onCanceled() {
        }

        public void onFailed(AuthenticationFailureReason reason, CharSequence dialogDescription) {
        }

        public void onUIOpened() {
        }

        public void onUIClosed() {
        }
    }

    private final Builder builder;
    private CancellationSignal cancel;

    private BiometricPromptCompat(Builder builder) {
        this.builder = builder;
    }

    public void authenticate(AuthenticationCallback callback) {
        FingerprintManager sensor = BiometricManagerCompat.sensor(builder.request);
        if (sensor == null || !BiometricManagerCompat.isBiometricReadyForUsage(builder.request)) {
            callback.onFailed(AuthenticationFailureReason.NO_HARDWARE, builder.description);
            return;
        }
        cancel = new CancellationSignal();
        callback.onUIOpened();
        sensor.authenticate(null, cancel, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                try {
                    callback.onSucceeded(Collections.singleton(new AuthenticationResult()));
                } catch (BiometricAuthException e) {
                    callback.onFailed(AuthenticationFailureReason.AUTHENTICATION_FAILED, e.getMessage());
                }
                callback.onUIClosed();
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onFailed(AuthenticationFailureReason.AUTHENTICATION_FAILED, builder.description);
                callback.onUIClosed();
            }
        }, new Handler(Looper.getMainLooper()));
    }

    public void cancelAuthentication() {
        if (cancel != null) {
            cancel.cancel();
        }
    }

    public static class Builder {
        private CharSequence description;
        private final BiometricAuthRequest request;

        public Builder(BiometricAuthRequest request, FragmentActivity activity) {
            this.request = request;
        }

        public Builder setTitle(CharSequence title) {
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public BiometricPromptCompat build() {
            return new BiometricPromptCompat(this);
        }
    }
}
