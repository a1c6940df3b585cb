/*
 * Adds chained setters to SavingsPlanRadioItemEpoxyModel for the title, description, selected
 * state and selection callback. It also supplies the radio-cell layout and a new ViewHolder for
 * each call.
 */
package de.lanrovo.savingsplans.ui.listmodels;

import android.view.ViewParent;

import de.lanrovo.savingsplans.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The model that Epoxy generates for SavingsPlanRadioItemEpoxyModel: its fields set by chained setters.
 */
public class SavingsPlanRadioItemEpoxyModel_ extends SavingsPlanRadioItemEpoxyModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_savings_plan_radio_cell;
    }

    @Override
    protected SavingsPlanRadioItemEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
        return new SavingsPlanRadioItemEpoxyModel.ViewHolder();
    }

    /**
     * Overridden to return this subtype, so a chain of setters can begin with id.
     */
    @Override
    public SavingsPlanRadioItemEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public SavingsPlanRadioItemEpoxyModel_ title(String title) {
        // onMutation runs before each setter so that Epoxy can check for a model being changed
        // after it was added to a controller.
        onMutation();
        setTitle(title);
        return this;
    }

    public SavingsPlanRadioItemEpoxyModel_ description(String description) {
        onMutation();
        setDescription(description);
        return this;
    }

    public SavingsPlanRadioItemEpoxyModel_ selected(boolean selected) {
        onMutation();
        setSelected(selected);
        return this;
    }

    public SavingsPlanRadioItemEpoxyModel_ itemSelected(Function0<Unit> itemSelected) {
        onMutation();
        setItemSelected(itemSelected);
        return this;
    }
}
