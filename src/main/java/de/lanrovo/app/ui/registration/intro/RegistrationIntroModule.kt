/*
 * Registers the Dagger bindings for the registration intro screen. GetCustomerCountryUseCase is
 * built from the context and the preference repository. The view model is added to a multibound
 * map under its class key, where a ViewModel factory can find it.
 */
package de.lanrovo.app.ui.registration.intro

import android.content.Context
import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.presentation.viewmodels.registration.intro.GetCustomerCountryUseCase
import de.lanrovo.presentation.viewmodels.registration.intro.RegistrationIntroViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class RegistrationIntroModule {

    @Provides
    fun bindCountryLookupService(
        context: Context,
        preferenceRepository: PreferenceRepository
    ): GetCustomerCountryUseCase = GetCustomerCountryUseCase(context, preferenceRepository)

    /**
     * Adds the injected view model to the ViewModel map, keyed by RegistrationIntroViewModel.
     */
    @Provides
    @IntoMap
    @ViewModelKey(RegistrationIntroViewModel::class)
    fun bindRegistrationIntroViewModel(viewModel: RegistrationIntroViewModel): ViewModel = viewModel
}
