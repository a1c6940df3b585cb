/*
 * Checks whether Google Play services can be used from the given activity and builds the platform
 * error dialog when they cannot. If the user cancels that dialog, the activity launches the
 * resolution intent for the same status code when one exists, and otherwise finishes itself.
 */
package de.lanrovo.app.core.managers.impls

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import androidx.core.content.ContextCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import de.lanrovo.app.core.managers.GoogleApiAvailabilityManager

class GoogleApiAvailabilityManagerImpl(
    private val activity: Activity,
    private val apiAvailability: GoogleApiAvailability
) : GoogleApiAvailabilityManager {

    override fun isAvailable(): Boolean =
        apiAvailability.isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS

    override fun errorDialog(): Dialog? {
        // The status is queried again here, so the dialog matches the current state rather than an
        // earlier `isAvailable` result.
        val connectionStatusCode: Int = apiAvailability.isGooglePlayServicesAvailable(activity)
        return apiAvailability.getErrorDialog(
            activity,
            connectionStatusCode,
            102,
            DialogInterface.OnCancelListener { handle(connectionStatusCode) }
        )
    }

    private fun handle(connectionStatusCode: Int) {
        val errorResolutionIntent: Intent? =
            apiAvailability.getErrorResolutionIntent(activity, connectionStatusCode, null)
        // A null intent means the status has no resolution screen, so the activity is closed
        // instead.
        if (errorResolutionIntent != null) {
            ContextCompat.startActivity(activity, errorResolutionIntent, null)
        } else {
            activity.finish()
        }
    }
}
