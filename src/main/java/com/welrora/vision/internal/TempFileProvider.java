/*
 * Supplies video and temporary files and exposes a clear operation.
 */
package com.welrora.vision.internal;

import java.io.File;
import java.io.IOException;

public interface TempFileProvider {
    File newVideoFile();
    File createFile() throws IOException;
    void clear();
}
