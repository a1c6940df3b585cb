/*
 * Passes the Surface and the availability flag as two parameters. The flag is read when Koin calls
 * invoke, not when this provider is constructed.
 */
package com.welrora.vision.internal

import android.view.Surface
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

internal class SurfaceParamsProvider(
    private val surface: Surface,
    private val scannerSettings: Availability
) : () -> DefinitionParameters {

    override fun invoke(): DefinitionParameters {
        return parametersOf(surface, scannerSettings.isAvailable)
    }

}
