/*
 * Groups per-year KPI rows into Revenue, EBITDA and EBIT sections, each exposing its rows through
 * the shared abstract `rows` property so callers can read any section the same way.
 */
package de.lanrovo.domain.model.instrument

import java.math.BigDecimal

data class StockDetailKpis(
    val sections: List<Section>
) {

    sealed class Section {

        data class Revenue(
            override val rows: List<CommonKpiModel>
        ) : Section()

        data class Ebitda(
            override val rows: List<CommonKpiModel>
        ) : Section()

        data class Ebit(
            override val rows: List<CommonKpiModel>
        ) : Section()

        abstract val rows: List<CommonKpiModel>
    }

    data class CommonKpiModel(
        val year: Int,
        val money: BigDecimal,
        val growth: BigDecimal?
    )
}
