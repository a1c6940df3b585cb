/*
 * Single-method contract handing a boolean to the implementing host for its order manager badge.
 */
package de.lanrovo.app.ui.home;

public interface BottomBarOwner {
    void showOrderManagerBadge(boolean b);
}
