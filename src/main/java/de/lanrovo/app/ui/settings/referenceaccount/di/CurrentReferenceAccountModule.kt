/*
 * Puts the injected CurrentReferenceAccountViewModel into Dagger's multibound ViewModel map, keyed
 * by its class, so a map-based factory can look it up by class.
 */
package de.lanrovo.app.ui.settings.referenceaccount.di

import androidx.lifecycle.ViewModel

import de.lanrovo.presentation.viewmodels.settings.currentreferenceaccount.CurrentReferenceAccountViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class CurrentReferenceAccountModule {
    @Provides
    @IntoMap
    @ViewModelKey(CurrentReferenceAccountViewModel::class)
    fun bindViewModel(viewModel: CurrentReferenceAccountViewModel): ViewModel = viewModel
}
