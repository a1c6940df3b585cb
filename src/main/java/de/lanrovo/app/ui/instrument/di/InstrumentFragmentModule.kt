/*
 * Dagger bindings for the instrument screen. The four ViewModels go into a map keyed by class, so
 * a map-based factory can build them. The other providers build values from the injected
 * InstrumentFragment or from Resources. Instrument id and screen type come from the fragment's
 * arguments and the review manager from its host activity, so injection needs arguments set and,
 * for the review manager, an attached fragment. Three cell ViewModel providers each wrap a
 * ViewModelProvider over the fragment, and no method carries a scope annotation, so each injection
 * point gets a fresh object.
 */
package de.lanrovo.app.ui.instrument.di

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import de.lanrovo.app.ui.instrument.InstrumentFragment
import de.lanrovo.common.feature.flag.FeatureFlagProvider
import de.lanrovo.presentation.utils.AndroidNumberAbbreviationFormatterProvider
import de.lanrovo.presentation.utils.CompactNumberFormatter
import de.lanrovo.presentation.utils.CurrencyTextFormatter
import de.lanrovo.presentation.viewmodels.instrument.InstrumentEntryViewModelFactory
import de.lanrovo.presentation.viewmodels.instrument.InstrumentHeaderViewModel
import de.lanrovo.presentation.viewmodels.instrument.InstrumentMetricsMapper
import de.lanrovo.presentation.viewmodels.instrument.InstrumentScreenType
import de.lanrovo.presentation.viewmodels.instrument.InstrumentViewModel
import de.lanrovo.presentation.viewmodels.instrument.InstrumentWatchListViewModel
import de.lanrovo.presentation.viewmodels.instrument.similarstock.SimilarStockPriceViewModelFactory
import de.lanrovo.presentation.viewmodels.instrument.similarstock.SimilarStockPriceViewModelProvider
import de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement.UserEngagementViewModel
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellViewModelProvider
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderViewModelFactory
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelFactory
import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelProvider
import java.util.Locale
import javax.inject.Named
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class InstrumentFragmentModule {

    @Provides
    @IntoMap
    @ViewModelKey(InstrumentHeaderViewModel::class)
    fun bindHeaderViewModel(instrumentHeaderViewModel: InstrumentHeaderViewModel): ViewModel = instrumentHeaderViewModel
    @Provides
    @IntoMap
    @ViewModelKey(UserEngagementViewModel::class)
    fun bindUserEngagementViewModel(viewModel: UserEngagementViewModel): ViewModel = viewModel
    @Provides
    @IntoMap
    @ViewModelKey(InstrumentViewModel::class)
    fun bindViewModel(instrumentViewModel: InstrumentViewModel): ViewModel = instrumentViewModel
    @Provides
    @IntoMap
    @ViewModelKey(InstrumentWatchListViewModel::class)
    fun bindWatchListViewModel(watchListViewModel: InstrumentWatchListViewModel): ViewModel = watchListViewModel

    /**
     * This provider is unscoped, so every consumer gets its own CurrencyTextFormatter over the
     * same Resources.
     */
    @Provides
    fun currencyFormatter(resources: Resources) = CurrencyTextFormatter(resources)

    /**
     * Injects the instrument id as a [String].
     *
     * @param instrumentFragment A reference to the [InstrumentFragment] this provider is provided
     *   for.
     * @return The injected instrument id argument.
     * @throws IllegalArgumentException if it is missing.
     */
    @Provides
    @Named("instrumentId")
    fun provideInstrumentId(instrumentFragment: InstrumentFragment): String {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle
        // at all. Only a bundle that lacks the id reaches the IllegalArgumentException below.
        return InstrumentFragment.getInstrumentId(instrumentFragment.requireArguments())
            ?: throw IllegalArgumentException("Instrument Id missing")
    }

    /**
     * Injects the [InstrumentScreenType].
     *
     * @param instrumentFragment A reference to the [InstrumentFragment] this provider is provided
     *   for.
     * @return The injected [InstrumentScreenType] argument
     */
    @Provides
    fun provideInstrumentScreenType(
        instrumentFragment: InstrumentFragment,
    ): InstrumentScreenType {
        // This reads the same bundle as the instrument id, so it has the same precondition that
        // arguments are set before injection.
        return InstrumentFragment.getInstrumentScreenType(instrumentFragment.requireArguments())
    }

    /**
     * Injects a [ViewModelProvider] that uses [InstrumentEntryViewModelFactory].
     *
     * @param fragment A reference to the [InstrumentFragment] this provider is provided for.
     * @param instrumentEntryViewModelFactory The [InstrumentEntryViewModelFactory]
     * @return The [ViewModelProvider] for the instrument entry view model.
     */
    @Provides
    @Named("instrumentEntryViewModelProvider")
    fun providePortfolioInstrumentEntryViewModelProvider(
        fragment: InstrumentFragment,
        instrumentEntryViewModelFactory: InstrumentEntryViewModelFactory,
    ): ViewModelProvider {
        // The provider is backed by the fragment's ViewModelStore, so ViewModels created through
        // it live as long as the fragment and survive configuration changes. A provider from a
        // later call reaches the same stored instances.
        return ViewModelProvider(fragment, instrumentEntryViewModelFactory)
    }

    @Provides
    fun providesReviewManager(fragment: InstrumentFragment): ReviewManager {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // binding can only be resolved after attachment.
        return ReviewManagerFactory.create(fragment.requireActivity())
    }

    @Provides
    fun provideCompactNumberFormatter(resources: Resources): CompactNumberFormatter {

        val provider = AndroidNumberAbbreviationFormatterProvider(resources)
        // The default locale is captured once, when the formatter is built. A later locale change
        // only reaches formatters provided after it.
        val locale = Locale.getDefault()

        return CompactNumberFormatter(provider, locale)
    }

    /**
     * The mapper receives the formatter built by the provider above, with its abbreviation
     * resources and its locale snapshot.
     */
    @Provides
    fun provideInstrumentStockAndFundMetricsMapper(
        compactNumberFormatter: CompactNumberFormatter,
        featureFlagProvider: FeatureFlagProvider,
    ): InstrumentMetricsMapper =
        InstrumentMetricsMapper(
            compactNumberFormatter = compactNumberFormatter,
            featureFlagProvider = featureFlagProvider,
        )

    @Provides
    fun provideOrderManagerEntryViewModelProvider(
        fragment: InstrumentFragment,
        viewModelFactory: OpenOrderViewModelFactory,
    ): OpenOrderCellViewModelProvider {
        // run wraps the fragment-backed ViewModelProvider, built with the open order factory, in
        // the typed provider that the cells use.
        return ViewModelProvider(fragment, viewModelFactory).run {
            OpenOrderCellViewModelProvider(this)
        }
    }

    @Provides
    fun provideSavingsPlanViewModelProvider(
        fragment: InstrumentFragment,
        viewModelFactory: SavingsPlanViewModelFactory,
    ): SavingsPlanViewModelProvider {
        // This follows the same pattern as the open order provider, using the savings plan
        // factory.
        return ViewModelProvider(fragment, viewModelFactory).run {
            SavingsPlanViewModelProvider(this)
        }
    }

    @Provides
    fun provideSimilarStockPriceViewModelProvider(
        fragment: InstrumentFragment,
        viewModelFactory: SimilarStockPriceViewModelFactory,
    ): SimilarStockPriceViewModelProvider {
        // This follows the same pattern again, and each of these three providers is tied to the
        // fragment, not to a cell view.
        return ViewModelProvider(fragment, viewModelFactory).run {
            SimilarStockPriceViewModelProvider(this)
        }
    }
}
