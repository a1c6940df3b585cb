package de.lanrovo.domain.repository.user;

import de.lanrovo.common.feature.models.Region;
import de.lanrovo.common.feature.settings.domain.TaxResidency;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Tax residencies. Adding takes a tax id and a Region and returns a list of TaxResidency. Deleting
 * removes the residency for a Region rather than by an id string.
 */
public interface TaxResidenciesRepository {

    /**
     * Adds new tax residencies and returns list of {@link TaxResidency}
     *
     * @param taxId    Tax Identification Identifier
     * @param country  Region of resident country
     * @return Single with list of {@link TaxResidency}
     */
    Single<List<TaxResidency>> addTaxResidencies(
            String taxId,
            Region country
    );

    /**
     * Removes the tax residency of the given country
     *
     * @param taxResidentId Region of resident country
     * @return Completable
     */
    Completable deleteTaxResidencies(Region taxResidentId);

    /**
     * Get a list of tax residencies and the associated tax identification numbers.
     *
     * @return Single with list of {@link TaxResidency}
     */
    Single<List<TaxResidency>> getTaxResidencies();
}
