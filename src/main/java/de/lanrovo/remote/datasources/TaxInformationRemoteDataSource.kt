/*
 * Loads the tax information overview through the injected TaxInformationApi and converts it with
 * mapToTaxOverview. The result is RemoteSettingsModel.TaxOverview, a type from the settings
 * feature module rather than the data layer.
 */
package de.lanrovo.remote.datasources

import de.lanrovo.common.feature.settings.api.mapToTaxOverview
import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel
import de.lanrovo.data.datasources.user.TaxInformationDataSource
import de.lanrovo.remote.apis.TaxInformationApi
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class TaxInformationRemoteDataSource @Inject constructor(
    private val taxInformationApi: TaxInformationApi,
) : TaxInformationDataSource {

    override fun getTaxInformationOverview(): Single<RemoteSettingsModel.TaxOverview> =
        taxInformationApi.getTaxInformation().map { it.mapToTaxOverview() }
}
