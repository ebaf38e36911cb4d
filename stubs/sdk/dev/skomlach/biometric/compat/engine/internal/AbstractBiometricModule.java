/*
 * Stand-in for dev.skomlach:biometric (AdvancedBiometricPromptCompat); the served builds need a newer
 * androidx than this build links. This device reports no biometric hardware: nothing is detected
 * or ready, and an authentication attempt fails with NO_HARDWARE.
 */
package dev.skomlach.biometric.compat.engine.internal;

import dev.skomlach.biometric.compat.engine.core.interfaces.BiometricModule;

import java.util.Set;

public abstract class AbstractBiometricModule implements BiometricModule {
    /** Hashes of the enrolled biometrics. */
    public abstract Set<String> getHashes();
}
