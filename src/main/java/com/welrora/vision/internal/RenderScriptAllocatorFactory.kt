package com.welrora.vision.internal

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RenderScriptAllocatorFactory : (Scope, DefinitionParameters) -> ImageConverter {

    override fun invoke(scope: Scope, params: DefinitionParameters): ImageConverter {
        // Rotation is read from CameraConfig once, when this single is first built.
        return YuvImageConverter(
            renderScript = scope.get(),
            rotation = scope.get<CameraConfig>().imageRotation
        )
    }

}
