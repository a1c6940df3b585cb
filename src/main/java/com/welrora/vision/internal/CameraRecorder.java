/*
 * Exposes a Surface for camera frames, the recorded File wrapped in Try, and a stop method.
 */
package com.welrora.vision.internal;

import android.view.Surface;

import com.welrora.core.internal.Try;

import java.io.File;

public interface CameraRecorder {

    Surface getSurface();

    Try<File> getRecording();

    void stop();
}
