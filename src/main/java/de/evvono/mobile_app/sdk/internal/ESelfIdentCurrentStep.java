/*
 * Names the step a self-ident process is currently at; the constants carry no values.
 */
package de.evvono.mobile_app.sdk.internal;

/**
 * Current self-ident step
 */
public enum ESelfIdentCurrentStep {
    PASS,
    PORTRAIT,
    FINISHED,
    VIDEO_IDENT
}
