/*
 * Immutable pair of a UserActionStatus and a session token string, both set once in the
 * constructor.
 */
package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.domain.UserActionStatus;

import java.io.Serializable;

public class MoneyTransferStatus implements Serializable {

    private static final long serialVersionUID = 6303691857790291636L;

    private final UserActionStatus userActionStatus;

    private final String bankIdentWizardSessionToken;

    /**
     * Neither argument is checked, so either getter may return null.
     */
    public MoneyTransferStatus(UserActionStatus userActionStatus, String bankIdentWizardSessionToken) {
        this.userActionStatus = userActionStatus;
        this.bankIdentWizardSessionToken = bankIdentWizardSessionToken;
    }

    public String getBankIdentWizardSessionToken() {
        return bankIdentWizardSessionToken;
    }

    public UserActionStatus getUserActionStatus() {
        return userActionStatus;
    }
}
