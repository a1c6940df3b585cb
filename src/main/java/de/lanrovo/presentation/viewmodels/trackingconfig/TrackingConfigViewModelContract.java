/*
 * Input takes opt-out toggle and submit events. Output returns the current opt-out flag
 * synchronously and exposes navigation and button state as streams.
 */
package de.lanrovo.presentation.viewmodels.trackingconfig;

import io.reactivex.rxjava3.core.Observable;

public interface TrackingConfigViewModelContract {

    Input getInput();

    Output getOutput();

    interface Input {

        void disableTrackingConfig(boolean disable);

        void submitClicked();
    }

    interface Output {

        boolean isTrackingDisabled();

        Observable<Boolean> showNextScreen();

        Observable<Boolean> submitButtonEnabled();
    }
}
