/*
 * Pairs a user-agent string with a list of date strings; the static factory a returns the concrete
 * subclass a, which rejects null for either value.
 */
package com.google.firebase.heartbeatinfo;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class HeartBeatResult {
   public static HeartBeatResult a(String userAgent, List<String> usedDates) {
      return new a(userAgent, usedDates);
   }

   /**
    * Returns the date list that was passed to the factory.
    */
   public abstract List<String> b();

   /**
    * Returns the user-agent string that was passed to the factory.
    */
   public abstract String c();
}
