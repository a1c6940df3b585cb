package com.google.protobuf;

public interface Q {

  P getDefaultInstanceForType();

  /** Returns true if the message is initialized. */
  boolean isInitialized();
}
