/*
 * Defines the contract between the settings screen and its view model. Input carries user actions
 * and the load request into the view model. Output exposes RxJava Observables that the screen
 * subscribes to for data, navigation and dialogs, plus two plain boolean queries about biometrics.
 * Callers reach both halves through getInput() and getOutput(). FsaBadgeStatus lists the badge
 * states for the tax exemption entry.
 */
package de.lanrovo.presentation.viewmodels.settings;

import com.gojuno.koptional.None;
import com.gojuno.koptional.Optional;

import de.lanrovo.common.feature.domain.error.ErrorDialogType;
import de.lanrovo.common.feature.models.Jurisdiction;
import de.lanrovo.common.feature.settings.domain.Address;
import de.lanrovo.coreandroid.ui.Text;
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralUiModel;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Pair;
import kotlin.Unit;

public interface SettingsViewModelContract {
    Input getInput();

    Output getOutput();

    /**
     * Every method here returns void, so the caller gets no result from the call itself; anything
     * it needs to see has to come through the Output streams.
     */
    interface Input {
        void loadData();

        void sendSupportEmail(String userEmail);

        void toggleBiometricEnabled();

        void biometricAuthenticated();

        void logout();

        void changeAddressClicked();

        void changeEmailClicked();

        void changePinClicked();

        void changeMobileNumberClicked();

        void changeReferenceAccountClicked();

        void contactUsClicked();

        void cashAccountClicked();

        void otherServicesClicked();

        void documentCenterClicked();

        void inviteFriendsClicked();

        void openTaxOverviewClicked();

        void changeTaxIdClicked();

        void changeTaxResidenciesClicked();

        void changeTaxExemption();

        void analyticsConfigClicked();

        void openSecuritySettingsClicked();

        void imprintClicked();
    }

    /**
     * Apart from the two boolean methods, every member is an Observable, so values arrive only
     * after the screen subscribes.
     */
    interface Output {

        /**
         * Streams typed Observable<None> carry no data. Because koptional's None has a single
         * instance, each emission is only a signal.
         */
        Observable<None> startChangePinProcess();

        Observable<String> startShowCurrentTaxId();

        /**
         * Unlike the streams, these two booleans are read synchronously and give the state at the
         * moment of the call; they do not notify the screen of later changes.
         */
        boolean biometricsEnabled();

        boolean supportsBiometricAuth();

        Observable<Long> openTaxOverview();

        Observable<ErrorDialogType> showErrorDialog();

        Observable<Jurisdiction> showAddressChangeNotPossible();

        Observable<None> startLogout();

        Observable<None> startChangeTaxResidenciesProcess();

        /**
         * This uses koptional's Optional, where an absent value is None. Code that reads it has to
         * handle both the Some and None cases.
         */
        Observable<Optional<String>> startChangeTaxExemptionProcess();

        Observable<Optional<String>> taxResidencyTaxId();

        Observable<Address> startChangeAddressProcess();

        /**
         * From Java this kotlin.Pair is read through getFirst() and getSecond(); the contract does
         * not say what each of the two strings holds.
         */
        Observable<Pair<String, String>> startChangeReferenceAccountProcess();

        Observable<Pair<String, Boolean>> startChangeEmailProcess();

        /**
         * Signals with kotlin.Unit instead of None, so subscribers to this stream receive Unit
         * values.
         */
        Observable<Unit> showContactUs();

        Observable<String> showEmailPicker();

        Observable<String> startChangeMobileNumberProcess();

        Observable<Text> showImprint();

        Observable<String> referenceAccount();

        Observable<String> referenceAccountIconUrl();

        Observable<String> securitiesAccountNumber();

        Observable<Text> selectedAppearanceType();

        Observable<Boolean> biometricStateChange();

        /**
         * Two separate Boolean streams exist for biometrics; subscribers to one do not receive the
         * emissions of the other.
         */
        Observable<Boolean> biometricSwitchState();

        Observable<None> triggerBiometricAuthentication();

        Observable<None> showAnalyticsConfigScreen();

        Observable<String> cashAccount();

        Observable<String> showCashAccountScreen();

        Observable<None> showDocumentCenter();

        Observable<None> showInviteFriends();

        Observable<ReferralUiModel> showInviteReferral();

        Observable<Boolean> showTaxExemption();

        Observable<None> startAddTaxIdProcess();

        /**
         * Emits one of the three FsaBadgeStatus values.
         */
        Observable<FsaBadgeStatus> taxExemptionStatus();

        /**
         * Uses java.util.Optional, not the koptional Optional used by the other streams. The two
         * types are not interchangeable.
         */
        Observable<java.util.Optional<String>> taxExemptionOrder();

        Observable<String> address();

        Observable<String> mobileNumber();

        Observable<String> email();

        Observable<Boolean> emailVerificationInfo();

        Observable<String> birthdate();

        Observable<String> fullname();

        /**
         * Both are separate Boolean streams, so the swipe refresh indicator and the progress bar
         * can be driven independently.
         */
        Observable<Boolean> hideSwipeRefreshProgress();

        Observable<Boolean> progressBarIsVisible();

        Observable<String> birthplace();

        Observable<String> citizenships();

        Observable<String> taxResidencies();

        Observable<None> showSecureSettingsInfo();

        Observable<None> openSecuritySettings();

        Observable<Boolean> showTaxOverview();

        Observable<None> showOtherServicesScreen();

        Observable<None> showTaxIdMissingInfo();
    }

    /**
     * The absence of a badge is modelled by NONE rather than by null, so a switch over this enum
     * covers every case with three branches.
     */
    enum FsaBadgeStatus {
        // show error badge
        ERROR,

        // show pending badge
        PENDING,

        // do not show badge
        NONE,
    }
}
