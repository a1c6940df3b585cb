/*
 * An Epoxy model for a spannable message cell: its layout and holder, plus chaining setters for
 * the message and its colour.
 */
package de.lanrovo.app.ui.views.epoxy;

import android.view.ViewParent;

import de.lanrovo.app.R;

/**
 * The model that Epoxy generates for SpannableMessageCellEpoxyModel: a message cell whose text keeps its spans.
 */
public class SpannableMessageCellEpoxyModel_ extends SpannableMessageCellEpoxyModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_spannable_message_cell;
    }

    @Override
    protected SpannableMessageCellEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
        return new SpannableMessageCellEpoxyModel.ViewHolder();
    }

    @Override
    public SpannableMessageCellEpoxyModel_ id(CharSequence key) {
        // Overridden only to return this class, so chained calls keep these setters.
        super.id(key);
        return this;
    }

    public SpannableMessageCellEpoxyModel_ message(CharSequence message) {
        // Epoxy's onMutation check must come before the change, so a model that is already frozen
        // is never altered.
        onMutation();
        setMessage(message);
        return this;
    }

    public SpannableMessageCellEpoxyModel_ colorId(int colorId) {
        onMutation();
        setColorId(colorId);
        return this;
    }
}
