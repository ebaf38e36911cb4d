/*
 * Stand-in for dev.skomlach:biometric (AdvancedBiometricPromptCompat); the served builds need a newer
 * androidx than this build links. This device reports no biometric hardware: nothing is detected
 * or ready, and an authentication attempt fails with NO_HARDWARE.
 */
package dev.skomlach.biometric.compat.engine;

import dev.skomlach.biometric.compat.BiometricType;
import dev.skomlach.biometric.compat.engine.core.interfaces.BiometricModule;

import java.util.Collections;
import java.util.List;

public final class BiometricAuthentication {
    public static final BiometricAuthentication INSTANCE = new BiometricAuthentication();

    private BiometricAuthentication() {
    }

    public List<BiometricType> getAvailableBiometrics() {
        return Collections.emptyList();
    }

    public BiometricModule getAvailableBiometricModule(BiometricType type) {
        return null;
    }
}
