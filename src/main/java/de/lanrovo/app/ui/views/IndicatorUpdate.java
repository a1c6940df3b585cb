/*
 * Two values, UP and DOWN, give the direction of an indicator update.
 */
package de.lanrovo.app.ui.views;

public enum IndicatorUpdate {
    UP,
    DOWN
}
