/*
 * Closes the BitmapTransformer single on disposal when it is Closeable; null is skipped.
 */
package com.welrora.vision.internal

import java.io.Closeable

internal object RenderScriptBufferCloser : (BitmapTransformer?) -> Unit {

    override fun invoke(buffer: BitmapTransformer?) {
        (buffer as? Closeable)?.close()
    }

}
