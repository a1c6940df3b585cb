/*
 * Builds the fixed list of child Epoxy models for the instrument's analyst section and wraps them
 * in one EpoxyModelGroup that uses the vertical section layout. The companion buildModels runs
 * while the superclass constructor arguments are evaluated, so it can read only the UI model
 * passed in, not instance state. Children keep list order: the header comes first, then the
 * optional price and opinion blocks, then a spacing and a divider that close the section.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.analysis

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup
import de.lanrovo.app.R
import de.lanrovo.app.ui.instrument.controller.listmodels.HeaderTitleEpoxyModel_
import de.lanrovo.app.ui.views.epoxy.DefaultDividerWithoutMarginModel_
import de.lanrovo.app.ui.views.epoxy.SpaceEpoxyViewModel_
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.InstrumentAnalysisUiModel

/**
 * The instrument analysis related information
 *
 * Please note that this epoxy model group is never updated once it has been created.
 */
class InstrumentAnalysisEpoxyGroup(
    model: InstrumentAnalysisUiModel
) : EpoxyModelGroup(R.layout.epoxy_instrument_section_vertical_layout, buildModels(model)) {

    companion object {
        /**
         * Returns three to five models. The header, spacing and divider are always added, and the
         * price and opinion models only when their data is non-null. A UI model with neither block
         * therefore yields the header followed directly by the spacing and the divider.
         */
        fun buildModels(entity: InstrumentAnalysisUiModel): List<EpoxyModel<*>> {
            val epoxyModels = mutableListOf<EpoxyModel<*>>()

            // Each ID is a constant string that appears at most once in the list, so the children
            // stay distinct within the group.
            epoxyModels += HeaderTitleEpoxyModel_()
                .id("instrumentAnalysisHeaderTitle")
                .title(Text.string(R.string.instrument_analyst_header))

            entity.targetPrice?.also { targetPrice ->
                epoxyModels += InstrumentAnalysisPriceEpoxyModel_()
                    .id("instrumentAnalysisPrice")
                    .averagePrice(targetPrice.average)
                    .highestPrice(targetPrice.highest)
                    .lowestPrice(targetPrice.lowest)
            }

            entity.analysisPercentages?.also { analysisPercentages ->
                epoxyModels += InstrumentAnalysisOpinionsEpoxyModel_()
                    .id("instrumentAnalysisOpinions")
                    .buyPercentage(analysisPercentages.buy.formattedValue)
                    .holdPercentage(analysisPercentages.hold.formattedValue)
                    .sellPercentage(analysisPercentages.sell.formattedValue)
                    .buyPercentageBarValue(analysisPercentages.buy.progress)
                    .holdPercentageBarValue(analysisPercentages.hold.progress)
                    .sellPercentageBarValue(analysisPercentages.sell.progress)
                    .numberAnalysts(analysisPercentages.numberOfAnalysts)
            }

            epoxyModels += SpaceEpoxyViewModel_()
                .id("instrumentAnalysisBarDividerSpacing")
                .spacing(R.dimen.spacing_M)

            epoxyModels += DefaultDividerWithoutMarginModel_().id("instrumentAnalysisDivider")

            return epoxyModels
        }
    }
}
