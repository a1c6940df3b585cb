/*
 * Registration-flow texts for the address screen, returning fixed string resource ids that callers
 * resolve through a Context or Resources.
 */
package de.lanrovo.app.ui.registration.address;

import de.lanrovo.app.R;

public final class RegistrationAddressTranslations implements AddressTranslations {
    @Override
    public int getHeadline() {
        return R.string.onboarding_address_manu_header;
    }

    @Override
    public int getDescription() {
        return R.string.onboarding_address_manu_subheader;
    }
}
