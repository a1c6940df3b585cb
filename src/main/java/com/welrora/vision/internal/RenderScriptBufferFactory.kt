package com.welrora.vision.internal

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RenderScriptBufferFactory : (Scope, DefinitionParameters) -> MetadataReader {

    override fun invoke(scope: Scope, params: DefinitionParameters): MetadataReader {
        // A separate YuvImageConverter from the ImageReader2 single, sharing the one RenderScript.
        return YuvImageConverter(
            renderScript = scope.get(),
            rotation = scope.get<StepResultProvider>().imageRotation
        )
    }

}
