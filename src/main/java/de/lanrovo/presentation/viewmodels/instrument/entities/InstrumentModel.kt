package de.lanrovo.presentation.viewmodels.instrument.entities

import androidx.annotation.StringRes
import de.lanrovo.coreandroid.tracking.TrackingEvent
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.common.entities.ShowMoreUiModel

class InstrumentModel {

    data class Event(val day: String, val title: String, val month: String, val hour: String, val description: String?)

    data class EarningsCallUiModel(val title: String, val time: String, val webcastUrl: String?, val hasStarted: Boolean)

    sealed class DisclaimerUiModel {

        data class TextDisclaimer(val disclaimer: Text) : DisclaimerUiModel()

        data class LinkDisclaimer(@StringRes val disclaimerResId: Int, val exchangeName: Text, val sapArgument: Text, val sapUrl: Text) : DisclaimerUiModel()
    }

    //Dividends UI: GraphUiModel and ShowMoreUiModel
    data class DividendsUiModel(val graphUiModel: PayoutGraphUiModel, val showMoreUiModel: ShowMoreUiModel)

    sealed class DistributionUiModel {

        /**
         * An object rather than a data class, since it carries no fields. One shared instance
         * stands for every accumulating case and needs no graph.
         */
        object AccumulatingInfoUiModel : DistributionUiModel()

        /**
         * Holds the same two fields as DividendsUiModel, but as a DistributionUiModel case, so it
         * can be matched alongside AccumulatingInfoUiModel.
         */
        data class GraphUiModel(val graphUiModel: PayoutGraphUiModel, val showMoreUiModel: ShowMoreUiModel) : DistributionUiModel()
    }

    data class FocusUiModel(
        val title: Text,
        val bulletPoints: List<String>,
        val cells: List<Cell>,
        val urlText: UrlText?,
        val paragraphShowMore: Boolean
    ) {

        data class Cell(val label: Text, val value: Text)

        data class UrlText(@StringRes val urlFormat: Int, val urlFormatArgs: List<FormatArg>) {

            sealed class FormatArg {

                data class TextArg(val text: Text) : FormatArg()

                /**
                 * linkClickTrackingEvent defaults to null, so a link can be built without a
                 * tracking event.
                 */
                data class LinkArg(val text: Text, val url: String, val type: Type, val linkClickTrackingEvent: TrackingEvent? = null) : FormatArg() {

                    enum class Type {
                        WEB_URL, PDF
                    }
                }

            }
        }
    }
}
