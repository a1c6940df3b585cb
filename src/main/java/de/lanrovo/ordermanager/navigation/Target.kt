/*
 * Sealed parcelable navigation targets: saving plans, orders by optional instrument id, instrument
 * list filters, and adding money.
 */
package de.lanrovo.ordermanager.navigation

import android.os.Parcelable
import de.lanrovo.filterinstruments.navigation.FilterInstrumentListsArgs
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
sealed class Target : Parcelable {
    object SavingPlans : Target()
    data class Orders(val instrumentId: String? = null) : Target()
    data class TopBarFilters(val args: FilterInstrumentListsArgs) : Target()
    /**
     * requiredAmount is nullable but has no default, so callers must pass null explicitly.
     */
    data class AddMoney(val requiredAmount: BigDecimal?) : Target()
}
