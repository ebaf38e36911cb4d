/*
 * Stand-in for dev.skomlach:biometric (AdvancedBiometricPromptCompat); the served builds need a newer
 * androidx than this build links. The kind of biometric a request asks for.
 */
package dev.skomlach.biometric.compat;

public class BiometricAuthRequest {
    final BiometricType type;

    public BiometricAuthRequest(BiometricApi api, BiometricType type, BiometricConfirmation confirmation) {
        this.type = type;
    }
}
