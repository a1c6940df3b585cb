/*
 * Wires the intro screen for Dagger. It builds the intro data use case from its four data sources.
 * It then registers the intro view model in the view-model map, with that use case plus tracking
 * and data-collection dependencies.
 */
package de.lanrovo.kyc.fourthline.presentation.intro.di

import androidx.lifecycle.ViewModel

import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.coreandroid.tracking.SimpleTrackingManager
import de.lanrovo.domain.repository.user.RegistrationRepository
import de.lanrovo.kyc.fourthline.domain.FourthlineDataCollectionRepository
import de.lanrovo.kyc.fourthline.domain.FourthlineStartRepository
import de.lanrovo.kyc.fourthline.domain.SupportedDocumentsRepository
import de.lanrovo.kyc.fourthline.presentation.intro.FourthlineIntroViewModel
import de.lanrovo.kyc.fourthline.presentation.intro.IntroDataUseCase
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
internal class FourthlineIntroModule {

    /**
     * Unscoped, so Dagger builds a new use case each time one is requested, including for every
     * view model built below.
     */
    @Provides
    fun provideIntroDateUseCase(
        jurisdictionGetterUseCase: JurisdictionGetterUseCase,
        startRepository: FourthlineStartRepository,
        registrationRepository: RegistrationRepository,
        supportedDocumentsRepository: SupportedDocumentsRepository
    ): IntroDataUseCase {
        return IntroDataUseCase(
            jurisdictionGetterUseCase = jurisdictionGetterUseCase,
            startRepository = startRepository,
            registrationRepository = registrationRepository,
            supportedDocumentsRepository = supportedDocumentsRepository
        )
    }

    @Provides
    @IntoMap
    @ViewModelKey(FourthlineIntroViewModel::class)
    fun bindViewModel(
        trackingManager: SimpleTrackingManager,
        introDataUseCase: IntroDataUseCase,
        dataCollectionRepository: FourthlineDataCollectionRepository
    ): ViewModel {
        return FourthlineIntroViewModel(
            trackingManager = trackingManager,
            introDataUseCase = introDataUseCase,
            dataCollectionRepository = dataCollectionRepository
        )
    }
}
