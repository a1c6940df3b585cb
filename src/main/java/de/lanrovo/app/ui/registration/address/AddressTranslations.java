/*
 * Supplies Android string resource ids, not text, for the address screen's headline and
 * description.
 */
package de.lanrovo.app.ui.registration.address;

public interface AddressTranslations {
  int getHeadline();

  int getDescription();
}
