package de.lanrovo.data.datasources.user;

import io.reactivex.rxjava3.core.Completable;

/**
 * Submits a new tax id number, completing without a value or failing.
 */
public interface TaxIdChangeDataSource {

    Completable setNewTaxId(String taxIdNumber);
}
