package de.lanrovo.app.ui.trade.review

import androidx.lifecycle.ViewModel
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator
import de.lanrovo.presentation.viewmodels.trade.review.TradeReviewViewModel
import dagger.Provides
import dagger.Module

@Module
class TradeReviewModule {

    @Provides
    fun providesViewModel(viewModel: TradeReviewViewModel): ViewModel {
        return viewModel
    }

    /**
     * Creates a new authenticator on every call, so no instance is shared.
     */
    @Provides
    fun providesBiometricAuthenticator(): BiometricAuthenticator {
        return BiometricAuthenticator()
    }

}
