/*
 * Sealed parcelable choice of saving plans or orders, the latter optionally narrowed by instrument
 * id.
 */
package de.lanrovo.ordermanager.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class OrderManagerParams : Parcelable {
    object SavingPlans : OrderManagerParams()
    data class Orders(val instrumentId: String? = null) : OrderManagerParams()
}
