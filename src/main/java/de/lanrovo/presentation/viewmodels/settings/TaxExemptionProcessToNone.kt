/*
 * Discards a tax exemption change process and its overview and maps the pair to koptional's None
 * singleton, so downstream gets a bare signal with no payload.
 */
package de.lanrovo.presentation.viewmodels.settings

import com.gojuno.koptional.None
import de.lanrovo.common.feature.settings.domain.SettingsOverview
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

object TaxExemptionProcessToNone :
    Function<Pair<SettingsViewModel.ChangeProcessType.TaxExemptionChangeProcess, SettingsOverview>, None> {
    override fun apply(
        pair: Pair<SettingsViewModel.ChangeProcessType.TaxExemptionChangeProcess, SettingsOverview>,
    ) = None
}
