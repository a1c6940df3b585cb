/*
 * Supplies the string resource ids that AddressTranslations asks for. Both methods return integer
 * R.string ids for the change-address headline and description, not resolved text.
 */
package de.lanrovo.app.ui.settings.manualaddress;

import de.lanrovo.app.R;
import de.lanrovo.app.ui.registration.address.AddressTranslations;

public final class ChangeAddressTranslations implements AddressTranslations {
  @Override
  public int getDescription() {
    return R.string.address_change_compl_subheader;
  }

  @Override
  public int getHeadline() {
    return R.string.address_change_compl_header;
  }
}
