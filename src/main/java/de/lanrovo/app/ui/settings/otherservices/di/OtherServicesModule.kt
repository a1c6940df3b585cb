package de.lanrovo.app.ui.settings.otherservices.di

import androidx.lifecycle.ViewModel
import de.lanrovo.presentation.viewmodels.settings.otherservices.OtherServicesViewModel

class OtherServicesModule {
    fun bindViewModel(viewModel: OtherServicesViewModel): ViewModel = viewModel
}
