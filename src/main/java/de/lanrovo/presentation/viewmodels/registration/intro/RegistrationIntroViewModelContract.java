package de.lanrovo.presentation.viewmodels.registration.intro;

import de.lanrovo.common.feature.models.Region;

import io.reactivex.rxjava3.core.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Splits the view model into Input calls made by the view and Output streams the view subscribes
 * to.
 */
public interface RegistrationIntroViewModelContract {

    interface Input {

        void selectCountry(@NotNull Region region);

        void showWaitingListClicked();
    }

    interface Output {

        /**
         * The emitted value is the region the waiting list is shown for.
         */
        @NotNull
        Observable<Region> getShowWaitingList();

        @NotNull
        Observable<String> getSelectedCountryName();

        @NotNull
        Observable<String> getSelectedCountryFlagUrl();

        @NotNull
        Observable<ButtonType> getButtonType();
    }

    /**
     * The three states getButtonType() can emit.
     */
    enum ButtonType {
        CreateAccount,
        WaitingList,
        Unavailable
    }

    @NotNull
    Input getInput();

    @NotNull
    Output getOutput();
}
