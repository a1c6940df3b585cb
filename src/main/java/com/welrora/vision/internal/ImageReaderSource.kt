package com.welrora.vision.internal

import android.media.Image
import android.media.ImageReader
import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * The camera's frames, as the capture session writes them into [imageReader]: while started, each new frame goes to the
 * listener; a frame that arrives while the listener still works on the last one is dropped.
 */
internal class ImageReaderSource(
    private val imageReader: ImageReader,
    private val handler: Handler,
    override val coroutineContext: CoroutineContext
) : CallbackSource<Image>, ScannerLifecycle, CoroutineScope {

    private var listener: (suspend (Image) -> Unit)? = null
    private val busy = Mutex()

    override val value: Image
        get() = imageReader.acquireLatestImage()

    override fun addListener(listener: suspend (Image) -> Unit) {
        this.listener = listener
    }

    override fun start() {
        imageReader.setOnImageAvailableListener({ reader ->
            val image = reader.acquireLatestImage() ?: return@setOnImageAvailableListener
            if (!busy.tryLock()) {
                image.close()
                return@setOnImageAvailableListener
            }
            launch {
                try {
                    listener?.invoke(image)
                } finally {
                    image.close()
                    busy.unlock()
                }
            }
        }, handler)
    }

    override fun stop() {
        imageReader.setOnImageAvailableListener(null, null)
    }
}
