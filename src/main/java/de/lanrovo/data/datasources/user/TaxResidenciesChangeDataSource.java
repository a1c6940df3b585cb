package de.lanrovo.data.datasources.user;

import de.lanrovo.common.feature.settings.api.models.remote.RemoteSettingsModel;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Lists, adds and deletes tax residencies by country code; adding also takes a tax id and, like
 * the getter, emits a list of TaxResidency, while deleting only completes.
 */
public interface TaxResidenciesChangeDataSource {

    Single<List<RemoteSettingsModel.TaxResidency>> getTaxResidencies();

    Single<List<RemoteSettingsModel.TaxResidency>> addTaxResidencies(String countryCode, String taxId);

    Completable deleteTaxResidencies(String countryCode);
}
