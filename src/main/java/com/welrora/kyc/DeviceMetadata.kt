/*
 * Holds device and network details attached to KYC data; only ipAddress and location can be
 * changed after construction.
 */
package com.welrora.kyc

data class DeviceMetadata(
    var ipAddress: String? = null,
    var location: Pair<Double, Double>? = null,
    internal val language: String? = null,
    internal val region: String? = null,
    internal val model: String? = null,
    internal val osVersion: String? = null,
    internal val sdkVersion: String? = null,
    internal val osCompromised: Boolean = false
)
