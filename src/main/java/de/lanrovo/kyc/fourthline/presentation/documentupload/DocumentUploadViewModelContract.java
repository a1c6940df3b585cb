/*
 * Splits the upload ViewModel's API into an Input side for user actions and an Output side of
 * RxJava streams that the screen observes.
 */
package de.lanrovo.kyc.fourthline.presentation.documentupload;

import de.lanrovo.common.tooling.rx.Consumable;
import de.lanrovo.coreandroid.ui.Text;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;

public interface DocumentUploadViewModelContract {

    Input getInput();

    Output getOutput();

    interface Input {
        void retryClicked();
    }

    interface Output {
        Observable<DocumentUploadViewModel.UiState> getUiState();
        Observable<Text> getProgressStatus();
        /**
         * The event carries no data, only the signal to open the next screen.
         */
        Observable<Consumable<Unit>> getProceedToNextScreen();
    }
}
