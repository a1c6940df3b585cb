/*
 * Dagger module for the V2 instrument screen. It builds a compact number formatter from Android
 * resources and the default locale, and passes that formatter together with the feature flag
 * provider into the metrics mapper. It also exposes the fragment's instrument id under a name and
 * adds the V2 view model to a multibound map keyed by its class.
 */
package de.lanrovo.app.ui.instrumentV2.di

import android.content.res.Resources

import androidx.lifecycle.ViewModel

import de.lanrovo.app.ui.instrumentV2.InstrumentFragmentV2
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.presentation.utils.AndroidNumberAbbreviationFormatterProvider
import de.lanrovo.presentation.utils.CompactNumberFormatter
import de.lanrovo.presentation.viewmodels.instrument.InstrumentMetricsMapper
import de.lanrovo.presentation.viewmodels.instrumentV2.InstrumentViewModelV2

import java.util.Locale

import javax.inject.Named
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Module

@Module
class InstrumentFragmentModuleV2 {
    @Provides
    fun provideInstrumentStockAndFundMetricsMapper(
        compactNumberFormatter: CompactNumberFormatter,
        featureFlagProvider: FeatureFlagProvider
    ): InstrumentMetricsMapper {
        return InstrumentMetricsMapper(compactNumberFormatter, featureFlagProvider)
    }

    @Provides
    fun provideCompactNumberFormatter(resources: Resources): CompactNumberFormatter {
        return CompactNumberFormatter(AndroidNumberAbbreviationFormatterProvider(resources), Locale.getDefault())
    }

    @Provides
    @Named("instrumentId")
    fun provideInstrumentId(instrumentFragmentV2: InstrumentFragmentV2): String {
        // The id comes from the fragment's arguments, and requireArguments throws if the fragment
        // was created without any, so it must always be built with arguments.
        return InstrumentFragmentV2.getInstrumentId(instrumentFragmentV2.requireArguments())
    }

    @Provides
    @IntoMap
    @ViewModelKey(InstrumentViewModelV2::class)
    fun bindViewModel(instrumentViewModelV2: InstrumentViewModelV2): ViewModel {
        return instrumentViewModelV2
    }
}
