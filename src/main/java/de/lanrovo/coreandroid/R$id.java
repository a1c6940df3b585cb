/*
 * Identifiers carried by views and one menu item, used to find a view in an inflated layout or to
 * tell which menu item was selected. findViewById returns null when no view in the searched tree
 * has the ID, so each one only finds something inside a layout that assigns it.
 */
package de.lanrovo.coreandroid;

public final class R$id {
    public static final int button_subtitle = 2131361993;
    public static final int button_title = 2131361994;
    public static final int dividerButtonNegative = 2131362128;
    public static final int dividerButtonNeutral = 2131362129;
    public static final int fabButton = 2131362215;
    public static final int iconSimpleSearchEntry = 2131362308;
    public static final int imageBaseDialog = 2131362318;
    public static final int inputSearch = 2131362355;
    public static final int listSearch = 2131362414;
    public static final int menu_registration_help = 2131362430;
    public static final int progressBar = 2131362537;
    public static final int textButtonCancel = 2131362759;
    public static final int textButtonNegative = 2131362765;
    public static final int textButtonNeutral = 2131362766;
    public static final int textButtonPositive = 2131362767;
    public static final int textDescription = 2131362801;
    public static final int textHeadline = 2131362838;
    public static final int textSimpleSearchEntry = 2131362924;
    public static final int toastText = 2131362984;
}
