/*
 * Stand-in for dev.skomlach:biometric (AdvancedBiometricPromptCompat); the served builds need a newer
 * androidx than this build links. This device reports no biometric hardware: nothing is detected
 * or ready, and an authentication attempt fails with NO_HARDWARE.
 */
package dev.skomlach.biometric.compat;

import androidx.fragment.app.FragmentActivity;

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

    private BiometricPromptCompat(Builder builder) {
        this.builder = builder;
    }

    public void authenticate(AuthenticationCallback callback) {
        callback.onFailed(AuthenticationFailureReason.NO_HARDWARE, builder.description);
    }

    public void cancelAuthentication() {
    }

    public static class Builder {
        private CharSequence description;

        public Builder(BiometricAuthRequest request, FragmentActivity activity) {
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
