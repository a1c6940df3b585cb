/*
 * Dagger module that builds the environment and version-check use cases, each from the one
 * repository it needs; the graph must supply EnvironmentRepository and PreferenceRepository.
 */
package de.lanrovo.common.di

import de.lanrovo.common.feature.domain.environment.EnvironmentRepository
import de.lanrovo.common.feature.domain.environment.GetEnvironmentUseCase
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.common.feature.domain.version.VersionCheckUseCase
import dagger.Module
import dagger.Provides

/**
 * Provides the common use cases.
 */
@Module
class CommonUseCasesModule {

    /**
     * Has no scope annotation, so Dagger creates a new use case for each injection.
     */
    @Provides
    fun provideGetEnvironmentUseCase(
        environmentRepository: EnvironmentRepository,
    ) = GetEnvironmentUseCase(environmentRepository = environmentRepository)

    @Provides
    fun provideVersionCheckUseCase(
        preferenceRepository: PreferenceRepository,
    ) = VersionCheckUseCase(preferenceRepository = preferenceRepository)
}
