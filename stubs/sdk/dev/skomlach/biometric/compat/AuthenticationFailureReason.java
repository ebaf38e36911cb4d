/*
 * Stand-in for dev.skomlach:biometric (AdvancedBiometricPromptCompat); the served builds need a newer
 * androidx than this build links. Why an authentication attempt failed.
 */
package dev.skomlach.biometric.compat;

public enum AuthenticationFailureReason {
    NO_HARDWARE,
    AUTHENTICATION_FAILED
}
