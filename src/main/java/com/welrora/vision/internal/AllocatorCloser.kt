/*
 * Closes the ImageConverter single on disposal when it is Closeable; null is skipped.
 */
package com.welrora.vision.internal

import java.io.Closeable

internal object AllocatorCloser : (ImageConverter?) -> Unit {

    override fun invoke(allocator: ImageConverter?) {
        (allocator as? Closeable)?.close()
    }

}
