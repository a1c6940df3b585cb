package de.lanrovo.coreandroid.biometrics;

/**
 * Splits failures by origin: the user backing out versus anything else.
 */
public enum ErrorType {
    /**
     * User cancelled the flow.
     */
    UserCancel,


    /**
     * Any system error that was not initialized by the user.
     */
    System
}
