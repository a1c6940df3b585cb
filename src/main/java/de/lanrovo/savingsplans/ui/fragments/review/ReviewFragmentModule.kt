/*
 * Adds ReviewViewModel to the Dagger ViewModel map under its own class key and supplies the review
 * screen's biometric authenticator.
 */
package de.lanrovo.savingsplans.ui.fragments.review

import androidx.lifecycle.ViewModel

import dagger.Module
import dagger.Provides

import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator
import de.lanrovo.savingsplans.presentation.review.ReviewViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class ReviewFragmentModule {

    @Provides
    @IntoMap
    @ViewModelKey(ReviewViewModel::class)
    fun providesViewModel(viewModel: ReviewViewModel): ViewModel {
        return viewModel
    }

    /**
     * Has no scope annotation, so each injection point receives a new BiometricAuthenticator.
     */
    @Provides
    fun providesBiometricAuthenticator(): BiometricAuthenticator {
        return BiometricAuthenticator()
    }

}
