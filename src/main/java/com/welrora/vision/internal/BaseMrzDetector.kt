package com.welrora.vision.internal

import com.welrora.core.mrz.MrzInfo

/**
 *  Base class for MRZ detectors, it tries to reconstruct the MRZ from the text result entities
 *  and from there it creates a MrzInfo.
 */
internal abstract class BaseMrzDetector : DocumentFrameDetector {

    /**
     * Returns the MRZ from the first entity group that parses and ignores the rest. Returns null
     * for an empty list or when no group parses.
     */
    private fun parseMrzFromTexts(result: RecognitionResult.TextResult): MrzInfo? {

        val mrzList = mutableListOf<MrzInfo>()
        for (entitiesWithConfidence in result.textEntities) {
            // Confidence plays no part in choosing the MRZ.
            val (entities, _) = entitiesWithConfidence
            val info = MrzInfo.create(entities)
            if (info != null) mrzList.add(info)
        }

        return mrzList.firstOrNull()
    }

    /**
     * First we try to reconstruct the MRZ from the text entities.
     * If this doesn't work, we fall back to parsing the original text.
     */
    private fun findMrz(textResult: RecognitionResult.TextResult) =
        parseMrzFromTexts(textResult) ?: parseMrzFromText(textResult)

    private fun parseMrzFromText(result: RecognitionResult.TextResult) =
        MrzInfo.create(result.text)


    /**
     * Each text result that yields an MRZ is replaced by an MrzResult with the same text. Others
     * pass through unchanged, so size and order match the input.
     */
    override suspend fun detect(frame: MlKitFrame): List<RecognitionResult> {
        return detectMrzWith(frame) { textDetections ->
            textDetections.map {
                findMrz(it)?.let { mrz ->
                    RecognitionResult.MrzResult(it.text, mrz)
                } ?: it
            }
        }
    }

    protected abstract suspend fun detectMrzWith(
        frame: MlKitFrame,
        mapper: (List<RecognitionResult.TextResult>) -> List<RecognitionResult>
    ): List<RecognitionResult>
}
