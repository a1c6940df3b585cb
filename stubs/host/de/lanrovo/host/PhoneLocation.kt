// The phone's fused location (host side): Google Play services' location service, which a phone runs and Robolectric
// has not. This shadow of LocationServices hands out a client that answers from the positions that the phone's
// location manager knows (Robolectric's, where a test puts the phone): the last known position, and for a request of
// updates that position, on the looper that the request names. The client's other calls are not used by the app.
package de.lanrovo.host

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(value = LocationServices::class, isInAndroidSdk = false)
class PhoneLocation {
    companion object {
        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client(context)

        @JvmStatic @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client(activity)

        private fun client(context: Context): FusedLocationProviderClient {
            val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            fun last(): Location? = manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            return Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { proxy, method, args ->
                when {
                    method.name == "getLastLocation" && args.isNullOrEmpty() -> Tasks.forResult(last())
                    method.name == "requestLocationUpdates" && args!![1] is LocationCallback -> {
                        last()?.let { Handler(args[2] as Looper).post { (args[1] as LocationCallback).onLocationResult(LocationResult.create(listOf(it))) } }
                        Tasks.forResult<Void>(null)
                    }
                    method.name == "removeLocationUpdates" -> Tasks.forResult<Void>(null)
                    method.name == "equals" -> proxy === args!![0]
                    method.name == "hashCode" -> System.identityHashCode(proxy)
                    method.name == "toString" -> "the phone's fused location"
                    else -> throw UnsupportedOperationException(method.name)
                }
            } as FusedLocationProviderClient
        }
    }
}
