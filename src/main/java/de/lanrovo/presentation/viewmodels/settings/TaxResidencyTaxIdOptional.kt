/*
 * RxJava mapper that turns the main tax residency's TIN into an Optional, treating both null and
 * empty as absent.
 */
package de.lanrovo.presentation.viewmodels.settings

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import de.lanrovo.common.feature.settings.domain.SettingsOverview

import io.reactivex.rxjava3.functions.Function

internal object TaxResidencyTaxIdOptional :
    Function<SettingsOverview, Optional<String>> {
    override fun apply(overview: SettingsOverview) =
        overview.mainTaxResidency.tin.takeUnless { it.isNullOrEmpty() }.toOptional()
}
