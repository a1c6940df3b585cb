/*
 * Counterpart of TaxExemptionProcessToNone for tax ID change processes: it ignores both halves of
 * the pair and always emits koptional's None.
 */
package de.lanrovo.presentation.viewmodels.settings

import com.gojuno.koptional.None
import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

object TaxIdProcessToNone :
    Function<Pair<SettingsViewModel.ChangeProcessType.TaxIdChangeProcess, SettingsOverview>, None> {
    override fun apply(pair: Pair<SettingsViewModel.ChangeProcessType.TaxIdChangeProcess, SettingsOverview>) =
        None
}
