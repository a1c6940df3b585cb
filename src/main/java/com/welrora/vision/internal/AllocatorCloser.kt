package com.welrora.vision.internal

import java.io.Closeable

internal object AllocatorCloser : (ImageReader2?) -> Unit {

    /**
     * Only closes a Closeable instance. Null and other types are skipped.
     */
    override fun invoke(allocator: ImageReader2?) {
        (allocator as? Closeable)?.close()
    }

}
