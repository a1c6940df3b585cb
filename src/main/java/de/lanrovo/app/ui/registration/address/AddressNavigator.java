/*
 * Navigation actions the address screen delegates. One opens manual entry with the current address
 * entry; the other shows a dialog for an address outside the given jurisdiction, taking a Kotlin
 * no-argument callback.
 */
package de.lanrovo.app.ui.registration.address;

import android.content.Context;

import androidx.fragment.app.Fragment;

import de.lanrovo.common.feature.models.Jurisdiction;
import de.lanrovo.presentation.viewmodels.address.entities.AddressEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AddressNavigator {
  void showManualAddressScreen(Fragment fragment, AddressEntry addressEntry);

  void showAddressNotInJurisdictionDialog(Context context, Jurisdiction jurisdiction, Function0<Unit> callback);
}
