/*
 * Declares interface i, with a single method a that returns a j of String.
 */
package com.google.firebase.heartbeatinfo;

public interface i {
   com.google.android.gms.tasks.j<String> a();
}
