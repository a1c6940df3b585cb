package de.lanrovo.app.ui.trade.review

import androidx.lifecycle.ViewModel
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator
import de.lanrovo.presentation.viewmodels.trade.review.TradeReviewViewModel

class TradeReviewModule {

    fun providesViewModel(viewModel: TradeReviewViewModel): ViewModel {
        return viewModel
    }

    /**
     * Creates a new authenticator on every call, so no instance is shared.
     */
    fun providesBiometricAuthenticator(): BiometricAuthenticator {
        return BiometricAuthenticator()
    }

}
