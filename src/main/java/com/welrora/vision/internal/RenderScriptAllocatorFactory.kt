package com.welrora.vision.internal

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RenderScriptAllocatorFactory : (Scope, DefinitionParameters) -> ImageReader2 {

    override fun invoke(scope: Scope, params: DefinitionParameters): ImageReader2 {
        // Rotation is read from StepResultProvider once, when this single is first built.
        return YuvImageConverter(
            renderScript = scope.get(),
            rotation = scope.get<StepResultProvider>().imageRotation
        )
    }

}
