/*
 * Declares two boolean queries about biometrics and leaves how they are answered to
 * implementations.
 */
package de.lanrovo.coreandroid.biometrics;

public interface BiometricsHelper {
    boolean isBiometricsEnrolled();

    boolean supportsBiometricAuth();


}
