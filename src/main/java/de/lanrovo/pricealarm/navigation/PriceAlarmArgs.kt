/*
 * Pairs an instrument id with the screen to open first, as one parcelable argument; each start
 * screen is a stateless singleton.
 */
package de.lanrovo.pricealarm.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PriceAlarmArgs(
    val instrumentId: String,
    val startScreen: StartScreen,
) : Parcelable {

    sealed class StartScreen : Parcelable {
        @Parcelize
        object AlarmsList : StartScreen()

        @Parcelize
        object NewAlarm : StartScreen()
    }
}
