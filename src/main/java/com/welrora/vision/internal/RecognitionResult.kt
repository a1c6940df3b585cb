/*
 * Models a recognition outcome as plain text with positioned entities, or as text plus parsed MRZ
 * data of a chosen MrzInfo type.
 */
package com.welrora.vision.internal

import com.welrora.core.mrz.MrzInfo

internal sealed class RecognitionResult private constructor(
    open val text: String
) {
    data class TextResult(
        override val text: String,
        val textEntities: List<Pair<String, Rectangle>>
    ) : RecognitionResult(text)

    data class MrzResult<Mrz : MrzInfo>(
        override val text: String,
        val mrz: Mrz
    ) : RecognitionResult(text)
}
