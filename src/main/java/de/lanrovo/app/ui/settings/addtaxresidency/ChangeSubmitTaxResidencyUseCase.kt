/*
 * Adapts the tax residencies repository to the SubmitTaxResidencyUseCase interface that the
 * add-tax-residency ViewModel expects.
 */
package de.lanrovo.app.ui.settings.addtaxresidency

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.domain.repository.user.TaxResidenciesRepository
import de.lanrovo.presentation.viewmodels.addtaxresidencies.SubmitTaxResidencyUseCase
import io.reactivex.rxjava3.core.Single

class ChangeSubmitTaxResidencyUseCase(
    private val repository: TaxResidenciesRepository
) : SubmitTaxResidencyUseCase {
    override fun submit(tin: String, region: Region): Single<List<TaxResidency>> {
        // The TIN and region pass through unchanged, and the repository's Single, including any
        // error it emits, reaches the caller as is.
        return repository.addTaxResidencies(tin, region)
    }
}
