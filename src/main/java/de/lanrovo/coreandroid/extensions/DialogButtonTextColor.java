/*
 * Lists the three colour options a dialog button's text can take.
 */
package de.lanrovo.coreandroid.extensions;

public enum DialogButtonTextColor {
    Primary,
    Secondary,
    Red
}
