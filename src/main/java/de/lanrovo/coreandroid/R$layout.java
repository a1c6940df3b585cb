/*
 * Identifiers of seven layout resources; LayoutInflater.inflate turns each into a view tree,
 * inside which the R$id identifiers are then looked up.
 */
package de.lanrovo.coreandroid;

public final class R$layout {
    public static final int dialog_base_template = 2131558489;
    public static final int fragment_simple_search = 2131558552;
    public static final int item_simple_search = 2131558660;
    public static final int registration_header = 2131558731;
    public static final int tr_fab_button = 2131558756;
    public static final int tr_submit_subtitle_button = 2131558757;
    public static final int tr_toast = 2131558758;
}
