package de.lanrovo.presentation.viewmodels.home

import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.interactor.preferences.FirstLoginUseCase
import de.lanrovo.domain.repository.PushNotificationRepository
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    private val pushNotificationRepository: PushNotificationRepository,
    private val firstLoginUseCase: FirstLoginUseCase
) : BaseViewModel(), HomeViewModelContract, HomeViewModelContract.Input {

    override fun getInput(): HomeViewModelContract.Input = this

    /**
     * The first start of the home screen after registration is the customer's first login; a
     * first login stored earlier is kept.
     */
    override fun handleFirstStart() {
        firstLoginUseCase.maybeSetFirstLogin(System.currentTimeMillis())
    }

    /**
     * Errors are only logged; the token is sent again on the next start of the home screen.
     */
    override fun sendPushNotificationToken() {
        pushNotificationRepository.sendToken().observe()
    }
}
