package com.welrora.vision.internal

import java.net.URI

/** What a finished scan hands back: the video recording of the scan, if one was made. */
internal data class FileResult(val uri: URI?)
