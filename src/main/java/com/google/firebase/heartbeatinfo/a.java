/*
 * Implements HeartBeatResult as a value holder for the two fields. The constructor null-checks
 * both fields, and b and c return them. equals, hashCode and toString all derive from those same
 * two fields, so two results are equal exactly when their user agents and date lists are equal.
 */
package com.google.firebase.heartbeatinfo;

import java.util.List;

final class a extends HeartBeatResult {
   private final String userAgent;
   private final List<String> usedDates;

   a(String userAgent, List<String> usedDates) {
      // userAgent is checked first, so when both arguments are null the NullPointerException
      // message names userAgent.
      if (userAgent == null) {
         throw new NullPointerException("Null userAgent");
      } else {
         this.userAgent = userAgent;
         if (usedDates == null) {
            throw new NullPointerException("Null usedDates");
         } else {
            // The list is stored as given and not copied, so later changes made by the caller show
            // through b().
            this.usedDates = usedDates;
         }
      }
   }

   @Override
   public List<String> b() {
      return this.usedDates;
   }

   @Override
   public String c() {
      return this.userAgent;
   }

   @Override
   public boolean equals(Object o) {
      boolean result = true;
      if (o == this) {
         return true;
      } else if (o instanceof HeartBeatResult) {
         HeartBeatResult other = (HeartBeatResult)o;
         // The other object is read through its accessors, so any HeartBeatResult with equal
         // values matches, not just instances of a.
         if (!this.userAgent.equals(other.c()) || !this.usedDates.equals(other.b())) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Objects that are equal under equals get equal hashes, because both methods use the same
      // two fields.
      return (this.userAgent.hashCode() ^ 1000003) * 1000003 ^ this.usedDates.hashCode();
   }

   @Override
   public String toString() {
      // Produces text such as HeartBeatResult{userAgent=ua, usedDates=[d1, d2]}, using the list's
      // own toString.
      StringBuilder sb = new StringBuilder();
      sb.append("HeartBeatResult{userAgent=");
      sb.append(this.userAgent);
      sb.append(", usedDates=");
      sb.append(this.usedDates);
      sb.append("}");
      return sb.toString();
   }
}
