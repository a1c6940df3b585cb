package de.lanrovo.coreandroid.error

import android.os.Parcelable

import de.lanrovo.common.tooling.rx.OneShotEvent

import io.reactivex.rxjava3.core.Observable

import kotlinx.parcelize.Parcelize

/**
 * Shows custom error dialogs on the current screen when the user is navigating the app.
 */
interface ErrorNodeManager {

    /**
     * Request to show the [errorDialog] node on the application.
     */
    fun showErrorNode(errorDialog: ErrorNodeType)

    /**
     * Event stream that will push an error node to be displayed by the Node Manager.
     */
    val stream: Observable<OneShotEvent<ErrorNodeType>>

    /**
     * Error node can be configured to show different types of content.
     *
     * See [RiskLocked] as an example.
     */
    sealed class ErrorNodeType : Parcelable {
        // @Parcelize is needed on each subtype because the sealed parent only declares Parcelable.
        // RiskLocked has no fields, so only its type goes into the parcel.
        @Parcelize
        data object RiskLocked : ErrorNodeType()
    }
}
