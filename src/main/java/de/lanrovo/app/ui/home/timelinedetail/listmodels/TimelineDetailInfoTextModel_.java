/*
 * Ties the info text row to its layout and holder, and implements
 * TimelineDetailInfoTextModelBuilder with setters that each return this, so calls can be chained.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels;

import android.view.ViewParent;

import de.lanrovo.app.R;
import de.lanrovo.presentation.models.AttributeStyle;

import java.util.List;

/**
 * The model that Epoxy generates for TimelineDetailInfoTextModel: an info text row with an optional header.
 */
public class TimelineDetailInfoTextModel_ extends TimelineDetailInfoTextModel implements TimelineDetailInfoTextModelBuilder {

    @Override
    protected int getDefaultLayout() {
        return R.layout.recycler_timeline_detail_info_text_item;
    }

    @Override
    protected TimelineDetailInfoTextModel.TimelineDetailTextViewHolder createNewHolder(ViewParent parent) {
        // The holder is an inner class, so this.new ties each holder to the model that created it.
        return this.new TimelineDetailTextViewHolder();
    }

    @Override
    public TimelineDetailInfoTextModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public TimelineDetailInfoTextModel_ title(String title) {
        // onMutation runs before each change so Epoxy can reject changes to a model already added
        // to a controller; the other setters follow the same order.
        onMutation();
        setTitle(title);
        return this;
    }

    @Override
    public TimelineDetailInfoTextModel_ text(String text) {
        onMutation();
        setText(text);
        return this;
    }

    @Override
    public TimelineDetailInfoTextModel_ attributeStyleList(List<AttributeStyle> attributeStyleList) {
        onMutation();
        setAttributeStyleList(attributeStyleList);
        return this;
    }
}
