package de.lanrovo.app.ui.pricealarms.di

import androidx.lifecycle.ViewModel
import de.lanrovo.app.ui.pricealarms.controllers.PriceAlarmController
import de.lanrovo.presentation.viewmodels.pricealarm.PriceAlarmViewModel

class PriceAlarmBottomSheetModule {

  /**
   * Hands back the same instance, typed as ViewModel.
   */
  fun bindViewModel(viewModel: PriceAlarmViewModel): ViewModel = viewModel

  /**
   * Returns a new controller on each call.
   */
  fun providePriceAlarmController() = PriceAlarmController()
}
