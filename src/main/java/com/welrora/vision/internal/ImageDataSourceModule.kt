/*
 * Registers the Koin definitions for a frame-time range source and an image callback source. The
 * image source is handed out stopped, and when Koin closes it, it is stopped and the shared
 * coroutine context is cancelled.
 */
package com.welrora.vision.internal

import android.media.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

internal val imageDataSourceQualifier = named("ImageDataSource")

internal val imageDataSourceModule = module {
    single<NavigationDirection> { NavigationDirection.BACK }

    single<CallbackSource<List<Pair<Long, Long>>>> (intervalDataSourceQualifier) {
        FrameTimeRanges()
    }

    // Shared context for image sources; cancelled when the definition is closed
    val callbackContext = Dispatchers.Default + SupervisorJob()

    single<CallbackSource<Image>> (imageDataSourceQualifier) {
        // The two get() calls resolve the constructor dependencies from Koin, and adding Job()
        // gives this instance its own Job element in place of the supervisor job.
        ImageReaderSource(get(), get(), callbackContext + Job()).apply {
            // Stopped right after construction, so the single is always handed out in the stopped
            // state.
            stop()
        }
    } onClose {
        // Only instances that implement ScannerLifecycle are stopped here, but the cancel below
        // runs either way.
        if (it is ScannerLifecycle) it.stop()
        callbackContext.cancel()
    }
}
