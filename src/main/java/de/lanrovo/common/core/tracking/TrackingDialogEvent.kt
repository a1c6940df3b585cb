/*
 * Closed set of dialogs reported to tracking, carrying no data.
 */
package de.lanrovo.common.core.tracking

sealed class TrackingDialogEvent {
    object OpenOrder : TrackingDialogEvent()
    object Rating : TrackingDialogEvent()
}
