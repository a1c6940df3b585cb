/*
 * Sets a new tax ID by handing the string straight to the remote data source and returning its
 * Completable, with no mapping or checks here.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.data.datasources.user.TaxIdChangeDataSource
import de.lanrovo.domain.repository.user.TaxIdChangeRepository

import io.reactivex.rxjava3.core.Completable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TaxIdChangeRepositoryImpl @Inject constructor(
    private val taxIdChangeRemoteDataSource: TaxIdChangeDataSource,
) : TaxIdChangeRepository {

    override fun setNewTaxId(taxId: String): Completable {
        return taxIdChangeRemoteDataSource.setNewTaxId(taxId)
    }
}
