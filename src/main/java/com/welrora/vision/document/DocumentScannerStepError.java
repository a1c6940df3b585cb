/*
 * Step commands the scanner refused: moving on, resetting the step, or taking a snapshot.
 */
package com.welrora.vision.document;

public enum DocumentScannerStepError {
    MOVE_TO_NEXT_STEP_NOT_ALLOWED,
    RESET_CURRENT_STEP_NOT_ALLOWED,
    TAKE_SNAPSHOT_NOT_ALLOWED,
}
