package com.welrora.core.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.core.content.ContextCompat

/**
 * The device's location from Android's location service, while started. Without the location
 * permission or a provider it gives no location.
 */
class LocationProviderInternal(private val context: Context) : LocationProvider {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?

    @Volatile
    private var latest: Location? = null

    private val listener = LocationListener { latest = it }

    private val permitted: Boolean
        get() = ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    @SuppressLint("MissingPermission")
    override fun start() {
        val manager = locationManager ?: return
        if (!permitted) return
        manager.getProviders(true).forEach { provider ->
            manager.getLastKnownLocation(provider)?.let { if (latest == null) latest = it }
            manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
        }
    }

    override fun stop() {
        locationManager?.removeUpdates(listener)
    }

    /** Latitude and longitude of the last fix, or null before the first one. */
    override fun getLatestLocation(): Pair<Double, Double>? = latest?.let { it.latitude to it.longitude }
}
