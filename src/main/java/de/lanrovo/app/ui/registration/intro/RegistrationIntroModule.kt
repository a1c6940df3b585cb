package de.lanrovo.app.ui.registration.intro

import android.content.Context
import androidx.lifecycle.ViewModel
import de.lanrovo.common.feature.domain.preferences.PreferenceRepository
import de.lanrovo.presentation.viewmodels.registration.intro.GetCustomerCountryUseCase
import de.lanrovo.presentation.viewmodels.registration.intro.RegistrationIntroViewModel

class RegistrationIntroModule {

    /**
     * Builds the use case from the given context and preference repository.
     */
    fun bindCountryLookupService(
        context: Context,
        preferenceRepository: PreferenceRepository
    ): GetCustomerCountryUseCase = GetCustomerCountryUseCase(context, preferenceRepository)

    /**
     * Returns the same instance, only typed as ViewModel.
     */
    fun bindRegistrationIntroViewModel(viewModel: RegistrationIntroViewModel): ViewModel = viewModel
}
