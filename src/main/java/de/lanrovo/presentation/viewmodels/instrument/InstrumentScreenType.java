/*
 * Two instrument screen kinds; reordering the constants changes their ordinal values.
 */
package de.lanrovo.presentation.viewmodels.instrument;

public enum InstrumentScreenType {
  BuySell, SavingsPlan
}
