/*
 * Immutable description of how a TAN can be sent: the chosen send options plus the masked email
 * address and phone number. The constructor requires a non-blank contact for each chosen option.
 * It then stores both contacts as trimmed, non-null strings.
 */
package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;
import java.util.Set;

public final class ECheck implements Serializable {
    private static final long serialVersionUID = 5779668750453548030L;

    private final Set<ETanSendOption> tanSendOption;

    private final String userEmailAddressMasked;

    private final String userMobilePhoneMasked;

    public ECheck(final Set<ETanSendOption> userPrefferedTanSendOption, final String userEmailAddressMasked,
                        final String userMobilePhoneMasked) {
        if (userPrefferedTanSendOption == null) {
            throw new AssertNotNullArgumentException("tanSendOption");
        }

        // For example, the options {SMS} with a phone of "  " fail because trimming leaves "". The
        // options {EMAIL} with a null phone pass, and the phone is then stored as "".
        if (userPrefferedTanSendOption.contains(ETanSendOption.SMS)
                && (userMobilePhoneMasked == null || userMobilePhoneMasked.trim().isEmpty())) {
            throw new IllegalArgumentException("userMobilePhoneMasked is required!");
        }

        if (userPrefferedTanSendOption.contains(ETanSendOption.EMAIL)
                && (userEmailAddressMasked == null || userEmailAddressMasked.trim().isEmpty())) {
            throw new IllegalArgumentException("userEmailAddressMasked is required!");
        }

        // The option set is stored by reference, not copied.
        this.tanSendOption = userPrefferedTanSendOption;
        // Trimming happens after the checks, so stored values never carry surrounding spaces and a
        // null becomes "".
        this.userEmailAddressMasked = userEmailAddressMasked != null ? userEmailAddressMasked.trim() : "";
        this.userMobilePhoneMasked = userMobilePhoneMasked != null ? userMobilePhoneMasked.trim() : "";
    }

    public Set<ETanSendOption> getTanSendOption() {
        return tanSendOption;
    }

    public String getUserEmailAddressMasked() {
        return userEmailAddressMasked;
    }

    public String getUserMobilePhoneMasked() {
        return userMobilePhoneMasked;
    }
}
