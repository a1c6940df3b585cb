/*
 * Writes one entry built from a prefix, a suffix, and start and finish timestamps, and may fail
 * with IOException.
 */
package com.welrora.vision.internal;

import java.io.IOException;

public interface TimestampedFileWriter {

    void writeEntry(String prefix, String suffix, long timestampStart, long timestampFinish) throws IOException;
}
