package de.lanrovo.app.ui.shared.manualaddress;

import android.content.Context;

import androidx.fragment.app.Fragment;

import de.lanrovo.common.feature.models.Jurisdiction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Navigator for manual address screen
 */
public interface ManualAddressNavigator {

    /**
     * Navigates to next screen
     *
     * @param from Fragment from which the navigation is done
     */
    void showNextScreen(Fragment from);

    /**
     * Shows the warning dialog for the given jurisdiction; onGetInvolvedClick is the callback the
     * caller supplies for the get-involved action.
     */
    void showCountryWarningDialog(Context context, Jurisdiction jurisdiction, Function0<Unit> onGetInvolvedClick);
}
