/*
 * Adapts tax-residency calls on TaxResidenciesChangeApi to the TaxResidenciesChangeDataSource
 * contract. Each returned API element is converted with mapToTaxResidency, so callers only see
 * RemoteSettingsModel.TaxResidency. Reads and adds emit the full converted list, and deletion
 * passes the Completable through untouched.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.common.feature.settings.api.mapToTaxResidency
import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel
import de.lanrovo.data.datasources.user.TaxResidenciesChangeDataSource
import de.lanrovo.remote.apis.TaxResidenciesChangeApi
import de.lanrovo.remote.models.request.TaxResidencyRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class TaxResidenciesChangeRemoteDataSource @Inject constructor(private val taxResidenciesChangeApi: TaxResidenciesChangeApi) : TaxResidenciesChangeDataSource {
    override fun getTaxResidencies(): Single<List<RemoteSettingsModel.TaxResidency>> =
        taxResidenciesChangeApi.getTaxResidencies().map { it.map { taxResidency -> taxResidency.mapToTaxResidency() } }

    /**
     * Sends one TaxResidencyRequest built from tin and countryCode, in that order, and maps the
     * response list the same way as getTaxResidencies.
     */
    override fun addTaxResidencies(tin: String, countryCode: String): Single<List<RemoteSettingsModel.TaxResidency>> =
        taxResidenciesChangeApi.addTaxResidency(TaxResidencyRequest(tin, countryCode))
            .map { it.map { taxResidency -> taxResidency.mapToTaxResidency() } }

    override fun deleteTaxResidencies(countryCode: String): Completable =
        taxResidenciesChangeApi.deleteTaxResidency(countryCode)
}
