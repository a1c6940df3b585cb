package com.welrora.vision.internal

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

internal class ScannerConfigParamsProvider(private val selfieParams: SelfieParams) :
    () -> DefinitionParameters {

    /**
     * The form builder gets the whole SelfieParams as its only parameter.
     */
    override fun invoke(): DefinitionParameters {
        return parametersOf(selfieParams)
    }

}
