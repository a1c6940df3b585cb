/*
 * Common type shared by the slippage and spread warning values.
 */
package de.lanrovo.presentation.viewmodels.trade.overview.warnings;

public interface OrderWarning {
}
