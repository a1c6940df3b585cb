package de.lanrovo.domain.repository.user;

import io.reactivex.rxjava3.core.Completable;

/**
 * Submits a new tax id for approval and only completes or fails.
 */
public interface TaxIdChangeRepository
{
    /**
     * Submit new tax identification number form users profile for approval
     *
     * @param taxIdKey              New tax identification number for user
     * @return Completable
     */
    Completable setNewTaxId(String taxIdKey);
}
