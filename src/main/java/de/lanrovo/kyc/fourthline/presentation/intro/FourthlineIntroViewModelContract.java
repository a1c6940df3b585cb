/*
 * Splits the intro screen ViewModel into two parts. Input holds the actions the view reports: the
 * submit tap, the agb checkbox toggle and the agb text tap. Output holds the streams the view
 * renders: error, proceed and show-agb events wrapped in Consumable, and plain Boolean streams for
 * submit-enabled and in-progress state.
 */
package de.lanrovo.kyc.fourthline.presentation.intro;

import de.lanrovo.common.feature.domain.error.ErrorDialogType;
import de.lanrovo.common.tooling.rx.Consumable;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

public interface FourthlineIntroViewModelContract {

    interface Input {

        void submitButtonClicked();
        void agbChecked(boolean isChecked);
        void agbTextClicked();

    }

    interface Output {

        Observable<Consumable<ErrorDialogType>> getError();
        Observable<Consumable<Unit>> getProceedToNextScreen();
        Observable<Consumable<Unit>> getShowAgb();
        Observable<Boolean> getSubmitButtonEnabled();
        Observable<Boolean> getInProgress();

    }

    Input getInput();
    Output getOutput();

}
