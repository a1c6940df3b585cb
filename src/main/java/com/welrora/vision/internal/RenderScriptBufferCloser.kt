package com.welrora.vision.internal

import java.io.Closeable

internal object RenderScriptBufferCloser : (MetadataReader?) -> Unit {

    /**
     * Only closes a Closeable instance. Null and other types are skipped.
     */
    override fun invoke(buffer: MetadataReader?) {
        (buffer as? Closeable)?.close()
    }

}
