/*
 * Writes text to any Appendable and passes on write failures as IOException.
 */
package com.welrora.kyc.internal;

import java.io.IOException;

public interface TextAppender {
    void write(Appendable writer, String text) throws IOException;
}
