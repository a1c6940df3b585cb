/*
 * Passes the Availability object itself, not its current flag, as the sole definition parameter.
 */
package com.welrora.vision.internal

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

internal class ScannerSettingsParamsProvider(private val scannerSettings: Availability) :
    () -> DefinitionParameters {

    override fun invoke(): DefinitionParameters {
        return parametersOf(scannerSettings)
    }
}
