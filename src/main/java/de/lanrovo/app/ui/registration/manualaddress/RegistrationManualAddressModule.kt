/*
 * Wires the manual address screen of registration. It binds the shared ManualAddressViewModel and
 * ManualAddressPresenter to registration-specific collaborators: a navigator, a click tracker, and
 * a submit use case built on SendAddressUseCase. Both view models go into the multibound ViewModel
 * map, which is where RegistrationManualAddressFragment's factory gets them. The presenter is
 * given the registration tracker and navigator, which is what separates this flow from other users
 * of the shared screen.
 */
package de.lanrovo.app.ui.registration.manualaddress

import androidx.lifecycle.ViewModel

import de.lanrovo.app.core.navigation.AppNavigator
import de.lanrovo.app.ui.shared.manualaddress.ManualAddressPresenter
import de.lanrovo.common.core.tracking.interactor.TrackClickEventUseCase
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.domain.interactor.registration.address.SendAddressUseCase
import de.lanrovo.presentation.viewmodels.address.ResetAccountUseCase
import de.lanrovo.presentation.viewmodels.manualaddress.AddressValidator
import de.lanrovo.presentation.viewmodels.manualaddress.ManualAddressViewModel
import de.lanrovo.presentation.viewmodels.manualaddress.RegistrationManualAddressViewModel
import de.lanrovo.presentation.viewmodels.manualaddress.RegistrationSubmitAddressUseCase
import de.lanrovo.presentation.viewmodels.manualaddress.SubmitAddressUseCase
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class RegistrationManualAddressModule {

    /**
     * This binding is unscoped, so each injection site gets a new navigator.
     */
    @Provides
    fun provideNavigator(): RegistrationManualAddressNavigator = RegistrationManualAddressNavigator()

    /**
     * Binds the generic SubmitAddressUseCase to the registration variant, so the shared view model
     * sends the address through SendAddressUseCase.
     */
    @Provides
    fun provideSubmitAddressUseCase(
        sendAddressUseCase: SendAddressUseCase
    ): SubmitAddressUseCase =
        RegistrationSubmitAddressUseCase(sendAddressUseCase)

    /**
     * Built by hand rather than by constructor injection, so it picks up the SubmitAddressUseCase
     * bound above. The six arguments are passed in the order the constructor declares them.
     */
    @Provides
    @IntoMap
    @ViewModelKey(ManualAddressViewModel::class)
    fun provideManualAddressViewModel(
        trackErrorEventUseCase: TrackErrorEventUseCase,
        getFlagUrlUseCase: GetFlagUrl,
        submitAddressUseCase: SubmitAddressUseCase,
        jurisdictionGetterUseCase: JurisdictionGetterUseCase,
        addressValidator: AddressValidator,
        resetAccountUseCase: ResetAccountUseCase
    ): ViewModel {
        return ManualAddressViewModel(
            trackErrorEventUseCase,
            getFlagUrlUseCase,
            submitAddressUseCase,
            jurisdictionGetterUseCase,
            addressValidator,
            resetAccountUseCase
        )
    }

    /**
     * Needs only the jurisdiction getter, and the fragment uses it only for the help-center link.
     */
    @Provides
    @IntoMap
    @ViewModelKey(RegistrationManualAddressViewModel::class)
    fun provideRegistrationManualAddressViewModel(
        jurisdictionGetterUseCase: JurisdictionGetterUseCase
    ): ViewModel =
        RegistrationManualAddressViewModel(jurisdictionGetterUseCase)

    @Provides
    fun provideTracker(
        trackClickEventUseCase: TrackClickEventUseCase
    ): RegistrationManualAddressTracker =
        RegistrationManualAddressTracker(trackClickEventUseCase)

    /**
     * The trailing comma is allowed by Kotlin. The presenter combines the registration tracker and
     * navigator with the shared error dialog creator and the app navigator.
     */
    @Provides
    fun providePresenter(
        tracker: RegistrationManualAddressTracker,
        navigator: RegistrationManualAddressNavigator,
        errorDialogCreator: ErrorDialogCreator,
        appNavigator: AppNavigator,
    ): ManualAddressPresenter {
        return ManualAddressPresenter(tracker, navigator, errorDialogCreator, appNavigator)
    }
}
