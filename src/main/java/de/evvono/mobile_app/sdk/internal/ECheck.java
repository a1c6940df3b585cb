/*
 * Holds the TAN delivery channels chosen for an eCheck second factor, with the masked email and
 * phone values. The constructor requires each chosen channel to have a usable masked contact.
 */
package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;

import java.util.Set;

/**
 * Details to confirm second factor for eCheck.
 */
public final class ECheck {
    private final Set<ETanSendOption> tanSendOption;
    private final String userEmailAddressMasked;
    private final String userMobilePhoneMasked;

    public ECheck(
        final Set<ETanSendOption> tanSendOption,
        final String userEmailAddressMasked,
        final String userMobilePhoneMasked
    ) {
        if (tanSendOption == null) {
            throw new AssertNotNullArgumentException("tanSendOption");
        }

        // A contact counts as usable only if it has a non-whitespace character. For example, a set
        // containing SMS with a phone value of three spaces throws here.
        if (tanSendOption.contains(ETanSendOption.SMS)) {
            if (userMobilePhoneMasked == null || userMobilePhoneMasked.trim().isEmpty()) {
                throw new IllegalArgumentException("userMobilePhoneMasked is required!");
            }
        }

        if (tanSendOption.contains(ETanSendOption.EMAIL)) {
            if (userEmailAddressMasked == null || userEmailAddressMasked.trim().isEmpty()) {
                throw new IllegalArgumentException("userEmailAddressMasked is required!");
            }
        }

        this.tanSendOption = tanSendOption;
        // Values are stored trimmed, and null becomes an empty string, so both getters never
        // return null, even for a channel not in the set.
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
