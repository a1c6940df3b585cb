/*
 * Destroys the shared RenderScript context when its Koin single closes; null is ignored.
 */
package com.welrora.vision.internal

import android.renderscript.RenderScript

internal object RenderScriptDestroyer : (RenderScript?) -> Unit {

    override fun invoke(renderScript: RenderScript?) {
        renderScript?.destroy()
    }

}
