/*
 * Loads the tax information overview from a data source and copies it into the domain
 * TaxInformation, so callers never see the data layer's response type.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.data.datasources.user.TaxInformationDataSource
import de.lanrovo.domain.model.user.TaxInformation
import de.lanrovo.domain.repository.user.TaxInformationRepository

import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TaxInformationRepositoryImpl @Inject constructor(
    private val taxInformationDataSource: TaxInformationDataSource,
) : TaxInformationRepository {

    override fun getTaxInformationOverview(): Single<TaxInformation> {
        // Six fields are copied one to one with no conversion. A field added to either type must
        // be added here too, or it is dropped or the constructor call no longer compiles.
        return taxInformationDataSource.getTaxInformationOverview().map {
            TaxInformation(
                usedExemptionOrder = it.usedExemptionOrder,
                remainingExemptionOrder = it.remainingExemptionOrder,
                appliedExemptionOrder = it.appliedExemptionOrder,
                offsetsStocks = it.offsetsStocks,
                offsetsOthers = it.offsetsOthers,
                offsetsWithHolding = it.offsetsWithHolding,
            )
        }
    }
}
