/*
 * Stand-in for dev.skomlach:biometric (AdvancedBiometricPromptCompat); the served builds need a newer
 * androidx than this build links. This device reports no biometric hardware: nothing is detected
 * or ready, and an authentication attempt fails with NO_HARDWARE.
 */
package dev.skomlach.biometric.compat;

public class BiometricAuthRequest {
    public BiometricAuthRequest(BiometricApi api, BiometricType type, BiometricConfirmation confirmation) {
    }
}
