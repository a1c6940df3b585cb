/*
 * Adds ChangeAddressViewModel to Dagger's ViewModel map under its own class key, so a factory
 * reading that map builds it from a GetFlagUrl and a JurisdictionGetterUseCase.
 */
package de.lanrovo.app.ui.settings.manualaddress.di

import androidx.lifecycle.ViewModel
import de.lanrovo.app.ui.settings.manualaddress.ChangeAddressViewModel
import de.lanrovo.common.feature.domain.registration.JurisdictionGetterUseCase
import de.lanrovo.domain.interactor.assets.GetFlagUrl
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class ChangeAddressModule {

  /**
   * Unscoped, so Dagger runs this for every request of the map entry and each request gets a new
   * view model.
   */
  @Provides
  @IntoMap
  @ViewModelKey(ChangeAddressViewModel::class)
  fun provideChangeManualAddressViewModel(
      getFlagUrl: GetFlagUrl,
      jurisdictionGetterUseCase: JurisdictionGetterUseCase,
  ): ViewModel = ChangeAddressViewModel(getFlagUrl, jurisdictionGetterUseCase)
}
