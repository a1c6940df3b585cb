/*
 * Declares the contract that a personal data review view model exposes. The Input side takes
 * submit and reload commands. The Output side is a set of RxJava streams the screen subscribes to:
 * one for each reviewed field, plus progress, navigation, swipe refresh and error dialogs. Views
 * reach both sides through getInput and getOutput.
 */
package de.lanrovo.presentation.viewmodels.registration.personaldatareview;

import com.gojuno.koptional.None;

import de.lanrovo.common.feature.domain.error.ErrorDialogType;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface PersonalDataReviewViewModelContract {

    interface Input {

        void submit();

        void reload();
    }

    interface Output {

        @NotNull
        Observable<String> firstName();

        @NotNull
        Observable<String> lastName();

        @NotNull
        Observable<String> address();

        @NotNull
        Observable<String> citizenship();

        @NotNull
        Observable<Pair<String, Boolean>> taxResidencies();

        @NotNull
        Observable<Pair<String, String>> birthplace();

        @NotNull
        Observable<String> email();

        @NotNull
        Observable<String> referenceAccount();

        @NotNull
        Observable<Boolean> progressBarIsVisible();

        /**
         * Emits koptional None values, so subscribers react to the event itself and receive no
         * data.
         */
        @NotNull
        Observable<None> showNextScreen();

        @NotNull
        Observable<None> hideSwipeRefreshProgress();

        @NotNull
        Observable<ErrorDialogType> showErrorDialog();
    }

    @NotNull
    Input getInput();

    @NotNull
    Output getOutput();
}
