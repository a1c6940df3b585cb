/*
 * Registers TradeReviewViewModel in the class-keyed ViewModel map and supplies the
 * BiometricAuthenticator for this graph.
 */
package de.lanrovo.app.ui.trade.review

import androidx.lifecycle.ViewModel
import de.lanrovo.coreandroid.biometrics.BiometricAuthenticator
import de.lanrovo.presentation.viewmodels.trade.review.TradeReviewViewModel
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class TradeReviewModule {

    @Provides
    @IntoMap
    @ViewModelKey(TradeReviewViewModel::class)
    fun providesViewModel(viewModel: TradeReviewViewModel): ViewModel {
        return viewModel
    }

    @Provides
    fun providesBiometricAuthenticator(): BiometricAuthenticator {
        // Built with no arguments and no scope, so each injection point gets its own instance.
        return BiometricAuthenticator()
    }

}
