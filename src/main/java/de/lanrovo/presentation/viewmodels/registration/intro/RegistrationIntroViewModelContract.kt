/*
 * Declares the registration intro screen's contract: the view reports the chosen country and
 * waiting-list taps through Input, and observes Output for that country's name and flag and for
 * which of the three ButtonType states to show.
 */
package de.lanrovo.presentation.viewmodels.registration.intro

import de.lanrovo.common.feature.models.Region
import io.reactivex.rxjava3.core.Observable

interface RegistrationIntroViewModelContract {

    interface Input {

        fun selectCountry(region: Region)

        fun showWaitingListClicked()
    }

    interface Output {

        val showWaitingList: Observable<Region>

        val selectedCountryName: Observable<String>

        val selectedCountryFlagUrl: Observable<String>

        val buttonType: Observable<ButtonType>
    }

    /**
     * The three states buttonType can emit.
     */
    enum class ButtonType {
        CreateAccount,
        WaitingList,
        Unavailable
    }

    val input: Input

    val output: Output
}
