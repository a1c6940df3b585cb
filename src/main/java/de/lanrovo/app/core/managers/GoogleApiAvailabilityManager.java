/*
 * A contract that reports a boolean availability check and supplies an Android Dialog for error
 * cases.
 */
package de.lanrovo.app.core.managers;

import android.app.Dialog;

public interface GoogleApiAvailabilityManager {

    boolean isAvailable();

    Dialog errorDialog();
}
