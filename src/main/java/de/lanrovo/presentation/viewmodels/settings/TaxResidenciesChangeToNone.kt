/*
 * RxJava mapper that drops both parts of a paired tax-residencies change process and settings
 * overview, emitting None so that only the event's occurrence is passed on.
 */
package de.lanrovo.presentation.viewmodels.settings

import com.gojuno.koptional.None

import de.lanrovo.common.feature.settings.domain.SettingsOverview

import io.reactivex.rxjava3.functions.Function

internal object TaxResidenciesChangeToNone :
    Function<Pair<SettingsViewModel.ChangeProcessType.TaxResidenciesChangeProcess, SettingsOverview>, None> {
    override fun apply(
        pair: Pair<SettingsViewModel.ChangeProcessType.TaxResidenciesChangeProcess, SettingsOverview>
    ) = None
}
