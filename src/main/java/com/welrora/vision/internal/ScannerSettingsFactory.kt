/*
 * Builds the Availability from a DocumentScannerConfig expected at parameter index 0, as
 * ScannerHolderParamsProvider supplies; the scope is unused.
 */
package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerConfig
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ScannerSettingsFactory : (Scope, DefinitionParameters) -> Availability {

    override fun invoke(scope: Scope, params: DefinitionParameters): Availability {
        return ScannerSettingsImpl(params.elementAt(0, DocumentScannerConfig::class))
    }
}
