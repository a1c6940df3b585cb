/*
 * Chainable setters for a big sum table cell: label, value and string key. Each returns the
 * builder, so calls can follow one another.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels;

import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries;

public interface TimelineDetailTableBigSumCellModelBuilder {
    TimelineDetailTableBigSumCellModelBuilder cellLabel(String addedValue);

    TimelineDetailTableBigSumCellModelBuilder cellValue(TimelineDetailEntries.TableDataDetailModel addedValue);

    TimelineDetailTableBigSumCellModelBuilder id(CharSequence key);
}
