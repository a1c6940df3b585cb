/*
 * Declares the round-up feature's navigation destinations as parcelable objects and data classes
 * that carry their arguments as properties. Three sealed interfaces group them, so a value typed
 * to one group can only be one of that group's destinations.
 */
package de.lanrovo.benefits.sparechange.impl.navigation

import android.os.Parcelable
import de.lanrovo.benefits.sparechange.impl.presentation.boosterlist.BoosterListParams
import de.lanrovo.benefits.sparechange.impl.presentation.setup.SetupLaunchMode
import de.lanrovo.benefits.sparechange.impl.presentation.summary.SummaryParams
import de.lanrovo.filterinstruments.navigation.FilterInstrumentListsArgs
import de.lanrovo.instrument.navigation.InstrumentMode
import de.lanrovo.instrument.navigation.InstrumentModeKind
import kotlinx.parcelize.Parcelize

// Navigation destinations of the round-up feature.
object RoundUpTarget {

    /**
     * Group holding Overview and Setup.
     */
    sealed interface MainTarget : Parcelable

    /**
     * Group holding FilteredInstrumentsList, InstrumentDetails and SetupLinear.
     */
    sealed interface SetupTarget : Parcelable

    /**
     * Group holding AssetList, BoosterList and Summary.
     */
    sealed interface SetupLinearTarget : Parcelable

    @Parcelize
    data object AssetList : SetupLinearTarget

    @Parcelize
    data class BoosterList(val params: BoosterListParams) : SetupLinearTarget

    @Parcelize
    data class FilteredInstrumentsList(val args: FilterInstrumentListsArgs) : SetupTarget

    /**
     * A caller that passes only an instrument id gets selection mode with the SELECT kind.
     */
    @Parcelize
    data class InstrumentDetails(
        val instrumentId: String,
        val mode: InstrumentMode = InstrumentMode.Selection(InstrumentModeKind.SELECT)
    ) : SetupTarget

    @Parcelize
    data object Overview : MainTarget

    @Parcelize
    data class Setup(val launchMode: SetupLaunchMode) : MainTarget

    @Parcelize
    data class SetupLinear(val launchMode: SetupLaunchMode) : SetupTarget

    @Parcelize
    data class Summary(val params: SummaryParams) : SetupLinearTarget
}
