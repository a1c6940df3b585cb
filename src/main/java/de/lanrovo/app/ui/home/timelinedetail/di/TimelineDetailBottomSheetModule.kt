/*
 * Supplies the timeline detail sheet's controller, its view model binding and the fallback order
 * detail provider to Dagger.
 */
package de.lanrovo.app.ui.home.timelinedetail.di

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap
import de.lanrovo.app.ui.home.timelinedetail.controllers.TimelineDetailController
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.presentation.viewmodels.timelinedetail.FallbackOrderDetailProvider
import de.lanrovo.presentation.viewmodels.timelinedetail.TimelineDetailBottomSheetViewModel

@Module
class TimelineDetailBottomSheetModule {

    /**
     * Unscoped, so each injection gets a new controller rather than a shared one.
     */
    @Provides
    fun bindController(): TimelineDetailController = TimelineDetailController()

    /**
     * Adds the view model to the multibound map of ViewModel instances under a ViewModelKey of its
     * class.
     */
    @IntoMap
    @ViewModelKey(TimelineDetailBottomSheetViewModel::class)
    @Provides
    fun bindViewModel(viewModel: TimelineDetailBottomSheetViewModel): ViewModel = viewModel

    /**
     * The fallback detail of an order takes its texts from the application's resources.
     */
    @Provides
    fun provideFallbackOrderDetailProvider(context: Context): FallbackOrderDetailProvider =
        FallbackOrderDetailProvider(context.resources)
}
