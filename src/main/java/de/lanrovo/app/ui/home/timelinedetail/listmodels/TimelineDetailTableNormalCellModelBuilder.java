/*
 * Chainable setters for a normal table cell: label, value and string key. Each returns the builder
 * so calls can be chained.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels;

import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries;

public interface TimelineDetailTableNormalCellModelBuilder {
    TimelineDetailTableNormalCellModelBuilder cellLabel(String addedValue);

    TimelineDetailTableNormalCellModelBuilder cellValue(TimelineDetailEntries.TableDataDetailModel addedValue);

    TimelineDetailTableNormalCellModelBuilder id(CharSequence key);
}
