/*
 * Describes one open-order row to Epoxy on top of OpenOrderCellEntryEpoxyModel, inflating
 * item_open_order. Callers configure it through chained setters that call onMutation before
 * storing the view model or the timeline-detail click listener, then return this. Epoxy runs
 * handlePreBind, the base bind and handlePostBind, and later unbind; the last two forward to
 * optional listeners. equals and hashCode extend the base result only with the null-or-set state
 * of each reference, and Epoxy uses that result when diffing model lists.
 */
package de.lanrovo.app.ui.views.orders;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellContract;

public class OpenOrderCellEntryEpoxyModel_ extends OpenOrderCellEntryEpoxyModel implements GeneratedModel<OpenOrderCellEntryEpoxyModel.ViewHolder>, OpenOrderCellEntryEpoxyModelBuilder {
    /**
     * Optional hooks called after bind and after unbind; in this class the two visibility
     * listeners are read only by equals and hashCode.
     */
    private OnModelBoundListener<OpenOrderCellEntryEpoxyModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<OpenOrderCellEntryEpoxyModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<OpenOrderCellEntryEpoxyModel_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<OpenOrderCellEntryEpoxyModel_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Each id overload reaches the matching base EpoxyModel id setter through idLong,
     * idCharSequence or idCharSequences and returns this for chaining.
     */
    public EpoxyModel id(long id) {
        idLong(id);
        return this;
    }

    public OpenOrderCellEntryEpoxyModel_ id(CharSequence charSequence) {
        idCharSequence(charSequence);
        return this;
    }

    public OpenOrderCellEntryEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
        idCharSequences(key, otherKeys);
        return this;
    }

    public OpenOrderCellEntryEpoxyModel_ onOpenTimelineDetailClickListener(OpenTimelineDetailClickListener openTimelineDetailClickListener) {
        setOpenTimelineDetailClickListener(openTimelineDetailClickListener);
        return this;
    }

    /**
     * The parent is ignored, and each new row view gets a fresh empty holder.
     */
    protected ViewHolder createNewHolder(ViewParent parent) {
        return new ViewHolder();
    }

    protected int getDefaultLayout() {
        return de.lanrovo.app.R.layout.item_open_order;
    }

    /**
     * Passes the model, holder and position i to the bound listener when one is set; otherwise
     * does nothing.
     */
    public void handlePostBind(ViewHolder viewHolder, int i) {
        OnModelBoundListener<OpenOrderCellEntryEpoxyModel_, ViewHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, viewHolder, i);
        }
    }

    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewHolder viewHolder, int i) {
    }

    /**
     * The base unbind runs before the unbound listener is called, so the listener sees the holder
     * after the base class has finished with it.
     */
    public void unbind(ViewHolder viewHolder) {
        super.unbind(viewHolder);
        OnModelUnboundListener<OpenOrderCellEntryEpoxyModel_, ViewHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, viewHolder);
        }
    }

    /**
     * onMutation comes before the write so Epoxy can flag a change to a model it already holds;
     * the contract is kept by reference.
     */
    public OpenOrderCellEntryEpoxyModel_ viewModel(OpenOrderCellContract openOrderCellContract) {
        onMutation();
        this.viewModel = openOrderCellContract;
        return this;
    }

    public OpenOrderCellEntryEpoxyModel_ setOpenTimelineDetailClickListener(OpenTimelineDetailClickListener openTimelineDetailClickListener) {
        onMutation();
        super.setOnOpenTimelineDetailClickListener(openTimelineDetailClickListener);
        return this;
    }

    public OpenOrderCellEntryEpoxyModel_ idLong(long id) {
        super.id(id);
        return this;
    }

    public OpenOrderCellEntryEpoxyModel_ idCharSequence(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public OpenOrderCellEntryEpoxyModel_ idCharSequences(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * After the base comparison, each reference counts only by whether it is null. Two models with
     * equal base state but different non-null view models or listeners therefore compare equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OpenOrderCellEntryEpoxyModel_) || !super.equals(obj)) {
            return false;
        }
        OpenOrderCellEntryEpoxyModel_ openOrderCellEntryEpoxyModel_ = (OpenOrderCellEntryEpoxyModel_) obj;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (openOrderCellEntryEpoxyModel_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (openOrderCellEntryEpoxyModel_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (openOrderCellEntryEpoxyModel_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (openOrderCellEntryEpoxyModel_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.viewModel == null) != (openOrderCellEntryEpoxyModel_.viewModel == null)) {
            return false;
        }
        return (getOnOpenTimelineDetailClickListener() == null) == (openOrderCellEntryEpoxyModel_.getOnOpenTimelineDetailClickListener() == null);
    }

    /**
     * Folds six set-or-null flags into the base hash, each step as result*31 + (1 or 0). With base
     * hash 0 and only the view model and click listener set, the steps give 0, 0, 0, 0, 1 and
     * finally 1*31+1 = 32.
     */
    public int hashCode() {
        return (((((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.viewModel != null ? 1 : 0)) * 31) + (getOnOpenTimelineDetailClickListener() != null ? 1 : 0);
    }

    /**
     * Prints the view model and click listener through their own toString, then appends the base
     * description.
     */
    public String toString() {
        return "OpenOrderCellEntryEpoxyModel_{viewModel=" + this.viewModel + ", onOpenTimelineDetailClickListener=" + getOnOpenTimelineDetailClickListener() + "}" + super.toString();
    }
}
