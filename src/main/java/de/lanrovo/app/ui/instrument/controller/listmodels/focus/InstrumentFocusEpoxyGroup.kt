/*
 * Assembles the focus section as one Epoxy group in a fixed order: header title, then the text
 * body, then information rows, then an optional link. The text body depends on the bullet point
 * count: exactly one is shown as a paragraph with show-more state, several become separate bullet
 * point models, and none adds nothing. Cells are paired into rows of two, and the link model is
 * added only when the model has URL text. The more-click listener and URL callback are passed
 * straight to the child models that use them.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.focus

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelGroup

import de.lanrovo.app.R
import de.lanrovo.app.ui.instrument.controller.listmodels.HeaderTitleEpoxyModel_
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel

class InstrumentFocusEpoxyGroup(
    model: InstrumentModel.FocusUiModel,
    listener: InstrumentFocusParagraphEpoxyModel.OnMoreClickListener?,
    urlClickCallback: (InstrumentModel.FocusUiModel.UrlText.FormatArg.LinkArg) -> Unit
) : EpoxyModelGroup(
    R.layout.epoxy_instrument_section_vertical_layout,
    buildModels(model, listener, urlClickCallback)
) {
    companion object {
        fun buildModels(
            model: InstrumentModel.FocusUiModel,
            listener: InstrumentFocusParagraphEpoxyModel.OnMoreClickListener?,
            urlClickCallback: (InstrumentModel.FocusUiModel.UrlText.FormatArg.LinkArg) -> Unit
        ): List<EpoxyModel<*>> = listOf<EpoxyModel<*>>(
            createTitle(text = model.title),
        ) + (
            if (model.bulletPoints.size == 1)
                listOf(createParagraph(model = model, listener = listener))
            else if (model.bulletPoints.size > 1)
                createBulletPoints(model.bulletPoints)
            else emptyList()
        ) + createInformationRows(model.cells) + listOfNotNull(
            createInformationUrl(model.urlText, urlClickCallback),
        )

        private fun createTitle(text: Text) = HeaderTitleEpoxyModel_().also {
            it.id("instrumentFocusHeaderTitle")
            it.title(text)
        }

        /**
         * The list position is a second id part, so bullet points with the same text still get
         * distinct ids.
         */
        private fun createBulletPoints(bulletPoints: List<String>) = bulletPoints.mapIndexed { index, item ->
            InstrumentFocusBulletPointModel_().also {
                it.id("instrumentFocusBulletPoint", index.toString())
                it.content(item)
            }
        }

        private fun createParagraph(
            model: InstrumentModel.FocusUiModel,
            listener: InstrumentFocusParagraphEpoxyModel.OnMoreClickListener?
        ) = InstrumentFocusParagraphEpoxyModel_().also {
            it.id("instrumentFocusParagraph")
            // first() cannot fail here because this is only called when there is exactly one
            // bullet point.
            it.paragraphText(model.bulletPoints.first())
            it.showFullText(model.paragraphShowMore)
            it.onMoreClickListener(listener)
        }

        private fun createInformationRows(
            cells: List<InstrumentModel.FocusUiModel.Cell>
        ): List<InstrumentFocusInformationRowEpoxyModel_> {
            // Running counter gives each row of two cells its own id
            var rowIndex = 0
            // chunked never yields an empty chunk, so chunk[0] always exists; five cells give rows
            // 0 and 1 with two cells each and row 2 with only a first cell.
            return cells.chunked(2) { chunk ->
                InstrumentFocusInformationRowEpoxyModel_().also {
                    it.id("instrumentFocusInformationRow${rowIndex++}")
                    it.cellOne(chunk[0])
                    if (chunk.size > 1) {
                        it.cellTwo(chunk[1])
                    }
                }
            }
        }

        private fun createInformationUrl(
            urlText: InstrumentModel.FocusUiModel.UrlText?,
            urlClickCallback: (InstrumentModel.FocusUiModel.UrlText.FormatArg.LinkArg) -> Unit
        ) = urlText?.let {
            InstrumentFocusInformationUrlEpoxyModel_().also {
                it.id("instrumentFocusUrl")
                it.urlText(urlText)
                it.onUrlClickListener(urlClickCallback)
            }
        }
    }
}
