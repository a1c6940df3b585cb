package de.lanrovo.app.ui.instrument.controller.listmodels.upcomingevents;

import android.view.ViewParent;

import de.lanrovo.app.R;

import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel;

/**
 * The model that Epoxy generates for UpcomingEventEpoxyModel: one upcoming event of the stock, its date, time, title and description.
 */
public class UpcomingEventEpoxyModel_ extends UpcomingEventEpoxyModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_upcoming_event;
    }

    @Override
    protected UpcomingEventEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
        return new UpcomingEventEpoxyModel.ViewHolder();
    }

    @Override
    public UpcomingEventEpoxyModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public UpcomingEventEpoxyModel_ event(InstrumentModel.Event event) {
        onMutation();
        setEvent(event);
        return this;
    }
}
