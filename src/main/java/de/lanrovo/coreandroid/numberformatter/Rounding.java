/*
 * Two rounding modes, HalfUp and Down, that number formatting can choose between.
 */
package de.lanrovo.coreandroid.numberformatter;

public enum Rounding {
    HalfUp,
    Down
}
