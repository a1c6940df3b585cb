package com.google.mlkit.vision.common.internal;

import java.util.concurrent.Callable;

public final class h implements Callable {
   /**
    * The one shared instance; the private constructor prevents others.
    */
   public static final h a = new h();

   private h() {
   }

   @Override
   public final Object call() {
      // reading e.g forces class e to be initialized
      int g = e.g;
      // The result is always null; only the read above matters.
      return null;
   }
}
