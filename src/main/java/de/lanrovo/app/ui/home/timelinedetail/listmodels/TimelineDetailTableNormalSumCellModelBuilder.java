/*
 * Chainable setters for the sum table cell model; each returns the builder, so calls continue as
 * in cellLabel(l).cellValue(v).id(k).
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels;

import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries;

public interface TimelineDetailTableNormalSumCellModelBuilder {
    TimelineDetailTableNormalSumCellModelBuilder cellLabel(String cellLabel);

    TimelineDetailTableNormalSumCellModelBuilder cellValue(TimelineDetailEntries.TableDataDetailModel cellValue);

    TimelineDetailTableNormalSumCellModelBuilder id(CharSequence charSequence);
}
