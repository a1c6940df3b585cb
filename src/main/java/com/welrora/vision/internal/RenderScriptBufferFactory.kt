package com.welrora.vision.internal

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RenderScriptBufferFactory : (Scope, DefinitionParameters) -> BitmapTransformer {

    override fun invoke(scope: Scope, params: DefinitionParameters): BitmapTransformer {
        // A separate YuvImageConverter from the ImageConverter single, sharing the one RenderScript.
        return YuvImageConverter(
            renderScript = scope.get(),
            rotation = scope.get<CameraConfig>().imageRotation
        )
    }

}
