/*
 * Dagger module for the stock history screen. It builds a compact number formatter from app
 * resources and the default locale, and reads the instrument id from the fragment's arguments
 * under the name "instrumentId". It also registers StockHistoryViewModel in the view model map.
 */
package de.lanrovo.app.ui.stockhistory.di

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import de.lanrovo.app.ui.stockhistory.StockHistoryFragment
import de.lanrovo.presentation.utils.AndroidNumberAbbreviationFormatterProvider
import de.lanrovo.presentation.utils.CompactNumberFormatter
import de.lanrovo.presentation.viewmodels.stockhistory.StockHistoryViewModel
import java.util.Locale
import javax.inject.Named
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Module

@Module
class StockHistoryFragmentModule {

    /**
     * There is no scope annotation, so the default locale is read again each time a formatter is
     * built.
     */
    @Provides
    fun provideLocale(): Locale = Locale.getDefault()

    @Provides
    fun provideCompactNumberFormatter(
        resources: Resources,
        locale: Locale,
    ): CompactNumberFormatter = CompactNumberFormatter(
        AndroidNumberAbbreviationFormatterProvider(resources),
        locale
    )

    @Provides
    @Named("instrumentId")
    fun provideInstrumentId(stockHistoryFragment: StockHistoryFragment): String {
        // requireArguments throws IllegalStateException if the fragment has no arguments, so the
        // fragment must be created with its arguments Bundle already set.
        return StockHistoryFragment.getInstrumentId(stockHistoryFragment.requireArguments())
    }

    /**
     * Keying by class lets a map-based factory find this view model when a screen asks for
     * StockHistoryViewModel.
     */
    @Provides
    @IntoMap
    @ViewModelKey(StockHistoryViewModel::class)
    fun bindViewModel(stocksHistoryViewModel: StockHistoryViewModel): ViewModel = stocksHistoryViewModel
}
