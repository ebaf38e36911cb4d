/*
 * Stand-in for dev.skomlach:biometric (AdvancedBiometricPromptCompat); the served builds need a newer
 * androidx than this build links. Asks the platform's fingerprint sensor (FingerprintManager): a
 * fingerprint is detected or ready where the device has the sensor or enrolled fingers; this device
 * reports no face sensor.
 */
package dev.skomlach.biometric.compat;

import android.app.ActivityThread;
import android.hardware.fingerprint.FingerprintManager;

public final class BiometricManagerCompat {
    private BiometricManagerCompat() {
    }

    /** The fingerprint sensor where the request asks for a fingerprint and the device has one. */
    static FingerprintManager sensor(BiometricAuthRequest request) {
        if (request.type != BiometricType.BIOMETRIC_FINGERPRINT || ActivityThread.currentApplication() == null) {
            return null;
        }
        return ActivityThread.currentApplication().getSystemService(FingerprintManager.class);
    }

    public static boolean isHardwareDetected(BiometricAuthRequest request) {
        FingerprintManager sensor = sensor(request);
        return sensor != null && sensor.isHardwareDetected();
    }

    public static boolean isBiometricReadyForUsage(BiometricAuthRequest request) {
        FingerprintManager sensor = sensor(request);
        return sensor != null && sensor.isHardwareDetected() && sensor.hasEnrolledFingerprints();
    }

    public static boolean isLockOut(BiometricAuthRequest request, boolean justChecking) {
        return false;
    }

    public static boolean isBiometricSensorPermanentlyLocked(BiometricAuthRequest request, boolean justChecking) {
        return false;
    }
}
