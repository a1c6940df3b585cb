package de.quavibex.mobile_app.sdk.domain;

import androidx.annotation.NonNull;

/**
 * Holds information to an error-case while performing a money-transfer related to a user-action
 */
public final class GetUserActionMoneyTransferErrorReasonResult {

    @NonNull
    private final EMoneyTransferErrorReason moneyTransferErrorReason;
    @NonNull
    private final UserActionStatus userActionStatus;

    /**
     * The parameter order (status, then reason) is the reverse of the field declaration order.
     * Keep this in mind when calling with positional arguments.
     */
    public GetUserActionMoneyTransferErrorReasonResult(@NonNull UserActionStatus userActionStatus, @NonNull EMoneyTransferErrorReason moneyTransferErrorReason) {
        this.userActionStatus = userActionStatus;
        this.moneyTransferErrorReason = moneyTransferErrorReason;
    }

    /**
     * @return Reason why money-transfer is actually not possible
     */
    @NonNull
    public EMoneyTransferErrorReason getMoneyTransferErrorReason() {
        return moneyTransferErrorReason;
    }

    /**
     * @return The affected user-action
     */
    @NonNull
    public UserActionStatus getUserActionStatus() {
        return userActionStatus;
    }
}
