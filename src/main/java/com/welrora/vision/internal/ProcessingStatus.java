package com.welrora.vision.internal;

/**
 * Package-private, so it is visible only inside com.welrora.vision.internal.
 */
enum ProcessingStatus {
    PROCESSING,
    FAILED,
    SUCCEED,
}
