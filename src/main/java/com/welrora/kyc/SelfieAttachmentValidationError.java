package com.welrora.kyc;

/**
 * Failures for a selfie attachment; the image and the timestamp are reported separately.
 */
public enum SelfieAttachmentValidationError {

    /**
     * Image is not valid
     */
    INVALID_IMAGE,

    /**
     * Invalid timestamp
     */
    INVALID_TIMESTAMP
}
