/*
 * Stand-in for dev.skomlach:biometric (AdvancedBiometricPromptCompat); the served builds need a newer
 * androidx than this build links. This device reports no biometric hardware: nothing is detected
 * or ready, and an authentication attempt fails with NO_HARDWARE.
 */
package dev.skomlach.biometric.compat;

public final class BiometricManagerCompat {
    private BiometricManagerCompat() {
    }

    public static boolean isHardwareDetected(BiometricAuthRequest request) {
        return false;
    }

    public static boolean isBiometricReadyForUsage(BiometricAuthRequest request) {
        return false;
    }

    public static boolean isLockOut(BiometricAuthRequest request, boolean justChecking) {
        return false;
    }

    public static boolean isBiometricSensorPermanentlyLocked(BiometricAuthRequest request, boolean justChecking) {
        return false;
    }
}
