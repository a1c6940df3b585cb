/*
 * Reports whether the implementing scanner has finished its work.
 */
package com.welrora.vision.internal;

public interface ReadyCheck {
    boolean isFinished();
}
