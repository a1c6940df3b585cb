/*
 * Declares the launch view model API: an Input for trigger calls and an Output stream of
 * NextScreenType, whose three destinations carry data only for LoginScreen.
 */
package de.lanrovo.presentation.viewmodels.splash

import io.reactivex.rxjava3.core.Observable

interface LaunchViewModelContract {

    val input: Input

    val output: Output

    interface Input {
        fun triggerNextScreen(isAppRunning: Boolean)
    }

    interface Output {
        fun showNextScreen(): Observable<NextScreenType>
    }

    sealed class NextScreenType {
        object IntroScreen : NextScreenType()
        data class LoginScreen(
            val phoneNumber: String
        ) : NextScreenType()

        object WaitinglistPositionScreen : NextScreenType()
    }
}
