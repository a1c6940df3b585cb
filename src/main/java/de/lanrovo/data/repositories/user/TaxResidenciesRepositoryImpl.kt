/*
 * Reads, adds and deletes tax residencies through a remote data source. Region values go out as
 * their rawValue, and list responses come back as TaxResidency lists. Adding returns the updated
 * list, while deleting returns only a Completable with no list.
 */
package de.lanrovo.data.repositories.user

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.feature.settings.domain.TaxResidency
import de.lanrovo.data.datasources.user.TaxResidenciesChangeDataSource
import de.lanrovo.data.mapper.mapToTaxResidencyList
import de.lanrovo.domain.repository.user.TaxResidenciesRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TaxResidenciesRepositoryImpl @Inject constructor(
    private val taxResidenciesChangeRemoteDataSource: TaxResidenciesChangeDataSource
) : TaxResidenciesRepository {

    override fun getTaxResidencies(): Single<List<TaxResidency>> =
        taxResidenciesChangeRemoteDataSource.getTaxResidencies().map { it.mapToTaxResidencyList() }

    override fun addTaxResidencies(tin: String, region: Region): Single<List<TaxResidency>> =
        taxResidenciesChangeRemoteDataSource.addTaxResidencies(tin, region.rawValue).map { it.mapToTaxResidencyList() }

    override fun deleteTaxResidencies(region: Region): Completable =
        taxResidenciesChangeRemoteDataSource.deleteTaxResidencies(region.rawValue)
}
