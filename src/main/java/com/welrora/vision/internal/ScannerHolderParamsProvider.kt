/*
 * Passes only the holder's config, not the holder itself, as the sole parameter. The config is
 * read when Koin invokes this, not at construction.
 */
package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerConfig
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

internal class ScannerHolderParamsProvider(
    private val scannerParams: ConfigurableScanner<DocumentScannerConfig>
) : () -> DefinitionParameters {

    override fun invoke(): DefinitionParameters {
        return parametersOf(scannerParams.config)
    }

}
