/*
 * Maps Android string resource names in de.lanrovo.presentation to fixed int identifiers, so other
 * code can name a string through a checked field instead of a raw number. The class has only
 * static final int fields and no methods, so nothing is computed, chosen or changed at runtime.
 * Because each field is a compile-time constant, the Java compiler copies its value into every
 * class that reads it. A changed value here therefore only reaches callers once they are rebuilt.
 */
package de.lanrovo.presentation;

/**
 * Final and stateless: the fields are listed in sorted name order, and their values rise in that
 * same order, from 2131820600 at the top to 2131822477 at the bottom.
 */
public final class R$string {
    /**
     * The int is only an identifier and holds no text, so a name ending in _format says nothing
     * the compiler can check about arguments; any mismatch shows up only where the resource is
     * resolved and formatted.
     */
    public static final int address_verification_document_date_subheader_format = 2131820600;
    /**
     * The _url, _url_at and _url_fr fields are three distinct ids (2131820607, 2131820608,
     * 2131820609), and nothing in this class chooses between them, so picking the right suffix is
     * up to the code that reads them.
     */
    public static final int address_verification_document_types_subheader_url = 2131820607;
    public static final int address_verification_document_types_subheader_url_at = 2131820608;
    public static final int address_verification_document_types_subheader_url_fr = 2131820609;
    public static final int attribute_tag_section = 2131820628;
    /**
     * Same suffix pattern as above with only a plain and an _fr variant; passing one id where the
     * other is meant still compiles, since both are plain ints.
     */
    public static final int cash_account_own_account_hint_desc_url = 2131820658;
    public static final int cash_account_own_account_hint_desc_url_fr = 2131820659;
    /**
     * Ids follow the alphabetical order of the suffixes, not the size of the number: billion is
     * 2131820708, million 2131820709, thousand 2131820710 and trillion 2131820711, so comparing
     * these ids cannot rank magnitudes.
     */
    public static final int compact_num_fmt_billion = 2131820708;
    public static final int compact_num_fmt_million = 2131820709;
    public static final int compact_num_fmt_thousand = 2131820710;
    public static final int compact_num_fmt_trillion = 2131820711;
    public static final int country_tag_section = 2131820722;
    /**
     * Separate ids exist for the full and short names of _pkt (2131820724 and 2131820726), while
     * _prz has only a full-name field.
     */
    public static final int currency_name_pkt = 2131820724;
    public static final int currency_name_prz = 2131820725;
    public static final int currency_short_name_pkt = 2131820726;
    /**
     * The three category ids are consecutive (2131820755 to 2131820757), but only because the
     * names sort next to each other; the values do not encode the category.
     */
    public static final int derivative_product_category_factor = 2131820755;
    public static final int derivative_product_category_knockout = 2131820756;
    public static final int derivative_product_category_vanilla = 2131820757;
    public static final int index_tag_section = 2131820969;
    public static final int instrument_crypto_disclaimer_text = 2131821027;
    /**
     * Values in this block are not strictly consecutive: _first_trading_day_title is 2131821032
     * and _isin_title is 2131821034. Code must never step from one id to its neighbour by adding
     * 1.
     */
    public static final int instrument_derivative_info_call = 2131821028;
    public static final int instrument_derivative_info_cap_title = 2131821029;
    public static final int instrument_derivative_info_currency_title = 2131821030;
    public static final int instrument_derivative_info_expiry_title = 2131821031;
    public static final int instrument_derivative_info_first_trading_day_title = 2131821032;
    public static final int instrument_derivative_info_isin_title = 2131821034;
    public static final int instrument_derivative_info_last_trading_day_title = 2131821035;
    public static final int instrument_derivative_info_long = 2131821036;
    public static final int instrument_derivative_info_open_end = 2131821037;
    public static final int instrument_derivative_info_product_title = 2131821038;
    public static final int instrument_derivative_info_put = 2131821039;
    public static final int instrument_derivative_info_ratio_title = 2131821040;
    public static final int instrument_derivative_info_settlement_payment = 2131821041;
    public static final int instrument_derivative_info_settlement_payment_or_fund = 2131821042;
    public static final int instrument_derivative_info_settlement_payment_or_stock = 2131821043;
    public static final int instrument_derivative_info_settlement_title = 2131821044;
    public static final int instrument_derivative_info_short = 2131821045;
    public static final int instrument_derivative_info_strike_title = 2131821046;
    public static final int instrument_derivative_info_trading_hours_title = 2131821047;
    public static final int instrument_derivative_info_type_title = 2131821048;
    public static final int instrument_derivative_info_underlying_title = 2131821049;
    public static final int instrument_derivative_info_wkn_title = 2131821050;
    public static final int instrument_disclaimer_at_text = 2131821053;
    /**
     * The _format, _sap_argument and _sap_url ids are three separate constants; going by their
     * names they make up one disclaimer, but this class does not link them, so each must be passed
     * on by itself.
     */
    public static final int instrument_disclaimer_text_format = 2131821055;
    public static final int instrument_disclaimer_text_sap_argument = 2131821056;
    public static final int instrument_disclaimer_text_sap_url = 2131821057;
    public static final int instrument_etf_disclaimer_text = 2131821060;
    /**
     * These two ids are distinct from the instruments_etfs_distributionpolicy_ ids below, even
     * though the words overlap, so swapping one set for the other selects different resources.
     */
    public static final int instrument_information_profit_type_accumulating = 2131821063;
    public static final int instrument_information_profit_type_distributing = 2131821064;
    public static final int instrument_isin = 2131821066;
    public static final int instrument_metrics = 2131821071;
    public static final int instrument_metrics_ask_title = 2131821072;
    public static final int instrument_metrics_bid_title = 2131821073;
    public static final int instrument_name = 2131821078;
    /**
     * Ids for the four _plr names sit two apart (2131821090, 2131821092, 2131821094, 2131821096),
     * another case where neighbouring values are not adjacent.
     */
    public static final int instrument_type_crypto_plr = 2131821090;
    public static final int instrument_type_derivative_plr = 2131821092;
    public static final int instrument_type_fund_plr = 2131821094;
    public static final int instrument_type_stock_plr = 2131821096;
    public static final int instrument_wkn = 2131821099;
    /**
     * The crypto detail ids run without a gap from 2131821100 to 2131821110, as the sorted names
     * fall next to each other here.
     */
    public static final int instruments_crypto_circ_supply = 2131821100;
    public static final int instruments_crypto_core_data_doi = 2131821101;
    public static final int instruments_crypto_core_data_heading = 2131821102;
    public static final int instruments_crypto_core_data_name = 2131821103;
    public static final int instruments_crypto_core_data_ticker = 2131821104;
    public static final int instruments_crypto_market_cap_dom = 2131821105;
    public static final int instruments_crypto_overview_header = 2131821106;
    public static final int instruments_crypto_rank = 2131821107;
    public static final int instruments_crypto_total_supply = 2131821108;
    public static final int instruments_crypto_website_text_format = 2131821109;
    public static final int instruments_crypto_website_text_here_argument = 2131821110;
    public static final int instruments_etfs_benchmark_index = 2131821111;
    public static final int instruments_etfs_core_data = 2131821113;
    public static final int instruments_etfs_coredata_assets = 2131821114;
    public static final int instruments_etfs_distribution_policy = 2131821118;
    public static final int instruments_etfs_distribution_title = 2131821119;
    /**
     * The field name spells distributionpolicy as one word, which sorts it after
     * instruments_etfs_distribution_title; the exact spelling must be kept, since callers refer to
     * the field by name.
     */
    public static final int instruments_etfs_distributionpolicy_accumulating = 2131821120;
    public static final int instruments_etfs_distributionpolicy_distributing = 2131821121;
    public static final int instruments_etfs_distributionpolicy_no_income = 2131821122;
    public static final int instruments_etfs_distributionpolicy_unknown = 2131821123;
    public static final int instruments_etfs_domicile = 2131821124;
    public static final int instruments_etfs_focus_issuer = 2131821125;
    public static final int instruments_etfs_focus_kid_text_format = 2131821126;
    public static final int instruments_etfs_focus_kid_text_link = 2131821127;
    public static final int instruments_etfs_focus_profit = 2131821128;
    public static final int instruments_etfs_focus_ter = 2131821129;
    public static final int instruments_etfs_focus_title = 2131821130;
    public static final int instruments_etfs_focus_type = 2131821131;
    public static final int instruments_etfs_inception_date = 2131821132;
    /**
     * The interval ids jump from _none at 2131821136 to _quarterly at 2131821138, so this group is
     * not a dense range that could be indexed by offset.
     */
    public static final int instruments_etfs_interval_ad_hoc = 2131821133;
    public static final int instruments_etfs_interval_annual = 2131821134;
    public static final int instruments_etfs_interval_monthly = 2131821135;
    public static final int instruments_etfs_interval_none = 2131821136;
    public static final int instruments_etfs_interval_quarterly = 2131821138;
    public static final int instruments_etfs_interval_semi_annual = 2131821139;
    public static final int instruments_etfs_interval_unknown = 2131821140;
    public static final int instruments_etfs_interval_up_to_4x_per_year = 2131821141;
    public static final int instruments_etfs_methodology = 2131821142;
    /**
     * Eight methodology ids, 2131821142 for the heading and 2131821143 to 2131821149 for the
     * values, with _unknown sorting last at 2131821149.
     */
    public static final int instruments_etfs_methodology_optimised = 2131821143;
    public static final int instruments_etfs_methodology_physical = 2131821144;
    public static final int instruments_etfs_methodology_replicated = 2131821145;
    public static final int instruments_etfs_methodology_sampled = 2131821146;
    public static final int instruments_etfs_methodology_swap = 2131821147;
    public static final int instruments_etfs_methodology_synthetic = 2131821148;
    public static final int instruments_etfs_methodology_unknown = 2131821149;
    public static final int instruments_etfs_metrics_assets = 2131821150;
    public static final int instruments_etfs_rebalancing_interval = 2131821151;
    /**
     * Type ids run from 2131821153 to 2131821163, with _unknown last at 2131821163.
     */
    public static final int instruments_etfs_type_commodities = 2131821153;
    public static final int instruments_etfs_type_crypto = 2131821154;
    public static final int instruments_etfs_type_currency = 2131821155;
    public static final int instruments_etfs_type_derivatives = 2131821156;
    public static final int instruments_etfs_type_equities = 2131821157;
    public static final int instruments_etfs_type_fixed_income = 2131821158;
    public static final int instruments_etfs_type_multi_asset = 2131821159;
    public static final int instruments_etfs_type_real_estate = 2131821160;
    public static final int instruments_etfs_type_region = 2131821161;
    public static final int instruments_etfs_type_theme = 2131821162;
    public static final int instruments_etfs_type_unknown = 2131821163;
    /**
     * The stocks metrics block starts with a jump from 2131821172 to 2131821180, so these values
     * cannot be derived from the dividends title id.
     */
    public static final int instruments_stocks_dividends_title = 2131821172;
    public static final int instruments_stocks_metrics_beta = 2131821180;
    public static final int instruments_stocks_metrics_fy = 2131821182;
    public static final int instruments_stocks_metrics_income_revenue_margin = 2131821183;
    public static final int instruments_stocks_metrics_income_subtitle_ebit = 2131821185;
    public static final int instruments_stocks_metrics_income_subtitle_ebitda = 2131821186;
    public static final int instruments_stocks_metrics_income_subtitle_revenue = 2131821187;
    public static final int instruments_stocks_metrics_income_year = 2131821189;
    public static final int instruments_stocks_metrics_income_yoy_growth = 2131821190;
    public static final int instruments_stocks_metrics_mktcap = 2131821191;
    public static final int instruments_stocks_metrics_pb = 2131821192;
    public static final int instruments_stocks_metrics_pe = 2131821193;
    public static final int instruments_stocks_metrics_yield = 2131821194;
    public static final int issuer_tag_section = 2131821199;
    public static final int onboarding_address_info_url = 2131821384;
    public static final int onboarding_address_info_url_at = 2131821385;
    public static final int onboarding_address_info_url_fr = 2131821386;
    public static final int onboarding_kyc_preflight_webid_agb_info_url = 2131821655;
    public static final int order_manager_card_savings_plan_description = 2131821832;
    /**
     * The order_manager_ and ordr_mgr_ prefixes are separate name families;
     * order_manager_limit_title is 2131821842 while ordr_mgr_limit_title is 2131821870, so the two
     * are not interchangeable.
     */
    public static final int order_manager_limit_title = 2131821842;
    public static final int order_manager_market_title = 2131821843;
    public static final int order_manager_partial_shares_pending = 2131821845;
    public static final int order_manager_stop_title = 2131821849;
    public static final int order_overview_crypto_tacs = 2131821853;
    public static final int order_price_best_execution = 2131821854;
    public static final int ordr_mgr_limit_title = 2131821870;
    public static final int ordr_mgr_market_short_descr = 2131821871;
    public static final int ordr_mgr_stop_market_short_descr = 2131821877;
    public static final int other_services_close_account_pdf_url = 2131821881;
    public static final int other_services_close_account_pdf_url_fr = 2131821882;
    /**
     * The order follows the text of each suffix, not the length of the period: _5d (2131821899)
     * comes after _3m (2131821898), so these ids cannot be used to sort periods.
     */
    public static final int performance_time_indicator_1m = 2131821896;
    public static final int performance_time_indicator_1y = 2131821897;
    public static final int performance_time_indicator_3m = 2131821898;
    public static final int performance_time_indicator_5d = 2131821899;
    public static final int performance_time_indicator_5y = 2131821900;
    public static final int performance_time_indicator_6m = 2131821901;
    public static final int performance_time_indicator_max = 2131821902;
    public static final int performance_time_indicator_today = 2131821903;
    public static final int region_tag_section = 2131822022;
    public static final int savings_plan = 2131822035;
    public static final int savings_plans_countdown_today_label = 2131822050;
    /**
     * Interval title ids are not adjacent (2131822057, 2131822059, 2131822061, 2131822064,
     * 2131822066), so no one is reachable from another by arithmetic.
     */
    public static final int savings_plans_interval_monthly_title = 2131822057;
    public static final int savings_plans_interval_quarterly_title = 2131822059;
    public static final int savings_plans_interval_second_week_title = 2131822061;
    public static final int savings_plans_interval_twice_month_title = 2131822064;
    public static final int savings_plans_interval_weekly_title = 2131822066;
    /**
     * _ETFs is capitalised and sorts ahead of _crypto because uppercase letters come first in a
     * case-sensitive sort; the field name must keep its exact case.
     */
    public static final int search_featured_string_ETFs = 2131822098;
    public static final int search_featured_string_crypto = 2131822099;
    public static final int search_featured_string_derivatives = 2131822100;
    public static final int search_featured_string_stocks = 2131822101;
    public static final int search_header_show_all = 2131822106;
    public static final int sector_tag_section = 2131822143;
    /**
     * Three appearance ids, 2131822154, 2131822155 and 2131822157; there is no entry between
     * _light and _system, so they are not a contiguous range.
     */
    public static final int settings_appearance_dark = 2131822154;
    public static final int settings_appearance_light = 2131822155;
    public static final int settings_appearance_system = 2131822157;
    public static final int settings_imprint_url_format = 2131822188;
    public static final int settings_imprint_url_format_fr = 2131822189;
    public static final int settings_tax_information_overview_taxes_exemption_notset = 2131822260;
    public static final int settings_tax_information_overview_taxes_graph_description = 2131822261;
    public static final int settings_tax_information_overview_taxes_graph_full_description = 2131822262;
    public static final int show_all_button_title = 2131822290;
    public static final int show_more_button_title = 2131822291;
    /**
     * Five placeholder ids, one per suffix _at, _de, _es, _fr and _it, consecutive from 2131822308
     * to 2131822312; this class holds no rule for which suffix applies.
     */
    public static final int tax_id_change_new_tax_id_placeholder_at = 2131822308;
    public static final int tax_id_change_new_tax_id_placeholder_de = 2131822309;
    public static final int tax_id_change_new_tax_id_placeholder_es = 2131822310;
    public static final int tax_id_change_new_tax_id_placeholder_fr = 2131822311;
    public static final int tax_id_change_new_tax_id_placeholder_it = 2131822312;
    /**
     * Four fallback ids run in a row from 2131822335 to 2131822338; _subtitle_format has the same
     * unchecked-argument caveat as other _format names.
     */
    public static final int timeline_order_fallback_button = 2131822335;
    public static final int timeline_order_fallback_description = 2131822336;
    public static final int timeline_order_fallback_subtitle_format = 2131822337;
    public static final int timeline_order_fallback_title = 2131822338;
    public static final int trade_overview_assets_label = 2131822380;
    public static final int trade_overview_qty_label = 2131822415;
    /**
     * The trading_ ids end the class; like every field here they are compile-time constants, so
     * renaming one breaks callers at compile time, while changing its value leaves old compiled
     * callers with the previous number.
     */
    public static final int trading_1d_high_low = 2131822467;
    public static final int trading_52w_high_low = 2131822468;
    public static final int trading_open = 2131822474;
    public static final int trading_prev_day = 2131822476;
    public static final int trading_ter = 2131822477;
}
