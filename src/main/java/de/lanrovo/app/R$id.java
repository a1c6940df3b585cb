/*
 * Gives each view identifier used by this Android app a named int constant, so that a layout and
 * the code that finds a view in it agree on one number, for example findViewById(buttonOk) with
 * buttonOk 2131361969. The names run in ASCII order and the values rise strictly with them, from
 * 2131361879 to 2131363114, so no two names share a value. Every field is a static final int set
 * from a literal, which makes it a compile-time constant that Java copies into each class reading
 * it; a changed value only reaches classes that are compiled again.
 */
package de.lanrovo.app;

public final class R$id {
    /**
     * appBar is 2131361879 and app_bar is 2131361880: two separate identifiers that differ only in
     * spelling, so a lookup with one never finds a view tagged with the other. Likewise toolbar,
     * baseToolbar, layout_toolbar, instrumentToolbar and derivative_search_toolbar are five
     * distinct values, and a caller must use the one its layout declares.
     */
    public static final int appBar = 2131361879;
    public static final int app_bar = 2131361880;
    public static final int baseToolbar = 2131361916;
    public static final int bottomNavigationHome = 2131361927;
    public static final int bottom_sheet_derivatives_product_factor = 2131361929;
    public static final int bottom_sheet_derivatives_product_knockout = 2131361930;
    public static final int bottom_sheet_derivatives_product_vanilla = 2131361932;
    /**
     * Because the values are compile-time constants, they can serve as case labels in a switch
     * over a clicked view's id, and since every value differs, no two labels collide; buttonAction
     * 2131361944 and buttonCancel 2131361947 can share one switch without conflict.
     */
    public static final int buttonAction = 2131361944;
    public static final int buttonCancel = 2131361947;
    public static final int buttonDelete = 2131361949;
    /**
     * The ten digit keys follow name order, not digit order: buttonEight 2131361951, buttonFive
     * 2131361956, buttonFour 2131361957, buttonNine 2131361966, buttonOne 2131361970 and
     * buttonZero 2131361992. Code that turns a pressed key into its digit therefore needs an
     * explicit map from each constant; subtracting buttonZero fails, since buttonOne minus
     * buttonZero is -22, not 1.
     */
    public static final int buttonEight = 2131361951;
    public static final int buttonExpert = 2131361953;
    public static final int buttonFilter = 2131361955;
    public static final int buttonFive = 2131361956;
    public static final int buttonFour = 2131361957;
    public static final int buttonIntermediate = 2131361961;
    public static final int buttonInviteFriends = 2131361963;
    public static final int buttonLogout = 2131361964;
    public static final int buttonNine = 2131361966;
    public static final int buttonNovice = 2131361967;
    public static final int buttonNumberReset = 2131361968;
    public static final int buttonOk = 2131361969;
    public static final int buttonOne = 2131361970;
    public static final int buttonPayIn = 2131361973;
    public static final int buttonPayOut = 2131361974;
    public static final int buttonProgressNext = 2131361975;
    /**
     * buttonResendCode, buttonResendEmail and buttonResendPuk are consecutive (2131361977 to
     * 2131361979) only because their names sort together; countdownResendCode (2131362055) and
     * wrapperResendCode (2131363088) sit far away, so the pieces of one resend control must each
     * be looked up by name.
     */
    public static final int buttonResendCode = 2131361977;
    public static final int buttonResendEmail = 2131361978;
    public static final int buttonResendPuk = 2131361979;
    public static final int buttonSearchFilterShowResults = 2131361980;
    public static final int buttonSelectDocument = 2131361981;
    public static final int buttonSendCash = 2131361983;
    public static final int buttonSeven = 2131361984;
    public static final int buttonSix = 2131361985;
    public static final int buttonSubmit = 2131361986;
    public static final int buttonThree = 2131361987;
    public static final int buttonTwo = 2131361990;
    public static final int buttonZero = 2131361992;
    public static final int changeButton = 2131362009;
    public static final int chartView = 2131362011;
    /**
     * Each checkbox has text and wrapper ids elsewhere in the list: checkboxRisk is 2131362019,
     * textRiskLabel 2131362909 and wrapperRisk 2131363089. No common offset links them
     * (checkboxAdditionalWarning to textAdditionalWarning is 723, checkboxRisk to textRiskLabel is
     * 890), so code that toggles a checkbox with its label or wrapper names all three constants.
     */
    public static final int checkboxAdditionalWarning = 2131362014;
    public static final int checkboxConfirmationDescription = 2131362016;
    public static final int checkboxExchangeAcknowledgement = 2131362017;
    public static final int checkboxInfo = 2131362018;
    public static final int checkboxRisk = 2131362019;
    /**
     * column1 to column3 are consecutive, 2131362035 to 2131362037, but
     * derivative_search_first_column, second_column and third_column are 2131362092, 2131362104
     * and 2131362106. Arithmetic that works for one set (column1 plus 2 gives column3) fails in
     * the other: first_column plus 2 is 2131362094, which is derivative_search_minus_icon.
     */
    public static final int column1 = 2131362035;
    public static final int column2 = 2131362036;
    public static final int column3 = 2131362037;
    public static final int countdownResendCode = 2131362055;
    public static final int country_icon = 2131362058;
    public static final int country_name = 2131362059;
    public static final int country_of_residence_label = 2131362060;
    public static final int country_res_selector = 2131362061;
    public static final int cta_container = 2131362066;
    /**
     * dark_mode_dark, dark_mode_follow_system and dark_mode_light are 2131362073 to 2131362075 in
     * alphabetical order of their suffixes, so a choice read back from a checked id has to be
     * compared with each constant rather than derived from its distance to dark_mode_dark.
     */
    public static final int dark_mode_dark = 2131362073;
    public static final int dark_mode_follow_system = 2131362074;
    public static final int dark_mode_light = 2131362075;
    /**
     * The derivative_search_ identifiers spread from 2131362090 to 2131362112 with gaps; for
     * example product_title 2131362097 is followed by result_list 2131362100, so a loop over the
     * numeric range would touch values no name here owns. Iterate over the named constants
     * instead.
     */
    public static final int derivative_search_currency_input = 2131362090;
    public static final int derivative_search_empty_view = 2131362091;
    public static final int derivative_search_first_column = 2131362092;
    public static final int derivative_search_loader = 2131362093;
    public static final int derivative_search_minus_icon = 2131362094;
    public static final int derivative_search_option_tabs = 2131362095;
    public static final int derivative_search_plus_icon = 2131362096;
    public static final int derivative_search_product_title = 2131362097;
    public static final int derivative_search_result_list = 2131362100;
    public static final int derivative_search_second_column = 2131362104;
    public static final int derivative_search_sorting_columns = 2131362105;
    public static final int derivative_search_third_column = 2131362106;
    public static final int derivative_search_toolbar = 2131362107;
    public static final int derivative_search_toolbar_amount = 2131362108;
    public static final int derivative_search_toolbar_euro = 2131362109;
    public static final int derivative_search_toolbar_title = 2131362110;
    public static final int derivative_search_value_input = 2131362111;
    public static final int derivative_search_value_input_widget = 2131362112;
    /**
     * dividerLimitPrice 2131362138 and dividerStopPrice 2131362152 pair by name with
     * wrapperLimitPrice 2131363068 and wrapperStopPrice 2131363098, yet the gaps are 930 and 946,
     * so hiding a price section together with its divider takes both constants named outright.
     */
    public static final int dividerExpiry = 2131362133;
    public static final int dividerHeadlineDecorator = 2131362136;
    public static final int dividerLimitPrice = 2131362138;
    public static final int dividerRadioGoodForDay = 2131362147;
    public static final int dividerRadioGoodForYear = 2131362148;
    public static final int dividerSavingsPlans = 2131362150;
    public static final int dividerStopPrice = 2131362152;
    public static final int dividerTabEntry = 2131362153;
    public static final int exchangeAcknowledgementLabel = 2131362208;
    /**
     * experienceIndicatorExpert, Intermediate and Novice are 2131362212 to 2131362214, while the
     * buttons with the same suffixes are 2131361953, 2131361961 and 2131361967; the gaps differ
     * (259 for Expert, 252 for Intermediate), so pairing a button with its indicator needs an
     * explicit mapping.
     */
    public static final int experienceIndicatorExpert = 2131362212;
    public static final int experienceIndicatorIntermediate = 2131362213;
    public static final int experienceIndicatorNovice = 2131362214;
    public static final int fabSubmit = 2131362216;
    public static final int firstStep = 2131362226;
    public static final int fraction_label = 2131362239;
    public static final int fsaAmount = 2131362242;
    public static final int fsaUsed = 2131362243;
    public static final int groupPendingStatus = 2131362251;
    public static final int iconBankAccount = 2131362286;
    public static final int iconCountry = 2131362291;
    public static final int iconFavorite = 2131362296;
    public static final int iconFlag = 2131362297;
    public static final int iconMore = 2131362301;
    public static final int iconPhoneNumberPrefix = 2131362303;
    public static final int iconProgressStepCheck = 2131362304;
    public static final int iconSettings = 2131362307;
    public static final int iconSimpleSearchEntry = 2131362308;
    public static final int imageBottomSheet = 2131362319;
    public static final int imageIndicatorArrow = 2131362321;
    public static final int imageSuccess = 2131362323;
    public static final int indicator = 2131362326;
    public static final int indicatorUpdate = 2131362330;
    public static final int inputBankAccount = 2131362337;
    public static final int inputCity = 2131362338;
    /**
     * inputDay 2131362339, inputMonth 2131362350 and inputYear 2131362361 are eleven apart each,
     * because other input names sort between them; code reading a date from these three fields
     * should name each one rather than step from inputDay.
     */
    public static final int inputDay = 2131362339;
    public static final int inputEmail = 2131362341;
    public static final int inputFirstName = 2131362345;
    public static final int inputLastName = 2131362349;
    public static final int inputMonth = 2131362350;
    public static final int inputPhoneNumber = 2131362351;
    public static final int inputPostcode = 2131362352;
    public static final int inputPrice = 2131362353;
    public static final int inputQuery = 2131362354;
    public static final int inputSearch = 2131362355;
    public static final int inputSharedValue = 2131362356;
    public static final int inputStreet = 2131362357;
    public static final int inputStreetNumber = 2131362358;
    public static final int inputTaxExemption = 2131362359;
    public static final int inputTaxId = 2131362360;
    public static final int inputYear = 2131362361;
    public static final int instrumentToolbar = 2131362363;
    public static final int intro_cta_login_button = 2131362369;
    public static final int intro_cta_waitinglist_button = 2131362370;
    public static final int intro_not_available_label = 2131362372;
    public static final int label = 2131362386;
    public static final int layout_toolbar = 2131362391;
    public static final int listBreakdownItems = 2131362398;
    public static final int listCompositionItems = 2131362399;
    public static final int listDocumentCenter = 2131362400;
    public static final int listEntries = 2131362401;
    public static final int listExperiences = 2131362402;
    public static final int listInstrument = 2131362404;
    public static final int listOrderManager = 2131362407;
    public static final int listPayoutItems = 2131362408;
    public static final int listPortfolio = 2131362409;
    public static final int listPriceAlarms = 2131362410;
    public static final int listProfile = 2131362411;
    public static final int listRegistrationTerms = 2131362412;
    /**
     * listResults (2131362413), listSearch (2131362414), listSearchFilter (2131362415) and
     * listSearchResults (2131362416) are four distinct ids with close names. Swapping listResults
     * for listSearchResults still compiles but finds a different view, or null when the layout has
     * no such view, so check the layout before renaming.
     */
    public static final int listResults = 2131362413;
    public static final int listSearch = 2131362414;
    public static final int listSearchFilter = 2131362415;
    public static final int listSearchResults = 2131362416;
    public static final int listStockHistory = 2131362417;
    public static final int listTimelineDetail = 2131362418;
    public static final int loader = 2131362420;
    public static final int menuOrders = 2131362425;
    public static final int menuPortfolio = 2131362426;
    public static final int menuProfile = 2131362427;
    public static final int menuRegistrationContinueLater = 2131362428;
    public static final int menuSearch = 2131362429;
    public static final int neonSubmitButton = 2131362469;
    public static final int newTag = 2131362471;
    public static final int open_orders_list = 2131362486;
    public static final int pinCodeView = 2131362527;
    public static final int pinDotStripe = 2131362528;
    public static final int pinPad = 2131362529;
    public static final int progressBarCircle = 2131362538;
    public static final int progressbar = 2131362542;
    /**
     * radioGoodForDay to radioUntilEndOfYear run from 2131362545 to 2131362548, and their labels,
     * textRadioGoodForDay to textRadioUntilEndOfYear, run from 2131362898 to 2131362901 in the
     * same order, so each label sits 353 above its radio. Nothing in the code ties them together,
     * so look up each one by its own constant instead of adding 353.
     */
    public static final int radioGoodForDay = 2131362545;
    public static final int radioGoodForYear = 2131362546;
    public static final int radioUntilAnotherOrder = 2131362547;
    public static final int radioUntilEndOfYear = 2131362548;
    public static final int rangeBar = 2131362550;
    public static final int referral_cancel_button = 2131362560;
    public static final int referral_scroll_view = 2131362564;
    public static final int referral_share_button = 2131362565;
    public static final int referral_step_reward = 2131362567;
    public static final int referral_terms_of_service = 2131362569;
    public static final int referral_title = 2131362571;
    public static final int registrationProgressToolbar = 2131362572;
    public static final int root_manual_address = 2131362579;
    public static final int savings_plan_option_tabs = 2131362591;
    public static final int scrollContent = 2131362596;
    public static final int secondStep = 2131362615;
    public static final int shadowBaseToolbar = 2131362630;
    public static final int stepDeposit = 2131362670;
    public static final int submitButton = 2131362677;
    public static final int swipeRefresh = 2131362682;
    /**
     * The eight switch ids run without a gap from switchBiometrics 2131362683 to
     * switchTrackingConfig 2131362690. Their text ids do not keep one offset: textSwitchTaxable is
     * 253 above switchTaxable, but textBiometrics 2131362751 is only 68 above switchBiometrics, so
     * no offset joins a switch to its label.
     */
    public static final int switchBiometrics = 2131362683;
    public static final int switchJurisdictionCitizenship = 2131362684;
    public static final int switchMoreResidencies = 2131362685;
    public static final int switchOtherCitizenships = 2131362686;
    public static final int switchSharesNameRegistration = 2131362687;
    public static final int switchTaxable = 2131362688;
    public static final int switchTaxableJurisdiction = 2131362689;
    public static final int switchTrackingConfig = 2131362690;
    public static final int tabChart = 2131362692;
    public static final int tax_overview_list = 2131362716;
    public static final int textAdditionalInfo = 2131362736;
    public static final int textAdditionalWarning = 2131362737;
    public static final int textAddress = 2131362738;
    public static final int textAgb = 2131362739;
    public static final int textAmount = 2131362741;
    public static final int textAnalytics = 2131362744;
    public static final int textAppearance = 2131362745;
    public static final int textBankAccountContent = 2131362749;
    public static final int textBiometrics = 2131362751;
    public static final int textBirthdate = 2131362752;
    public static final int textBirthplace = 2131362753;
    public static final int textButtonCamera = 2131362758;
    public static final int textButtonEdit = 2131362761;
    public static final int textButtonEnterManual = 2131362762;
    public static final int textButtonFiles = 2131362763;
    public static final int textButtonGallery = 2131362764;
    public static final int textButtonPriceAlarms = 2131362768;
    public static final int textButtonShowDerivatives = 2131362769;
    public static final int textCardDescription = 2131362770;
    public static final int textCardHeadline = 2131362771;
    public static final int textCashAccountContent = 2131362772;
    public static final int textCitizenship = 2131362776;
    public static final int textCloseDepot = 2131362779;
    public static final int textConfirmationDescriptionLabel = 2131362781;
    public static final int textContactUs = 2131362782;
    public static final int textContent = 2131362783;
    public static final int textCostInfo = 2131362786;
    public static final int textCountdown = 2131362787;
    /**
     * textCountingToolbarAmount (2131362790) and derivative_search_toolbar_amount (2131362108)
     * both name a toolbar amount but are different values, as are textToolbarEuro 2131362953 and
     * derivative_search_toolbar_euro 2131362109; a screen must use the pair its layout declares.
     */
    public static final int textCountingToolbarAmount = 2131362790;
    public static final int textCountry = 2131362791;
    public static final int textCountryCode = 2131362792;
    public static final int textCurrentPriceValue = 2131362795;
    public static final int textDailyAbsolute = 2131362796;
    public static final int textDailyRelative = 2131362797;
    public static final int textData = 2131362798;
    public static final int textDescription = 2131362801;
    public static final int textDisclaimer = 2131362803;
    public static final int textDocumentCenter = 2131362806;
    public static final int textEmail = 2131362808;
    public static final int textError = 2131362811;
    public static final int textErrorMessage = 2131362815;
    public static final int textEstimatedPriceLabel = 2131362816;
    public static final int textEstimatedPriceValue = 2131362817;
    public static final int textExchange = 2131362819;
    public static final int textExpiryValue = 2131362821;
    public static final int textFatcaInfo = 2131362822;
    public static final int textFirstName = 2131362829;
    public static final int textFullName = 2131362834;
    public static final int textHeader = 2131362835;
    public static final int textHeadline = 2131362838;
    public static final int textHelpCenter = 2131362843;
    public static final int textImprint = 2131362845;
    public static final int textInfo = 2131362846;
    public static final int textInviteLabel = 2131362851;
    public static final int textInviteReferralLabel = 2131362852;
    public static final int textJurisdictionCitizenship = 2131362855;
    public static final int textKidLabel = 2131362856;
    public static final int textLabel = 2131362857;
    public static final int textLastName = 2131362858;
    public static final int textMarketPriceIndicationLabel = 2131362859;
    public static final int textMobileNumber = 2131362862;
    public static final int textNameLabel = 2131362864;
    public static final int textNameValue = 2131362865;
    public static final int textNationality = 2131362866;
    public static final int textOtherServices = 2131362875;
    public static final int textPayoutValue = 2131362878;
    public static final int textPerShare = 2131362879;
    public static final int textPerYield = 2131362880;
    public static final int textPhoneNumberPrefix = 2131362883;
    public static final int textPin = 2131362884;
    public static final int textPortfolioPerformanceTag = 2131362885;
    public static final int textPriceLabel = 2131362889;
    public static final int textPriceValue = 2131362890;
    public static final int textProgressStep = 2131362894;
    public static final int textRadioGoodForDay = 2131362898;
    public static final int textRadioGoodForYear = 2131362899;
    public static final int textRadioUntilAnotherOrder = 2131362900;
    public static final int textRadioUntilEndOfYear = 2131362901;
    public static final int textReferenceAccount = 2131362902;
    public static final int textRegistrationAddressSubtitle = 2131362905;
    public static final int textRegistrationAddressTitle = 2131362906;
    public static final int textRiskLabel = 2131362909;
    public static final int textSearchFilterSubTitle = 2131362910;
    public static final int textSectionHeaderAction = 2131362915;
    public static final int textSectionHeaderTitle = 2131362916;
    public static final int textSecuritiesAccountContent = 2131362917;
    public static final int textSecuritiesTransfer = 2131362919;
    public static final int textShareRegistration = 2131362920;
    public static final int textSharedLabel = 2131362921;
    public static final int textSharesLabel = 2131362922;
    public static final int textSharesValue = 2131362923;
    public static final int textSinceBuyAbsolute = 2131362925;
    public static final int textSinceBuyRelative = 2131362926;
    /**
     * textStatusError 2131362930 and textStatusPending 2131362931 are neighbours, while
     * groupPendingStatus is 2131362251, so showing or hiding the pending group and its text takes
     * two lookups with unrelated values.
     */
    public static final int textStatusError = 2131362930;
    public static final int textStatusPending = 2131362931;
    public static final int textSubTitle = 2131362934;
    public static final int textSubmitInfo = 2131362935;
    public static final int textSubtitleAmount = 2131362936;
    public static final int textSupportEmail = 2131362938;
    public static final int textSwitchTaxable = 2131362941;
    public static final int textSwitchTaxableJurisdiction = 2131362942;
    public static final int textTabEntry = 2131362944;
    public static final int textTag = 2131362945;
    public static final int textTaxExempt = 2131362946;
    public static final int textTaxNumber = 2131362947;
    public static final int textTaxOverview = 2131362948;
    public static final int textTaxResidencies = 2131362949;
    public static final int textTermsAndConditions = 2131362950;
    public static final int textTitle = 2131362952;
    public static final int textToolbarEuro = 2131362953;
    public static final int textToolbarInstrumentName = 2131362954;
    public static final int textToolbarStockName = 2131362955;
    public static final int textVersion = 2131362957;
    public static final int thirdStep = 2131362973;
    public static final int toggle = 2131362985;
    public static final int toolbar = 2131362988;
    public static final int toolbar_shadow = 2131362991;
    /**
     * viewPagerHome 2131363024 and viewpager_savings_plan 2131363027 differ in casing and in
     * value; mixing them up compiles but finds a different view.
     */
    public static final int viewPagerHome = 2131363024;
    public static final int viewpager_savings_plan = 2131363027;
    public static final int webview = 2131363030;
    public static final int withheld_cash_warning = 2131363033;
    /**
     * The wrapper ids hold the top of the range, 2131363038 to 2131363114. wrapperGoodForDay
     * 2131363062 pairs by name with radioGoodForDay 2131362545, dividerRadioGoodForDay 2131362147
     * and textRadioGoodForDay 2131362898, and each of these is looked up on its own.
     */
    public static final int wrapperAdditionalWarning = 2131363038;
    public static final int wrapperBankAccount = 2131363042;
    public static final int wrapperBiometrics = 2131363043;
    public static final int wrapperButton = 2131363044;
    public static final int wrapperButtonSubmit = 2131363045;
    public static final int wrapperCashAccount = 2131363047;
    public static final int wrapperClickableContent = 2131363048;
    public static final int wrapperCountry = 2131363052;
    public static final int wrapperExchangeAcknowledgement = 2131363055;
    public static final int wrapperExpiry = 2131363056;
    public static final int wrapperGoodForDay = 2131363062;
    public static final int wrapperGoodForYear = 2131363063;
    public static final int wrapperLimitPrice = 2131363068;
    public static final int wrapperLinks = 2131363069;
    public static final int wrapperMainContent = 2131363072;
    public static final int wrapperMarketPrice = 2131363073;
    public static final int wrapperPerformanceTag = 2131363079;
    public static final int wrapperPrefix = 2131363081;
    public static final int wrapperProgressRow = 2131363084;
    public static final int wrapperReferenceAccount = 2131363086;
    public static final int wrapperResendCode = 2131363088;
    public static final int wrapperRisk = 2131363089;
    public static final int wrapperSavingsPlan = 2131363090;
    public static final int wrapperStopPrice = 2131363098;
    public static final int wrapperSubmit = 2131363099;
    public static final int wrapperTabRow = 2131363102;
    public static final int wrapperTermSimple = 2131363104;
    /**
     * wrapper_warnings has the largest value, 2131363114, and sorts after wrapperTermSimple
     * because in ASCII an underscore (95) comes after any capital letter, just as app_bar follows
     * appBar.
     */
    public static final int wrapper_warnings = 2131363114;
}
