package com.google.protobuf;

import java.io.IOException;

public abstract class f {

  /**
   * Writes a sequence of {@code byte}s.
   *
   * @throws IOException if an I/O error occurs
   */
  public abstract void a(byte[] value, int offset, int length) throws IOException;
}
