/*
 * Configures a list row with a "more" button. Chained setters call onMutation and then write the
 * visible-item count or the click listener into the parent model, returning this so calls can be
 * chained. After Epoxy binds the row, handlePostBind calls an optional bound listener. unbind runs
 * the parent's unbind first and then an optional unbound listener. equals and hashCode decide
 * whether Epoxy treats two builds of the row as the same content: the count is compared by value,
 * and listeners only by whether they are set.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.news;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class InstrumentNewsMoreButtonModel_ extends InstrumentNewsMoreButtonModel implements GeneratedModel<InstrumentNewsMoreButtonModel.InstrumentNewsMoreButtonViewHolder>, InstrumentNewsMoreButtonModelBuilder {
    /**
     * Optional per-model callbacks. Each is null unless set, and equals and hashCode look only at
     * whether a field is null, never at which listener it holds.
     */
    private OnModelBoundListener<InstrumentNewsMoreButtonModel_, InstrumentNewsMoreButtonModel.InstrumentNewsMoreButtonViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<InstrumentNewsMoreButtonModel_, InstrumentNewsMoreButtonModel.InstrumentNewsMoreButtonViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<InstrumentNewsMoreButtonModel_, InstrumentNewsMoreButtonModel.InstrumentNewsMoreButtonViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<InstrumentNewsMoreButtonModel_, InstrumentNewsMoreButtonModel.InstrumentNewsMoreButtonViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    @Override
    public EpoxyModel id(long id) {
        withLongId(id);
        return this;
    }

    @Override
    public InstrumentNewsMoreButtonModel_ id(CharSequence id) {
        withTextId(id);
        return this;

    }

    @Override
    public InstrumentNewsMoreButtonModel_ onMoreButtonClickListener(InstrumentNewsMoreButtonModel.OnMoreButtonClickListener onMoreButtonClickListener) {
        onMoreButtonClickListenerChained(onMoreButtonClickListener);
        return this;
    }

    @Override
    public InstrumentNewsMoreButtonModel_ visibleItems(int visibleItems) {
        visibleItemsChained(visibleItems);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, InstrumentNewsMoreButtonModel.InstrumentNewsMoreButtonViewHolder instrumentNewsMoreButtonViewHolder, int i) {
    }

    @Override
    public void handlePostBind(InstrumentNewsMoreButtonModel.InstrumentNewsMoreButtonViewHolder object, int position) {
        OnModelBoundListener<InstrumentNewsMoreButtonModel_, InstrumentNewsMoreButtonModel.InstrumentNewsMoreButtonViewHolder> listener  = this.onModelBoundListener_epoxyGeneratedModel;
        if (listener  != null) {
            listener .onModelBound(this, object, position);
        }
    }

    @Override
    public void unbind(InstrumentNewsMoreButtonModel.InstrumentNewsMoreButtonViewHolder object) {
        super.unbind(object);
        OnModelUnboundListener<InstrumentNewsMoreButtonModel_, InstrumentNewsMoreButtonModel.InstrumentNewsMoreButtonViewHolder> listener  = this.onModelUnboundListener_epoxyGeneratedModel;
        if (listener  != null) {
            listener .onModelUnbound(this, object);
        }
    }

    public InstrumentNewsMoreButtonModel_ visibleItemsChained(int visibleItems) {
        // onMutation must run before the write: Epoxy uses it to reject changes to a model that is
        // already added to a controller, so writing first would change the value before the check.
        onMutation();
        super.setVisibleItems(visibleItems);
        return this;
    }

    public InstrumentNewsMoreButtonModel_ onMoreButtonClickListenerChained(InstrumentNewsMoreButtonModel.OnMoreButtonClickListener onMoreButtonClickListener) {
        onMutation();
        super.setOnMoreButtonClickListener(onMoreButtonClickListener);
        return this;
    }

    /**
     * Sets the numeric id through the parent and returns the concrete type, which the overridden
     * id(long) cannot declare.
     */
    public InstrumentNewsMoreButtonModel_ withLongId(long id) {
        super.id(id);
        return this;
    }

    public InstrumentNewsMoreButtonModel_ withTextId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    protected InstrumentNewsMoreButtonModel.InstrumentNewsMoreButtonViewHolder createNewHolder(ViewParent parent) {
        return new InstrumentNewsMoreButtonModel.InstrumentNewsMoreButtonViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_instrument_news_more;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InstrumentNewsMoreButtonModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        InstrumentNewsMoreButtonModel_ that = (InstrumentNewsMoreButtonModel_) o;
        if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // The count is compared by value; for example, 3 against 5 makes the models unequal.
        if (getVisibleItems() != that.getVisibleItems()) {
            return false;
        }
        if ((getOnMoreButtonClickListener() == null) != (that.getOnMoreButtonClickListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + getVisibleItems();
        result = 31 * result + (getOnMoreButtonClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "InstrumentNewsMoreButtonModel_{" +
                "visibleItems=" + getVisibleItems() +
                ", onMoreButtonClickListener=" + getOnMoreButtonClickListener() +
                "}" + super.toString();
    }
}
