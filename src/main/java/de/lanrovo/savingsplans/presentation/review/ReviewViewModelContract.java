/*
 * Declares the review screen's contract. Through Input the view reports submit clicks, biometric
 * success, the risk checkbox state and cost info clicks. Through Output it observes display
 * strings, button states, navigation signals, creation errors and links.
 */
package de.lanrovo.savingsplans.presentation.review;

import com.gojuno.koptional.None;

import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel;
import de.lanrovo.coreandroid.ui.Text;

import io.reactivex.rxjava3.core.Observable;

public interface ReviewViewModelContract {

    interface Input {
        void buttonSubmitClicked();

        void biometricSuccess();

        void riskChecked(boolean checked);

        void costInfoClicked();
    }

    interface Output {
        Observable<String> getInstrumentName();

        Observable<String> getInterval();

        Observable<String> getAmount();

        Observable<RiskWarning> getRiskWarning();

        Observable<Boolean> getButtonEnabled();

        Observable<Boolean> getShowEditButton();

        Observable<String> getFirstExecution();

        /**
         * None items carry no data; each emission only signals that the biometric prompt should be
         * shown.
         */
        Observable<None> getShowBiometrics();

        /**
         * Like the biometrics signal, each emission here is a bare trigger to move on, with no
         * payload.
         */
        Observable<None> getShowNextScreen();

        Observable<OrderErrorUiModel> getShowCreationError();

        Observable<String> getKidUrl();

        Observable<Text> getTermsAndConditionsLink();

        Observable<String> getShowCostInfoScreen();

    }

    enum RiskWarning {
        UserExperience,
        TargetMarket,
        UserExperienceAndTargetMarket,
        Unknown
    }

    Input getInput();

    Output getOutput();
}
