/*
 * Splits the position screen's view model into an Input side that takes the invite click and an
 * Output side of observable streams.
 */
package de.lanrovo.waitinglist.presentation.position;

import com.gojuno.koptional.None;
import com.gojuno.koptional.Optional;

import de.lanrovo.common.feature.domain.error.ErrorDialogType;

import io.reactivex.rxjava3.core.Observable;

public interface WaitinglistPositionViewModelContract {
    Input getInput();

    Output getOutput();

    interface Input {
        void inviteClicked();
    }

    interface Output {
        /**
         * Optional lets the stream report a missing position, since RxJava 3 forbids null
         * emissions.
         */
        Observable<Optional<String>> getPosition();

        Observable<None> showNextScreen();

        Observable<Boolean> progressBarIsVisible();

        Observable<ErrorDialogType> showErrorDialog();

        Observable<String> showInviteDialog();
    }
}
