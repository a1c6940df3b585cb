/*
 * Sealed Parcelable set of card destinations tagged by two marker subinterfaces; NeedsAppUpdate is
 * only trackable, CardManagement and CardOrder are both.
 */
package de.lanrovo.cards.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CardFlow: Parcelable {

    sealed interface TrackableCardFlow : CardFlow

    sealed interface NodeFlow : CardFlow

    @Parcelize
    object NeedsAppUpdate : CardFlow, TrackableCardFlow

    @Parcelize
    object CardManagement : NodeFlow, TrackableCardFlow

    @Parcelize
    data object CardOrder : NodeFlow, TrackableCardFlow

    sealed class CardSettings : NodeFlow {

        @Parcelize
        data object Main : CardSettings()

        @Parcelize
        data object SpendingLimits : CardSettings()

        /**
         * Terminate is nested here but implements NodeFlow directly, so a when over CardSettings
         * does not cover it.
         */
        @Parcelize
        data object Terminate : NodeFlow
    }
}
