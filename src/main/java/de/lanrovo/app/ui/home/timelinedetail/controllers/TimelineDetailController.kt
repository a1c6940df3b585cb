/*
 * Turns a list of timeline detail entries into Epoxy list models for a detail screen. Assigning a
 * new entry list requests a rebuild, and buildModels then walks the entries in order. Each entry
 * type goes to its own builder: documents, history and tables add a section header followed by one
 * cell per item, while text, info text and action buttons add a single model. Dividers go between
 * neighbouring entries. The two click listeners are read while models are built and handed to the
 * document and button models.
 */
package de.lanrovo.app.ui.home.timelinedetail.controllers

import de.lanrovo.app.ui.home.profile.listmodels.timeline.ProfileTimelineEntryModel_
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailActionButtonModel.TimelineDetailActionButtonClickListener
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailActionButtonModel_
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailActionButtonsModel_
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailDocumentsModel.TimelineDetailDocumentClickListener
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailDocumentsModel_
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailInfoTextModel_
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailNormalTextModel_
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailSectionHeaderModel_
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailTableBigCellModel_
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailTableBigSumCellModel_
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailTableExpiryCellModel_
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailTableNormalCellModel_
import de.lanrovo.app.ui.home.timelinedetail.listmodels.TimelineDetailTableNormalSumCellModel_
import de.lanrovo.app.ui.views.epoxy.DefaultDividerModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries.ActionButtonList
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries.DocumentDataModel
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries.DocumentsModel
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries.HistoryModel
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries.InfoTextModel
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries.NormalTextModel
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries.TableDataDetailModel
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries.TableDataModel
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries.TableDataStyles
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries.TableModel
import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries.TimelineEventModel

import javax.inject.Inject

/**
 * The constructor takes no arguments, so the injector can create the controller, and all data
 * arrives through the properties below.
 */
class TimelineDetailController @Inject constructor() : TREpoxyController() {

    //region class properties
    var timelineDetailEntries: List<TimelineDetailEntries> = listOf()
        set(value) {
            // The list is read-only, so a new list has to be assigned to change the content. Only
            // that assignment schedules a rebuild.
            field = value
            requestModelBuild()
        }

    /**
     * Changing this listener does not request a rebuild. Set it before timelineDetailEntries so
     * the first build already passes it to the document cells.
     */
    var onTimelineDetailDocumentClick: TimelineDetailDocumentClickListener? = null

    /**
     * Like the document listener, this is read only during a build. Assign it before the entries,
     * or models built earlier keep the old value.
     */
    var onTimelineDetailActionButtonClick: TimelineDetailActionButtonClickListener? = null


    //endregion

    //region system functions
    override fun buildModels() {
        // The entry's position in the list is passed to every builder and becomes part of its
        // model ids. This keeps ids unique when the same entry type appears more than once.
        timelineDetailEntries.forEachIndexed { index, entry ->
            when (entry) {
                is DocumentsModel -> buildDocumentsModel(entry, index)
                is NormalTextModel -> buildNormalTextModel(entry, index)
                is InfoTextModel -> buildInfoTextModel(entry, index)
                is HistoryModel -> buildHistoryModel(entry, index)
                is TableModel -> buildTableModel(entry, index)
                is ActionButtonList -> buildActionButtonList(entry, index)
                else -> Unit
            }
            // A divider goes only between two entries and never next to a button row. For [Table,
            // InfoText, ActionButtonList], index 0 gets divider0, index 1 gets none because the
            // next entry is buttons, and index 2 is last. An entry type not handled above still
            // gets dividers around it.
            if (index < timelineDetailEntries.lastIndex) {
                if (entry !is ActionButtonList && index + 1 <= timelineDetailEntries.lastIndex && timelineDetailEntries[index + 1] !is ActionButtonList)
                    DefaultDividerModel_()
                        .id("divider$index")
                        .addTo(this)
            }

        }
    }
    //endregion

    //region private functions
    private fun buildActionButtonList(actionButtonList: ActionButtonList, index: Int) {
        // Only lists with one or two buttons are shown. An empty list, or one with three or more
        // buttons, adds no model at all.
        if (actionButtonList.buttons.size == 1) {
            val button = actionButtonList.buttons.first()
            TimelineDetailActionButtonModel_()
                .id("actionButton${index}buttonIndex")
                .title(button.title)
                .action(button.action)
                .style(button.style)
                .clickListener(onTimelineDetailActionButtonClick)
                .addTo(this)
        } else if (actionButtonList.buttons.size == 2) {
            // Two buttons share a single model that holds both sets of fields. The first list
            // element fills the first slot and the second element fills the second.
            val button1 = actionButtonList.buttons.first()
            val button2 = actionButtonList.buttons[1]
            TimelineDetailActionButtonsModel_()
                .id("actionButtons${index}buttonIndex")
                .firstTitle(button1.title)
                .firstAction(button1.action)
                .firstStyle(button1.style)
                .secondTitle(button2.title)
                .secondAction(button2.action)
                .secondStyle(button2.style)
                .clickListener(onTimelineDetailActionButtonClick)
                .addTo(this)
        }
    }

    /**
     * The header takes the entry index, and each cell id combines the entry index with the
     * document's position. The second document of entry 3 gets "document3cell1".
     */
    private fun buildDocumentsModel(documentsModel: DocumentsModel, index: Int) {
        buildSectionHeader(documentsModel.title, index)
        documentsModel.documents.forEachIndexed { documentIndex, document ->
            buildDocumentCell(document, "document${index}cell${documentIndex}")
        }
    }

    /**
     * Connector lines are dropped at both ends of the history. Three events get (top, bottom) =
     * (false, true), (true, true) and (true, false). A single event gets (false, false).
     */
    private fun buildHistoryModel(historyModel: HistoryModel, index: Int) {
        buildSectionHeader(historyModel.title, index)
        historyModel.data.forEachIndexed { dataIndex, historyData ->
            buildTimelineEventEntry(historyData, dataIndex != 0, dataIndex + 1 < historyModel.data.size)
        }
    }

    /**
     * The header is added first, so the cells follow it in the list. Each cell id is
     * "table<entry>cell<row>".
     */
    private fun buildTableModel(tableModel: TableModel, index: Int) {
        buildSectionHeader(tableModel.title, index)
        tableModel.data.forEachIndexed { tableDetailDataIndex, tableDetailData ->
            when (tableDetailData.detail) {
                is TableDataDetailModel.TableDataExpiry, is TableDataDetailModel.TableDataInterval -> {
                    // An expiry or interval detail always uses the expiry cell, whatever its style
                    // says.
                    buildTimelineDetailTableExpiryCellModel(tableDetailData, "table${index}cell${tableDetailDataIndex}")
                }
                else -> {
                    // Any other detail is matched by style: plain, plain bold, large or large
                    // bold. A style outside these four adds no row.
                    when (tableDetailData.style) {
                        is TableDataStyles.Plain -> buildTimelineDetailTableNormalCellModel(
                            tableDetailData,
                            "table${index}cell${tableDetailDataIndex}"
                        )
                        is TableDataStyles.PlainBold -> buildTimelineDetailTableNormalSumCellModel(
                            tableDetailData,
                            "table${index}cell${tableDetailDataIndex}"
                        )
                        is TableDataStyles.Large -> buildTimelineDetailTableBigCellModel(
                            tableDetailData,
                            "table${index}cell${tableDetailDataIndex}"
                        )
                        is TableDataStyles.LargeBold -> buildTimelineDetailTableBigSumCellModel(
                            tableDetailData,
                            "table${index}cell${tableDetailDataIndex}"
                        )
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * The index parameter is already the full model id, not a number. The five table cell builders
     * differ only in the model class they create.
     */
    private fun buildTimelineDetailTableBigSumCellModel(
        tableDetailData: TableDataModel,
        index: String
    ) {
        TimelineDetailTableBigSumCellModel_()
            .id(index)
            .cellLabel(tableDetailData.title)
            .cellValue(tableDetailData.detail)
            .addTo(this)
    }

    private fun buildTimelineDetailTableBigCellModel(
        tableDetailData: TableDataModel,
        index: String
    ) {
        TimelineDetailTableBigCellModel_()
            .id(index)
            .cellLabel(tableDetailData.title)
            .cellValue(tableDetailData.detail)
            .addTo(this)
    }

    private fun buildTimelineDetailTableNormalSumCellModel(
        tableDetailData: TableDataModel,
        index: String
    ) {
        TimelineDetailTableNormalSumCellModel_()
            .id(index)
            .cellLabel(tableDetailData.title)
            .cellValue(tableDetailData.detail)
            .addTo(this)
    }

    private fun buildTimelineDetailTableNormalCellModel(
        tableDetailData: TableDataModel,
        index: String
    ) {
        TimelineDetailTableNormalCellModel_()
            .id(index)
            .cellLabel(tableDetailData.title)
            .cellValue(tableDetailData.detail)
            .addTo(this)
    }

    private fun buildTimelineDetailTableExpiryCellModel(
        tableDetailData: TableDataModel,
        index: String
    ) {
        TimelineDetailTableExpiryCellModel_()
            .id(index)
            .cellLabel(tableDetailData.title)
            .cellValue(tableDetailData.detail)
            .addTo(this)
    }

    private fun buildDocumentCell(
        document: DocumentDataModel,
        index: String
    ) {
        // The click listener is copied in at build time, so the cell uses whatever value was set
        // when this build ran.
        TimelineDetailDocumentsModel_()
            .id(index)
            .title(document.title)
            .description(document.detail)
            .action(document.action)
            .onTimelineDetailDocumentClick(onTimelineDetailDocumentClick)
            .addTo(this)
    }

    private fun buildInfoTextModel(infoTextModel: InfoTextModel, index: Int) {
        // The id depends only on the entry index, because an info text entry produces exactly one
        // model.
        TimelineDetailInfoTextModel_()
            .id("infoText$index")
            .title(infoTextModel.title)
            .text(infoTextModel.text)
            .attributeStyleList(infoTextModel.attributes)
            .addTo(this)
    }

    /**
     * Both callers pass the line flags explicitly, so the defaults of true only apply to calls
     * that leave them out.
     */
    private fun buildTimelineEventEntry(
        timelineEventModel: TimelineEventModel,
        showTopLine: Boolean = true,
        showBottomLine: Boolean = true
    ) {
        // The id comes from the event's own id, not its position. Events must therefore have
        // distinct ids to get distinct models, and the same event keeps its id across rebuilds.
        ProfileTimelineEntryModel_()
            .id("profileTimelineEntry${timelineEventModel.id}")
            .iconUrl(timelineEventModel.icon)
            .eventDate(timelineEventModel.timestamp)
            .headline(timelineEventModel.title)
            .cash(timelineEventModel.cashChangeAmount)
            .content(timelineEventModel.body)
            .attributes(timelineEventModel.attributes)
            .showTopLine(showTopLine)
            .showBottomLine(showBottomLine)
            .addTo(this)
    }

    private fun buildNormalTextModel(
        normalTextModel: NormalTextModel,
        index: Int
    ) {
        // This mirrors the info text builder but uses a different model class and the "plainText"
        // id prefix, so the two kinds of text never collide.
        TimelineDetailNormalTextModel_()
            .id("plainText${index}")
            .title(normalTextModel.title)
            .text(normalTextModel.text)
            .attributeStyleList(normalTextModel.attributes)
            .addTo(this)
    }

    /**
     * Documents, history and tables all share this header. The id uses the owning entry's index,
     * and each entry adds at most one header, so header ids stay unique.
     */
    private fun buildSectionHeader(title: String, index: Int) {
        TimelineDetailSectionHeaderModel_()
            .id("sectionHeader${index}")
            .title(title)
            .addTo(this)
    }
    //endregion
}
