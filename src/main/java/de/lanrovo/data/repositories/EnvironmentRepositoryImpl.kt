/*
 * Serves the Environment held by the injected EnvironmentDataSource. Nothing is cached here, so
 * each call reflects whatever that data source holds at that moment.
 */
package de.lanrovo.data.repositories

import de.lanrovo.common.feature.domain.environment.Environment
import de.lanrovo.common.feature.domain.environment.EnvironmentRepository
import de.lanrovo.data.datasources.user.EnvironmentDataSource

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EnvironmentRepositoryImpl @Inject constructor(
    private val environmentStorageDataSource: EnvironmentDataSource
) : EnvironmentRepository {

    override fun getEnvironment(): Environment =
        environmentStorageDataSource.environment
}
