package de.lanrovo.presentation.viewmodels.instrument.entities

/**
 * Both parts are nullable, so either block may be absent on its own.
 */
data class InstrumentAnalysisUiModel(
    val targetPrice: TargetPrice?,
    val analysisPercentages: AnalysisPercentages?,
) {
    data class TargetPrice(
        val average: String,
        val highest: String,
        val lowest: String,
    )

    data class AnalysisPercentages(
        val buy: ProgressAndValue,
        val hold: ProgressAndValue,
        val sell: ProgressAndValue,
        val numberOfAnalysts: String,
    ) {
        /**
         * progress is the numeric share; formattedValue is its display text.
         */
        data class ProgressAndValue(
            val progress: Double,
            val formattedValue: String,
        )
    }
}
