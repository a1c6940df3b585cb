/*
 * Chainable setters for an expiry table cell: label, value and string key. Each returns the
 * builder, so calls chain one after another.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels;

import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries;

public interface TimelineDetailTableExpiryCellModelBuilder {
    TimelineDetailTableExpiryCellModelBuilder cellLabel(String addedValue);

    TimelineDetailTableExpiryCellModelBuilder cellValue(TimelineDetailEntries.TableDataDetailModel addedValue);

    TimelineDetailTableExpiryCellModelBuilder id(CharSequence key);
}
