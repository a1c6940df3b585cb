/*
 * Registers a Dagger provider that builds CheckViewModel from the status repository, scheduler
 * provider and push notification repository, and adds it to the ViewModel map under the
 * CheckViewModel class key.
 */
package de.lanrovo.kyc.fourthline.presentation.check.di

import androidx.lifecycle.ViewModel
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.domain.repository.PushNotificationRepository
import de.lanrovo.kyc.fourthline.domain.FourthlineStatusRepository
import de.lanrovo.kyc.fourthline.presentation.check.CheckViewModel
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap
import de.lanrovo.coreandroid.di.ViewModelKey

@Module
class CheckFragmentModule {

    /**
     * This method has no scope annotation, so each request for this map entry runs it again and
     * builds a new CheckViewModel.
     */
    @Provides
    @IntoMap
    @ViewModelKey(CheckViewModel::class)
    fun bindViewModel(
        statusRepository: FourthlineStatusRepository,
        schedulerProvider: SchedulerProvider,
        pushNotificationRepository: PushNotificationRepository
    ): ViewModel =
        CheckViewModel(statusRepository, schedulerProvider, pushNotificationRepository)
}
