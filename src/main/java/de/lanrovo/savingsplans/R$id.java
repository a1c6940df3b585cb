/*
 * Integer view ids that this package uses to find widgets in its layouts. They cover the amount
 * input, the interval list and radio cells, the risk checkbox, the submit, next and close buttons,
 * the toolbar, and the review screen's value and label texts.
 */
package de.lanrovo.savingsplans;

public final class R$id {
    /**
     * Each constant is a compile-time int, so classes that use it inline the value and only pick
     * up a change when they are rebuilt.
     */
    public static final int amount_input = 2131361872;
    public static final int buttonSubmit = 2131361986;
    public static final int checkboxRisk = 2131362019;
    public static final int close_btn = 2131362032;
    public static final int description = 2131362113;
    public static final int frameFragment = 2131362241;
    public static final int interval = 2131362367;
    public static final int interval_list = 2131362368;
    public static final int next_button = 2131362472;
    public static final int radio_button = 2131362549;
    public static final int textAmountValue = 2131362743;
    public static final int textCostInfo = 2131362786;
    public static final int textFirstExecutionValue = 2131362827;
    public static final int textIntervalValue = 2131362850;
    public static final int textKidLabel = 2131362856;
    public static final int textNameValue = 2131362865;
    public static final int textRiskLabel = 2131362909;
    public static final int textTermsAndConditions = 2131362950;
    public static final int title = 2131362976;
    public static final int toolbar = 2131362988;
    public static final int wrapperRisk = 2131363089;
}
