/*
 * Creates a RenderScript context from the Koin scope's Android context, ignoring parameters. It is
 * registered as a single, so both converters share it.
 */
package com.welrora.vision.internal

import android.renderscript.RenderScript
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RenderScriptFactory : (Scope, DefinitionParameters) -> RenderScript {

    override fun invoke(scope: Scope, params: DefinitionParameters): RenderScript {
        return RenderScript.create(scope.androidContext())
    }

}
