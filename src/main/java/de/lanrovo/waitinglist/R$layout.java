/*
 * Int layout IDs for the waiting list: a generic fragment host activity, a verification activity,
 * and fragments for email entry, email confirmation, position and success.
 */
package de.lanrovo.waitinglist;

public final class R$layout {
  public static final int activity_generic_fragment = 2131558436;

  public static final int activity_waitinglist_verification = 2131558453;

  public static final int fragment_waitinglist_confirm_email = 2131558562;

  public static final int fragment_waitinglist_email = 2131558563;

  public static final int fragment_waitinglist_position = 2131558564;

  public static final int fragment_waitinglist_success = 2131558565;
}
