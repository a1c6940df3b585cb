/*
 * Wraps the whole config holder as the sole definition parameter, which is used when resolving the
 * step scanner.
 */
package com.welrora.vision.internal

import com.welrora.vision.document.DocumentScannerConfig
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

internal class ScannerConfigParamsProvider(private val scannerParams: ConfigurableScanner<DocumentScannerConfig>) :
    () -> DefinitionParameters {

    override fun invoke(): DefinitionParameters {
        return parametersOf(scannerParams)
    }

}
