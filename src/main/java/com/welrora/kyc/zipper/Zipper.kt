/*
 * Builds a zip of KYC data: it starts a location provider, feeds it with a timestamp provider into
 * the metadata and data builders, writes the built data into a "fourthline" folder under the app
 * cache and returns the resulting URI.
 */
package com.welrora.kyc.zipper

import android.content.Context
import com.welrora.core.internal.LocationProviderInternal
import com.welrora.core.internal.TimestampProviderInternal
import com.welrora.kyc.KycInfo
import com.welrora.kyc.internal.DeviceInfoCollector
import com.welrora.kyc.internal.KycDataBuilder
import com.welrora.kyc.internal.MetadataBuilder
import com.welrora.kyc.internal.ZipWriter
import java.io.File
import java.net.URI

class Zipper {
    @Throws(ZipperError::class)
    fun createZipFile(kyc: KycInfo, context: Context): URI {
        val locationProvider = LocationProviderInternal(context)

        try {
            locationProvider.start()

            val kycDataBuilder = KycDataBuilder(
                MetadataBuilder(
                    TimestampProviderInternal(),
                    DeviceInfoCollector(locationProvider)
                )
            )

            val fileDirectory = File(context.cacheDir.absolutePath + "/fourthline")
            // The result of mkdirs is not checked, so a folder that already exists is accepted.
            fileDirectory.mkdirs()

            return ZipWriter(fileDirectory).writeZip(kycDataBuilder.build(kyc))
        } finally {
            // Runs in finally, so the location provider stops even when building or writing the
            // zip throws.
            locationProvider.stop()
        }
    }
}
