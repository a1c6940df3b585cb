// The device's Google Play services (host side): a phone that runs the app has them installed, signed by their maker,
// which Robolectric's package manager cannot present. AppHost puts this shadow over GoogleApiAvailability, so that
// the availability check that the launch screen makes answers that the services are there.
package de.lanrovo.host

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = GoogleApiAvailability::class, isInAndroidSdk = false)
class PlayServicesShadow {

    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
