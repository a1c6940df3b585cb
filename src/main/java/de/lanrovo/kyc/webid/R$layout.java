/*
 * Int ids for five layout resources: the KYC activity, a generic fragment host activity, a TAN
 * bottom sheet, and the registration intro and check fragments.
 */
package de.lanrovo.kyc.webid;

public final class R$layout {
  public static final int activity_generic_fragment = 2131558436;

  public static final int activity_kyc = 2131558439;

  public static final int bottom_sheet_kyc_tan = 2131558461;

  public static final int fragment_registration_kyc_check = 2131558535;

  public static final int fragment_registration_kyc_intro = 2131558536;
}
