/*
 * Declares the trade review screen's view-model surface as two halves reached through getInput and
 * getOutput. Input takes user events such as submit taps, checkbox toggles, info taps and
 * biometric success. Output exposes RxJava Observables the view subscribes to for labels, prices,
 * warnings, navigation and loading state. Three enums describe validation state, risk warning kind
 * and how fractions are sold.
 */
package de.lanrovo.presentation.viewmodels.trade.review;

import de.lanrovo.common.feature.models.OrderMode;
import de.lanrovo.common.feature.models.OrderType;
import de.lanrovo.coreandroid.orderresult.OrderErrorUiModel;
import de.lanrovo.coreandroid.ui.Text;
import de.lanrovo.presentation.models.PriceChangeIndicator;
import de.lanrovo.presentation.viewmodels.trade.entries.OrderExpiry;

import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

import kotlin.Pair;
import kotlin.Unit;

public interface TradeReviewViewModelContract {

    Input getInput();

    Output getOutput();

    interface Input {
        void buttonSubmitClicked();

        /**
         * Receives the checkbox's current state, so both checking and unchecking are reported
         * through the same call.
         */
        void riskChecked(boolean hasChecked);

        void exchangeAcknowledged(boolean hasChecked);

        void additionalWarningAcknowledged(boolean hasChecked);

        void costInfoClicked();

        void kidInfoClicked();

        void biometricSuccess();
    }

    interface Output {
        Observable<String> getStockName();

        Observable<OrderErrorUiModel> getShowSubmitOrderError();

        Observable<Boolean> isSubmitButtonEnabled();

        Observable<String> getExchangeName();

        Observable<Boolean> getShowKidEntry();

        Observable<String> getShowKidInfoScreen();

        Observable<OrderMode> getOrderMode();

        Observable<OrderType> getOrderType();

        Observable<String> getShowCostInfoScreen();

        Observable<Text> getSharesLabel();

        Observable<String> getShares();

        /**
         * Pairs mode and type so a subscriber gets both in one emission when moving to the next
         * screen.
         */
        Observable<Pair<OrderMode, OrderType>> getShowNextScreen();

        Observable<String> getMarketPrice();

        /**
         * Optional stands in for absence because RxJava 3 Observables do not allow null emissions.
         */
        Observable<Optional<Text>> getTermsAndConditions();

        Observable<String> getEstimatedPrice();

        Observable<OrderExpiry> getExpiry();

        Observable<Optional<String>> getShowExchangeAcknowledgement();

        Observable<RiskWarning> getShowRiskWarning();

        Observable<Optional<String>> getShowAdditionalWarning();

        /**
         * Unit carries no data; each emission is only a signal.
         */
        Observable<Unit> getShowBiometricsDialog();

        Observable<Boolean> getShowExpiryEntry();

        Observable<PriceChangeIndicator> getUpdateIndicatorTick();

        Observable<Boolean> getShowLoading();

        Observable<SellType> getFractionSellType();

        Observable<Boolean> getShowMarketPriceIndicationText();

        Observable<Boolean> isFractionSellOnly();
    }

    enum TradeReviewValidationState {
        Invalid,
        Valid
    }

    enum RiskWarning {
        UserExperience,
        TargetMarket,
        UserExperienceAndTargetMarket,
        Unknown
    }

    enum SellType {
        NoFraction,
        WithFraction,
        OnlyFraction
    }

}
