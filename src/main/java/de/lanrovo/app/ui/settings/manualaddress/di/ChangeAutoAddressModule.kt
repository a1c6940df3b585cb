/*
 * Configures the shared AddressViewModel flow for the settings screen. It supplies a
 * ChangeAddressNavigator, ChangeAddressTranslations and a tracker that records nothing. The
 * injected AddressViewModel is then placed in the ViewModel map, so that flow uses these settings
 * bindings.
 */
package de.lanrovo.app.ui.settings.manualaddress.di

import androidx.lifecycle.ViewModel
import de.lanrovo.app.ui.registration.address.AddressClickTracker
import de.lanrovo.app.ui.registration.address.AddressNavigator
import de.lanrovo.app.ui.registration.address.AddressTranslations
import de.lanrovo.app.ui.settings.manualaddress.ChangeAddressNavigator
import de.lanrovo.app.ui.settings.manualaddress.ChangeAddressTranslations
import de.lanrovo.presentation.viewmodels.address.AddressViewModel
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class ChangeAutoAddressModule {

  @Provides
  fun provideNavigator(): AddressNavigator = ChangeAddressNavigator()

  /**
   * Delegates to the private object below, so manual entry clicks on this screen produce no
   * tracking event.
   */
  @Provides
  fun provideTracking(): AddressClickTracker = this.noTracking()

  @Provides
  fun provideTranslations(): AddressTranslations = ChangeAddressTranslations()

  /**
   * Takes the AddressViewModel Dagger built from the bindings above and returns it unchanged under
   * its class key.
   */
  @Provides
  @IntoMap
  @ViewModelKey(AddressViewModel::class)
  fun provideViewModel(viewModel: AddressViewModel): ViewModel =
      viewModel

  // Tracker that reports a fixed screen name and ignores manual entry clicks
  private fun noTracking(): AddressClickTracker =
      object : AddressClickTracker {
        // Fixed string, so every instance reports this screen name.
        override fun getScreenName(): String = "ChangeAutoAddressFragment"

        override fun manualEntryClicked() {}
      }
}
