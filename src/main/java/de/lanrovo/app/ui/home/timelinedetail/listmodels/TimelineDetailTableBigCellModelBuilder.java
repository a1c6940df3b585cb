package de.lanrovo.app.ui.home.timelinedetail.listmodels;

import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries;

/**
 * Chainable setters for a big table cell row, as Epoxy generates them.
 */
public interface TimelineDetailTableBigCellModelBuilder {
    TimelineDetailTableBigCellModelBuilder cellLabel(String cellLabel);

    TimelineDetailTableBigCellModelBuilder cellValue(TimelineDetailEntries.TableDataDetailModel cellValue);

    TimelineDetailTableBigCellModelBuilder id(CharSequence key);
}
