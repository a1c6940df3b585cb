/*
 * Int view IDs for the waiting list screens, looked up by ID in layouts: login, social, invite,
 * resend and submit buttons, the email input, a progress bar, text views for headers,
 * descriptions, errors and position, and wrapper containers.
 */
package de.lanrovo.waitinglist;

public final class R$id {
  public static final int app_bar = 2131361880;

  public static final int buttonFacebook = 2131361954;

  public static final int buttonGoogleLogin = 2131361958;

  public static final int buttonGroup = 2131361959;

  public static final int buttonInstagram = 2131361960;

  public static final int buttonInviteFriend = 2131361962;

  public static final int buttonResend = 2131361976;

  public static final int buttonSubmit = 2131361986;

  public static final int buttonTwitter = 2131361989;

  public static final int buttonWebsite = 2131361991;

  /**
   * fabSubmit and buttonSubmit are separate IDs, so a lookup by one does not find the view tagged
   * with the other.
   */
  public static final int fabSubmit = 2131362216;

  public static final int frameFragment = 2131362241;

  public static final int inputEmail = 2131362341;

  /**
   * This progressBar constant differs in name and value from progress_bar in the shared UI
   * package's ID class.
   */
  public static final int progressBar = 2131362537;

  public static final int textAgb = 2131362739;

  public static final int textDescription = 2131362801;

  public static final int textErrorMessage = 2131362815;

  public static final int textHeader = 2131362835;

  public static final int textInfoDescription = 2131362847;

  public static final int textPosition = 2131362887;

  public static final int textSubTitle = 2131362934;

  public static final int wrapperContent = 2131363050;

  public static final int wrapperHeadline = 2131363064;

  public static final int wrapperTextPosition = 2131363107;
}
