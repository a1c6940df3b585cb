package de.lanrovo.coreandroid.navigation.coordinator

import android.os.Parcelable

/**
 * Runs a flow's navigation: its node hands it the children's events, and its state is saved and
 * restored with the node.
 */
interface Coordinator {
    fun start()

    fun onEvent(event: Any)

    fun onSaveState(): Parcelable

    fun onRestoreState(savedState: Parcelable)
}
