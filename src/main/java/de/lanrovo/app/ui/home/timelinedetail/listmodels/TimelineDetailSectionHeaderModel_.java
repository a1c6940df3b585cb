/*
 * Ties a section header row to its layout and holder; its only content is the title.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels;

import android.view.ViewParent;

import de.lanrovo.app.R;

/**
 * The model that Epoxy generates for TimelineDetailSectionHeaderModel: a section title.
 */
public class TimelineDetailSectionHeaderModel_ extends TimelineDetailSectionHeaderModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.recycler_timeline_detail_section_header_item;
    }

    @Override
    protected TimelineDetailSectionHeaderModel.TimelineDetailSectionHeaderViewHolder createNewHolder(ViewParent parent) {
        // Unlike the text rows, the header's holder is a static nested class, so it is created
        // without a model instance.
        return new TimelineDetailSectionHeaderModel.TimelineDetailSectionHeaderViewHolder();
    }

    @Override
    public TimelineDetailSectionHeaderModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public TimelineDetailSectionHeaderModel_ title(String title) {
        // onMutation comes first, so Epoxy can refuse a title change on a model already handed to
        // a controller.
        onMutation();
        setTitle(title);
        return this;
    }
}
