/*
 * Ties the plain text row to its layout and an inner view holder, and offers setters for title,
 * text and attribute styles that return this for chaining.
 */
package de.lanrovo.app.ui.home.timelinedetail.listmodels;

import android.view.ViewParent;

import de.lanrovo.app.R;
import de.lanrovo.presentation.models.AttributeStyle;

import java.util.List;

/**
 * The model that Epoxy generates for TimelineDetailNormalTextModel: a plain text row with an optional header.
 */
public class TimelineDetailNormalTextModel_ extends TimelineDetailNormalTextModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.recycler_timeline_detail_normal_text_item;
    }

    @Override
    protected TimelineDetailNormalTextModel.TimelineDetailTextViewHolder createNewHolder(ViewParent parent) {
        // this.new creates the inner holder bound to this model instance.
        return this.new TimelineDetailTextViewHolder();
    }

    @Override
    public TimelineDetailNormalTextModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public TimelineDetailNormalTextModel_ title(String title) {
        // onMutation precedes every setter so Epoxy can refuse changes once the model is in use by
        // a controller.
        onMutation();
        setTitle(title);
        return this;
    }

    public TimelineDetailNormalTextModel_ text(String text) {
        onMutation();
        setText(text);
        return this;
    }

    public TimelineDetailNormalTextModel_ attributeStyleList(List<AttributeStyle> attributeStyleList) {
        onMutation();
        setAttributeStyleList(attributeStyleList);
        return this;
    }
}
