/*
 * Exposes the device location as RxJava Singles backed by the fused location provider.
 * getLastLocation reads the cached last fix. getUpdatedLocation asks for one fresh high-accuracy
 * fix and unregisters its callback afterwards. Both require ACCESS_FINE_LOCATION to be granted and
 * otherwise fail at once. Each failure path (no permission, null fix, cancel, failure, empty
 * result, unavailability) is reported as NoLocationException. Android Location objects are
 * converted to FourthlineLocation before they are emitted.
 */
package de.lanrovo.kyc.fourthline.domain

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper

import androidx.core.content.ContextCompat

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class FourthlineLocationRepository(private val context: Context) {
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Intervals are in milliseconds. numUpdates = 1 limits the request to a single delivery, which
     * matches getUpdatedLocation emitting only once.
     */
    private val locationRequest = LocationRequest().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        fastestInterval = 5000
        interval = 10000
        numUpdates = 1
    }

    fun getLastLocation(): Single<FourthlineLocation> {
        return Single.create { emitter ->
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // The cached last location may be null when the device has no recent fix, so null
                // is turned into an error instead of a value.
                fusedLocationClient.lastLocation
                    .addOnSuccessListener { location ->
                        if (location == null) {
                            emitter.onError(NoLocationException())
                        } else {
                            emitter.onSuccess(location.toDomainModel())
                        }
                    }
                    .addOnCanceledListener {
                        // A cancelled task is treated like a failure, so the Single never stays
                        // pending.
                        emitter.onError(NoLocationException())
                    }
                    .addOnFailureListener {
                        emitter.onError(NoLocationException())
                    }
            } else {
                emitter.onError(NoLocationException())
            }
        }
    }

    fun getUpdatedLocation(): Single<FourthlineLocation> {
        return Single.create { emitter ->
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                val locationListener = getLocationListener(emitter)
                // Callbacks are delivered on the main looper, so onLocationResult and
                // onLocationAvailability run on the main thread.
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationListener,
                    Looper.getMainLooper()
                )
                // Disposing the Single unregisters the callback, so an abandoned subscription does
                // not keep location updates running.
                emitter.setCancellable {
                    fusedLocationClient.removeLocationUpdates(locationListener)
                }
            } else {
                emitter.onError(NoLocationException())
            }
        }
    }

    private fun getLocationListener(emitter: SingleEmitter<FourthlineLocation>): LocationCallback {
        return object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // Unregisters before emitting, so at most one result is handled even if the
                // provider delivers more. This also happens alongside the setCancellable removal.
                fusedLocationClient.removeLocationUpdates(this)

                // A disposed subscriber no longer wants a value, so nothing is emitted.
                if (emitter.isDisposed) return

                // An empty locations list becomes NoLocationException. Otherwise the first
                // location is emitted.
                result.locations.firstOrNull()?.let { location ->
                    emitter.onSuccess(location.toDomainModel())
                } ?: emitter.onError(NoLocationException())
            }

            override fun onLocationAvailability(result: LocationAvailability) {
                // When the provider reports that location is unavailable, the request is dropped
                // and the Single fails instead of waiting for a fix that may not come.
                if (!result.isLocationAvailable) {
                    fusedLocationClient.removeLocationUpdates(this)
                    emitter.onError(NoLocationException())
                }
            }
        }
    }

    private fun Location.toDomainModel() = FourthlineLocation(
        longitude,
        latitude
    )

    internal class NoLocationException : Throwable()
}
