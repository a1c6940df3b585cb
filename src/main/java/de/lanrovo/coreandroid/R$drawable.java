/*
 * Identifiers of eight drawable resources, passed to Android APIs that take a drawable ID; a
 * lookup throws Resources.NotFoundException for an ID with no matching resource.
 */
package de.lanrovo.coreandroid;

public final class R$drawable {
    public static final int background_blue_fake_fab = 2131230927;
    public static final int background_button_blue = 2131230931;
    public static final int ic_actionbar_back = 2131231001;
    public static final int ic_clear = 2131231025;
    public static final int ic_dialog_cross = 2131231031;
    public static final int ic_dialog_info = 2131231033;
    public static final int ic_dialog_timer = 2131231035;
    public static final int ic_dialog_warning = 2131231036;
}
