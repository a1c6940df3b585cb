package de.lanrovo.data.datasources.user;

import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel;

import io.reactivex.rxjava3.core.Single;

/**
 * Fetches the tax information overview once as a Single TaxOverview, emitting it or failing.
 */
public interface TaxInformationDataSource {

    Single<RemoteSettingsModel.TaxOverview> getTaxInformationOverview();
}
