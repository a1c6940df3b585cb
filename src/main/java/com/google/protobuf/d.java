package com.google.protobuf;

final class d {
  private static boolean a;

  /**
   * Null when libcore.io.Memory cannot be loaded.
   */
  private static final Class<?> b = a("libcore.io.Memory");

  private static final boolean c =
      !d.a && a("org.robolectric.Robolectric") != null;

  /**
   * Returns null instead of throwing when the class is missing or fails to link.
   */
  private static <T> Class<T> a(String className) {
    try {
      return (Class<T>) Class.forName(className);
    } catch (Throwable t) { // Also catch NoClassDefFoundError
      return null;
    }
  }

  static Class<?> b() {
    return b;
  }

  // true when libcore.io.Memory is present outside Robolectric, or when forced by the flag
  static boolean c() {
    return a || (b != null && !c);
  }
}
