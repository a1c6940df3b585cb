/*
 * Provides one JurisdictionUseCase, built as AllJurisdictionsUseCase and held once per component.
 * The same object is also handed out under the getter and setter interfaces, so code using either
 * interface works on one shared instance.
 */
package de.lanrovo.app.ui.registration.di

import de.lanrovo.common.feature.domain.registration.AllJurisdictionsUseCase
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.common.feature.domain.registration.JurisdictionSetterUseCase
import de.lanrovo.common.feature.domain.registration.JurisdictionUseCase

import javax.inject.Singleton
import dagger.Provides
import dagger.Module

@Module
class JurisdictionModule {
    @Provides
    @Singleton
    fun provideJurisdictionUseCase(): JurisdictionUseCase = AllJurisdictionsUseCase()

    /**
     * This provider has no scope of its own, but it returns the singleton, so every getter or
     * setter injection receives the identical object.
     */
    @Provides
    fun provideJurisdictionGetterUseCase(jurisdictionUseCase: JurisdictionUseCase): JurisdictionGetterUseCase = jurisdictionUseCase

    @Provides
    fun provideJurisdictionSetterUseCase(jurisdictionUseCase: JurisdictionUseCase): JurisdictionSetterUseCase = jurisdictionUseCase
}
