package de.lanrovo.presentation.viewmodels.puk;

import com.gojuno.koptional.None;

import de.lanrovo.common.models.LoadingEvent;
import de.lanrovo.presentation.viewmodels.registration.common.RegistrationViewModelOutput;

import io.reactivex.rxjava3.core.Observable;

public interface PukViewModelContract {
    Input getInput();

    Output getOutput();

    /**
     * Declared on the contract itself rather than on Input, so callers reach it without
     * getInput().
     */
    void submitPuk(String str);

    public interface Input {
        void cancelRequests();

        void makeRequests();

        void setInstallationProcessId(String str);

        void setPhoneNumber(String str);

        void setPinCode(String str);

        void setProcessId(String str);

        void showPukResetScreenClicked();
    }

    /**
     * Extends RegistrationViewModelOutput, so it carries those streams as well as the ones below.
     */
    public interface Output extends RegistrationViewModelOutput {
        Observable<None> showChangeReferenceAccountScreen();

        Observable<String> showChangeMobileNumberScreen();

        Observable<None> showPukResetScreen();

        Observable<String> showPinScreen();

        Observable<String> showResetMobileNumberScreen();

        Observable<Boolean> showProcessCancelToolbarIcon();

        Observable<LoadingEvent> submitCodeState();

        /**
         * Plain getters, unlike the streams above. They return the value current at the time of
         * the call.
         */
        String getPhoneNumber();

        String getProcessId();
    }
}
