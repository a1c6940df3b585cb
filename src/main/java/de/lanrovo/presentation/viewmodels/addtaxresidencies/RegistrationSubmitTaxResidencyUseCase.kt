/*
 * Adapts AddTaxResidencyUseCase to the SubmitTaxResidencyUseCase interface for registration. It
 * forwards the TIN and region unchanged and returns that use case's Single of tax residencies.
 */
package de.lanrovo.presentation.viewmodels.addtaxresidencies

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.domain.interactor.registration.taxresedencies.AddTaxResidencyUseCase

import io.reactivex.rxjava3.core.Single

class RegistrationSubmitTaxResidencyUseCase(private val useCase: AddTaxResidencyUseCase) :
    SubmitTaxResidencyUseCase {
    override fun submit(tin: String, region: Region): Single<List<TaxResidency>> {
        return useCase(tin, region)
    }
}
