package com.welrora.vision.selfie;

/**
 * The list of possible warning reasons that are presented to the user based on their actions.
 */
public enum SelfieScannerWarning {
    /** Warning that the face is not detected by scanner. */
    FACE_NOT_DETECTED,

    /** Warning that more than one face is detected. */
    MULTIPLE_FACES_DETECTED,

    /** Warning that a detected face is not contained by the face scan area. */
    FACE_NOT_IN_FRAME,

    /** Warning that the user is trying to scan from a short distance. */
    FACE_TOO_CLOSE,

    /** Warning that the user is trying to scan from a long distance. */
    FACE_TOO_FAR,

    /** Warning that the face is turned too far sideways. */
    FACE_YAW_TOO_BIG,

    /** Warning that the eyes are closed. */
    EYES_CLOSED,

    /** Warning that the device is not steady. */
    DEVICE_NOT_STEADY
}
