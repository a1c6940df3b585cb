package de.lanrovo.domain.repository.user;

import de.lanrovo.domain.model.user.TaxInformation;

import io.reactivex.rxjava3.core.Single;

/**
 * Reads the current tax information once per subscription.
 */
public interface TaxInformationRepository {

    /**
     * Get the current tax information
     *
     * @return Single with {@link TaxInformation}
     */
    Single<TaxInformation> getTaxInformationOverview();
}
