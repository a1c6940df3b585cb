/*
 * Builds the peer performance section as one Epoxy group inside a vertical section layout. The
 * group holds a header title, then one PeerPerformanceEpoxyModel row per performance in list
 * order, then a divider. buildModels runs once, while the constructor is called.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.peerperformance

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import de.lanrovo.app.R
import de.lanrovo.app.ui.instrument.controller.listmodels.HeaderTitleEpoxyModel_
import de.lanrovo.app.ui.views.epoxy.DefaultDividerWithoutMarginModel_
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.PeerPerformanceEntity

class PeerPerformanceEpoxyModelGroup(models: PeerPerformanceEntity) :
    EpoxyModelGroup(R.layout.epoxy_instrument_section_vertical_layout, buildModels(models)) {

    companion object {
        /**
         * The builder lives in the companion object because it must run as a superclass
         * constructor argument, before any instance exists. An empty performances list still
         * yields the header and the divider.
         */
        fun buildModels(entity: PeerPerformanceEntity): List<EpoxyModel<*>> = mutableListOf<EpoxyModel<*>>().apply {

            add(
                HeaderTitleEpoxyModel_()
                    .id("peerPerformanceHeaderTitle")
                    .title(Text.string(R.string.instrument_peer_performance_header))
            )

            // Row ids come from list position, so three performances get peerPerformance0,
            // peerPerformance1 and peerPerformance2. A row's id therefore follows its position,
            // not its instrument.
            for ((index, performance) in entity.performances.withIndex()) {
                add(
                    PeerPerformanceEpoxyModel_()
                        .id("peerPerformance$index")
                        .instrumentName(performance.instrumentName)
                        .performanceTagValue(performance.performanceValue)
                        .minPercent(entity.minPercent)
                        .maxPercent(entity.maxPercent)
                        .percentageValue(performance.percentValue)
                )
            }
            add(
                DefaultDividerWithoutMarginModel_()
                    .id("peerPerformanceDivider")
            )
        }
    }
}
