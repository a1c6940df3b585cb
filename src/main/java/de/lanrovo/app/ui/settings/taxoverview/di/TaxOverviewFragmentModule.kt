/*
 * Provides the tax overview screen's Dagger bindings: a named Long read from the fragment's
 * arguments, and the view model added to a multibound map keyed by its class.
 */
package de.lanrovo.app.ui.settings.taxoverview.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import de.lanrovo.app.ui.settings.taxoverview.TaxOverviewFragment
import de.lanrovo.presentation.viewmodels.settings.taxoverview.TaxOverviewViewModel
import javax.inject.Named
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class TaxOverviewFragmentModule {


    @Named("lastUpdatedTimestamp")
    @Provides
    fun providesLastUpdatedTimestamp(fragment: TaxOverviewFragment): Long {
        // requireArguments throws if there is no arguments bundle, and a missing key yields 0.
        return fragment.requireArguments().getLong("de.lanrovo.settings.tax_overview.lastUpdatedTimestamp")
    }

    @Provides
    @IntoMap
    @ViewModelKey(TaxOverviewViewModel::class)
    fun bindViewModel(viewModel: TaxOverviewViewModel): ViewModel = viewModel
}
