/*
 * Builds a DeviceMetadata from the running device on each process call. The OS version string is
 * built once in init, while the rooted flag, locale fields and fallback location are read anew on
 * every call. An IP address and location from the incoming metadata are kept, and
 * locationProvider's latest location is used when the incoming location is null or no metadata is
 * given.
 */
package com.welrora.kyc.internal

import android.os.Build
import com.welrora.core.internal.LocationProvider
import com.welrora.kyc.DeviceMetadata
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.Locale

internal class DeviceInfoCollector(
    private val locationProvider: LocationProvider
) : DeviceMetadataProcessor {
    private val androidVersion: String

    private val hasSuFiles: Boolean
        get() {
            val potentialPaths = arrayOf(
                "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
            )
            return potentialPaths.any { File(it).exists() }
        }

    private val hasTestKeys: Boolean
        get() {
            val buildTags = Build.TAGS
            return buildTags != null && buildTags.contains("test-keys")
        }

    private val hasSuBinary: Boolean
        get() {
            var process: Process? = null
            return try {
                process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
                // A non-null first line means which printed a path for su.
                BufferedReader(InputStreamReader(process.inputStream)).readLine() != null
            } catch (_: Throwable) {
                false
            } finally {
                // Runs on both paths, so the spawned process is ended whether or not the check
                // succeeded.
                process?.destroy()
            }
        }

    /**
     * Short-circuits, so the process spawn in hasSuBinary runs only when both cheaper checks are
     * false.
     */
    private val isRooted: Boolean
        get() = hasTestKeys || hasSuFiles || hasSuBinary

    init {
        // SECURITY_PATCH exists only from API 23 (M), so older versions leave the patch level out.
        androidVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT}) - Latest patch: ${Build.VERSION.SECURITY_PATCH}"
        } else {
            "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})"
        }
    }

    override fun process(metadata: DeviceMetadata?): DeviceMetadata {
        val locale = Locale.getDefault()
        return DeviceMetadata(
            ipAddress = metadata?.ipAddress,
            region = locale.isO3Country,
            language = locale.language,model = "${Build.MANUFACTURER} ${Build.MODEL}",
            location = metadata?.location ?: locationProvider.latestLocation,
            osVersion = androidVersion,
            sdkVersion = "Android 2.1.2",
            osCompromised = isRooted
        )
    }
}
