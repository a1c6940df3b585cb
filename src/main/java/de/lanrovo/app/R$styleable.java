/*
 * Lists, for each custom view, the attribute identifiers it reads, with each array in ascending
 * order; an attribute's position in its array is the index used on the TypedArray that
 * obtainStyledAttributes returns for that array. LabeledTextView and SwitchLabeledTextView hold
 * the same three values, so both read the same attributes at the same indexes.
 */
package de.lanrovo.app;

public final class R$styleable {
    /**
     * 2130968655 is at index 0 here but at index 1 in PercentageBar, and 16843660 is at index 0 of
     * TabSliderBar but index 2 of TabView, so a shared attribute must be read at each array's own
     * position.
     */
    public static final int[] AnalystOpinionView = {2130968655, 2130969048};
    public static final int[] ExperienceIndicatorView = {2130969002, 2130969005, 2130969006, 2130969008, 2130969010, 2130969222, 2130969473};
    public static final int[] FormattedEditText = {2130969231};
    public static final int[] LabeledTextView = {2130968801, 2130968969, 2130969011};
    public static final int[] PercentageBar = {2130968654, 2130968655, 2130969280};
    public static final int[] PerformanceTagView = {2130968990, 2130968996, 2130969315, 2130969402};
    public static final int[] PinDotView = {2130969223};
    public static final int[] PinPadView = {2130968588};
    public static final int[] PlaceholderTextView = {2130969258};
    public static final int[] PreferenceCheckView = {2130969266, 2130969267, 2130969268};
    public static final int[] RangeBarView = {2130968639, 2130969004, 2130969007, 2130969009};
    public static final int[] RegistrationProgressRow = {2130968893, 2130969276, 2130969366};
    public static final int[] RoundCornerImageView = {2130968810};
    public static final int[] SquaredTextView = {2130969495};
    public static final int[] SubmitButton = {2130969359};
    public static final int[] SwitchLabeledTextView = {2130968801, 2130968969, 2130969011};
    public static final int[] TRChartView = {2130968624, 2130968712, 2130968883};
    public static final int[] TabSliderBar = {16843660, 2130968648, 2130969003};
    public static final int[] TabView = {16842904, 16843087, 16843660, 2130969383};
    public static final int[] TaxOffsetValueView = {2130968846, 2130969462};
}
