/*
 * Android string resource ids for the savings plan flow, grouped by prefix: amount entry, interval
 * choice, starting date, the overview, terms of service, and trade texts for costs, key
 * information and risk warnings.
 */
package de.lanrovo.savingsplans;

public final class R$string {
    /**
     * The amount strings pair a title and a description with separate error texts for an amount
     * below the minimum and an amount above the maximum.
     */
    public static final int savings_plans_amount_description = 2131822043;
    public static final int savings_plans_amount_error_max = 2131822044;
    public static final int savings_plans_amount_error_min = 2131822045;
    public static final int savings_plans_amount_title = 2131822046;
    /**
     * Each interval option, such as weekly, twice a month or quarterly, has its own title and
     * description id, plus one title and one description for the interval step as a whole.
     */
    public static final int savings_plans_interval_description = 2131822055;
    public static final int savings_plans_interval_monthly_description = 2131822056;
    public static final int savings_plans_interval_monthly_title = 2131822057;
    public static final int savings_plans_interval_quarterly_description = 2131822058;
    public static final int savings_plans_interval_quarterly_title = 2131822059;
    public static final int savings_plans_interval_second_week_description = 2131822060;
    public static final int savings_plans_interval_second_week_title = 2131822061;
    public static final int savings_plans_interval_title = 2131822062;
    public static final int savings_plans_interval_twice_month_description = 2131822063;
    public static final int savings_plans_interval_twice_month_title = 2131822064;
    public static final int savings_plans_interval_weekly_description = 2131822065;
    public static final int savings_plans_interval_weekly_title = 2131822066;
    /**
     * The overview has separate button labels for creating a plan and for editing an existing one.
     */
    public static final int savings_plans_overview_create_btn = 2131822071;
    public static final int savings_plans_overview_edit_btn = 2131822073;
    public static final int savings_plans_overview_title = 2131822078;
    public static final int savings_plans_overview_tos_label = 2131822079;
    public static final int savings_plans_overview_tos_link = 2131822080;
    /**
     * Start date choices are titled for the beginning, middle and end of a month, and the step's
     * description has a second variant suffixed "format_alt".
     */
    public static final int savings_plans_starting_date_begin_month_title = 2131822081;
    public static final int savings_plans_starting_date_description = 2131822082;
    public static final int savings_plans_starting_date_description_format_alt = 2131822084;
    public static final int savings_plans_starting_date_end_month_title = 2131822085;
    public static final int savings_plans_starting_date_middle_month_title = 2131822086;
    public static final int savings_plans_starting_date_title = 2131822088;
    /**
     * There are two terms of service URL ids, a default one and one suffixed "_fr".
     */
    public static final int savings_plans_tos_url = 2131822090;
    public static final int savings_plans_tos_url_fr = 2131822091;
    public static final int trade_cost_info_nav_title = 2131822347;
    public static final int trade_overview_costs_info_label = 2131822388;
    public static final int trade_overview_costs_info_link = 2131822389;
    public static final int trade_overview_kid_info_label = 2131822399;
    public static final int trade_overview_kid_info_link = 2131822400;
    /**
     * Three risk warning texts cover experience, target market, and both combined.
     */
    public static final int trade_risk_warn_experience = 2131822426;
    public static final int trade_risk_warn_experience_target_market = 2131822427;
    public static final int trade_risk_warn_target_market = 2131822428;
}
