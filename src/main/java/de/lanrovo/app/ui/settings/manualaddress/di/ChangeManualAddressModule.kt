/*
 * Wires the manual address form for the settings flow. ChangeManualSubmitAddressUseCase is built
 * over AddressChangeRepository and passed, together with validation, jurisdiction, flag, error
 * tracking and account reset dependencies, into a ManualAddressViewModel stored in the ViewModel
 * map. Separately, ManualAddressPresenter gets the settings-specific navigator and tracker plus
 * the shared error dialog creator and app navigator. None of these providers is scoped, so each
 * injection builds new instances.
 */
package de.lanrovo.app.ui.settings.manualaddress.di

import androidx.lifecycle.ViewModel
import de.lanrovo.app.core.navigation.AppNavigator
import de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressNavigator
import de.lanrovo.app.ui.settings.manualaddress.ChangeManualAddressTracker
import de.lanrovo.app.ui.shared.manualaddress.ManualAddressPresenter
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.coreandroid.ErrorDialogCreator
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import de.lanrovo.domain.repository.user.AddressChangeRepository
import de.lanrovo.presentation.viewmodels.address.ResetAccountUseCase
import de.lanrovo.presentation.viewmodels.manualaddress.AddressValidator
import de.lanrovo.presentation.viewmodels.manualaddress.ChangeManualSubmitAddressUseCase
import de.lanrovo.presentation.viewmodels.manualaddress.ManualAddressViewModel
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class ChangeManualAddressModule {

  /**
   * With no scope, this navigator is not shared with other injection points, so it should hold no
   * state that must survive between them.
   */
  @Provides
  fun provideNavigator(): ChangeManualAddressNavigator = ChangeManualAddressNavigator()

  /**
   * This is the only place that ties submission to AddressChangeRepository. Changing it changes
   * where every address submitted from this settings screen is sent.
   */
  @Provides
  fun provideNetworkUseCase(
      addressChangeRepository: AddressChangeRepository
  ): ChangeManualSubmitAddressUseCase {
    return ChangeManualSubmitAddressUseCase(addressChangeRepository)
  }

  /**
   * Whatever this method returns under the ManualAddressViewModel key is what the shared manual
   * address screen receives here.
   */
  @Provides
  @IntoMap
  @ViewModelKey(ManualAddressViewModel::class)
  fun provideChangeManualAddressViewModel(
      trackErrorEventUseCase: TrackErrorEventUseCase,
      getFlagUrlUseCase: GetFlagUrl,
      submitAddressUseCaseCase: ChangeManualSubmitAddressUseCase,
      jurisdictionGetterUseCase: JurisdictionGetterUseCase,
      addressValidator: AddressValidator,
      resetAccountUseCase: ResetAccountUseCase,
  ): ViewModel {
    // The arguments are positional, so they must stay in the constructor's order. Otherwise
    // swapping two parameters of the same type would still compile.
    return ManualAddressViewModel(
        trackErrorEventUseCase,
        getFlagUrlUseCase,
        submitAddressUseCaseCase,
        jurisdictionGetterUseCase,
        addressValidator,
        resetAccountUseCase)
  }

  @Provides
  fun provideTracker(): ChangeManualAddressTracker = ChangeManualAddressTracker()

  /**
   * Builds the presenter from the navigator and tracker provided above, so settings-specific
   * navigation and tracking reach the shared presenter.
   */
  @Provides
  fun providePresenter(
      navigator: ChangeManualAddressNavigator,
      errorDialogCreator: ErrorDialogCreator,
      tracker: ChangeManualAddressTracker,
      appNavigator: AppNavigator,
  ): ManualAddressPresenter {
    return ManualAddressPresenter(
        tracker,
        navigator,
        errorDialogCreator,
        appNavigator)
  }
}
