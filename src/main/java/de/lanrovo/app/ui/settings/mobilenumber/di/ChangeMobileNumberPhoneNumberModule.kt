/*
 * Registers ChangePhoneNumberViewModel in a Dagger map of ViewModel bindings under its own class
 * key, so a factory that reads that map can create it by class.
 */
package de.lanrovo.app.ui.settings.mobilenumber.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.phonenumber.ChangePhoneNumberViewModel
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class ChangeMobileNumberPhoneNumberModule {
    @Provides
    @IntoMap
    @ViewModelKey(ChangePhoneNumberViewModel::class)
    fun provideChangePhoneNumberViewModel(viewModel: ChangePhoneNumberViewModel): ViewModel = viewModel
}
