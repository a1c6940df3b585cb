/*
 * Dagger module that puts PriceAlarmViewModel into the ViewModel map under its class key and
 * supplies the PriceAlarmController.
 */
package de.lanrovo.app.ui.pricealarms.di

import androidx.lifecycle.ViewModel
import de.lanrovo.app.ui.pricealarms.controllers.PriceAlarmController
import de.lanrovo.presentation.viewmodels.pricealarm.PriceAlarmViewModel
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey
import dagger.Provides
import dagger.Module

@Module
class PriceAlarmBottomSheetModule {

  @Provides
  @IntoMap
  @ViewModelKey(PriceAlarmViewModel::class)
  fun bindViewModel(viewModel: PriceAlarmViewModel): ViewModel = viewModel

  /**
   * Unscoped, so each injection point receives its own new controller instance.
   */
  @Provides
  fun providePriceAlarmController() = PriceAlarmController()
}
