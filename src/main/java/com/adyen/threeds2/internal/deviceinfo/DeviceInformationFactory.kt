package com.adyen.threeds2.internal.deviceinfo

import android.app.Application

import com.adyen.threeds2.Warning
import com.adyen.threeds2.parameters.ConfigParameters

/**
 * Helper for creating DeviceInformation. Device parameters are always collected and reported
 * as data version 1.6.
 */
object DeviceInformationFactory {

    fun create(
        application: Application,
        configParameters: ConfigParameters,
        warnings: List<Warning>
    ): DeviceInformation {

        // Parameters the config restricts are left out of collection.
        val restrictedParameters = getRestrictedParameters(configParameters)

        // We always generate DeviceParameters 1.6, leaving out the restricted parameters.
        val deviceParametersVersion16 = DeviceParametersDataVersion16(restrictedParameters)

        val deviceParameters = deviceParametersVersion16.get(application)

        // dataVersion must match the generator used above; a different DeviceParameters class
        // needs a matching DataVersion here.
        return DeviceInformation(
            warnings = warnings,
            jsonObject = deviceParameters,
            dataVersion = DataVersion.V1_6
        )
    }
}
