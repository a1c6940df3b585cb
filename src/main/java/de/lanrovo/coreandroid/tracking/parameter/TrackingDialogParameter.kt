/*
 * Two singleton dialog identifiers; sealed, so a `when` over them can be exhaustive.
 */
package de.lanrovo.coreandroid.tracking.parameter

sealed class TrackingDialogParameter {
    object Rating : TrackingDialogParameter()
    object OpenOrder : TrackingDialogParameter()
}
