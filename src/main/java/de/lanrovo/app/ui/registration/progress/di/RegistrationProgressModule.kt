/*
 * Supplies the progress screen's Dagger bindings. The ProgressState is rebuilt from the fragment's
 * argument bundle through RegistrationProgressFragment.progressState, and
 * RegistrationProgressViewModel is contributed to the ViewModel map under its class key.
 */
package de.lanrovo.app.ui.registration.progress.di

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.Provides
import de.lanrovo.app.ui.registration.progress.RegistrationProgressFragment
import de.lanrovo.presentation.viewmodels.registration.progress.RegistrationProgressViewModel
import de.lanrovo.presentation.viewmodels.registration.progress.RegistrationProgressViewModelContract
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class RegistrationProgressModule {

	@Provides
	fun provideProgress(fragment: RegistrationProgressFragment): RegistrationProgressViewModelContract.ProgressState {
		// requireArguments throws IllegalStateException when the fragment has no arguments bundle.
		return RegistrationProgressFragment.progressState(fragment.requireArguments())
	}

	@IntoMap
	@ViewModelKey(RegistrationProgressViewModel::class)
	@Provides
	fun bindViewModel(viewModel: RegistrationProgressViewModel): ViewModel {
		return viewModel
	}
}
