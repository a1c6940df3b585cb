/*
 * Wraps the main tax residency's TIN in a koptional Optional: a null TIN becomes None, while any
 * other value, even an empty string, becomes Some.
 */
package de.lanrovo.presentation.viewmodels.settings

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import de.lanrovo.common.feature.settings.domain.SettingsOverview

internal object TaxIdOptional : (SettingsOverview) -> Optional<String> {
    override fun invoke(changeData: SettingsOverview) = changeData.mainTaxResidency.tin.toOptional()
}
