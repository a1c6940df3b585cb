/*
 * Four slide animation identifiers, for Android calls that accept an animation resource ID.
 */
package de.lanrovo.coreandroid;

public final class R$anim {
    public static final int slide_in_left_fast = 2130772006;
    public static final int slide_in_right_fast = 2130772007;
    public static final int slide_out_left_fast = 2130772008;
    public static final int slide_out_right_fast = 2130772009;
}
