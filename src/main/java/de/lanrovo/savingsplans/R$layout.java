/*
 * Android layout resource ids for the savings plan screens: a generic fragment host activity, the
 * amount input, selection and review fragments, and two list item views.
 */
package de.lanrovo.savingsplans;

public final class R$layout {
    public static final int activity_generic_fragment = 2131558436;
    public static final int fragment_savings_plan_amount_input = 2131558547;
    public static final int fragment_savings_plan_review = 2131558548;
    public static final int fragment_savings_plan_selection = 2131558549;
    public static final int item_divider = 2131558588;
    public static final int item_savings_plan_radio_cell = 2131558650;
}
