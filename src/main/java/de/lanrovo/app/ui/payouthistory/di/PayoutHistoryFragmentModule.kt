/*
 * Dagger module that supplies PayoutHistoryViewModel with the instrument id and type read from the
 * fragment's arguments, and registers that ViewModel in the map keyed by ViewModel class.
 */
package de.lanrovo.app.ui.payouthistory.di

import androidx.lifecycle.ViewModel

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

import de.lanrovo.app.ui.payouthistory.PayoutHistoryFragment
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.domain.model.instrument.InstrumentType
import de.lanrovo.presentation.viewmodels.payouthistory.PayoutHistoryViewModel

import javax.inject.Named

@Module
class PayoutHistoryFragmentModule {
    /**
     * The name qualifier lets this String be injected separately from any other String binding.
     */
    @Named("instrumentId")
    @Provides
    fun provideInstrumentId(fragment: PayoutHistoryFragment): String =
        PayoutHistoryFragment.getInstrumentId(fragment.requireArguments())

    @Provides
    fun provideInstrumentType(fragment: PayoutHistoryFragment): InstrumentType =
        PayoutHistoryFragment.getInstrumentType(fragment.requireArguments())

    @Provides
    @IntoMap
    @ViewModelKey(PayoutHistoryViewModel::class)
    fun bindViewModel(payoutHistoryViewModel: PayoutHistoryViewModel): ViewModel = payoutHistoryViewModel
}
