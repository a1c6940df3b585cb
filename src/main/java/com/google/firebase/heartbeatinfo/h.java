/*
 * Static method a returns the result of c.l, called with a new anonymous g and g.class.
 */
package com.google.firebase.heartbeatinfo;

import com.google.firebase.components.c;

public class h {
   public static c<?> a() {
      return c.l(new g() {}, g.class);
   }
}
