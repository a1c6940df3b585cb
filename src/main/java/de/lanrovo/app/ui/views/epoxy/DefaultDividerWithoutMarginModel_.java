/*
 * Concrete model for the divider row without margin: it supplies the
 * item_default_divider_without_margin layout, creates a
 * DefaultDividerWithoutMarginModel.DefaultDividerViewHolder, and forwards post-bind and unbind
 * events to optional listeners kept in private fields. The id overloads funnel through withId into
 * the base id methods and return this. equals and hashCode look past the base state only at
 * whether each listener is set, so instances that differ just in listener objects compare equal
 * and hash the same.
 */
package de.lanrovo.app.ui.views.epoxy;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class DefaultDividerWithoutMarginModel_ extends DefaultDividerWithoutMarginModel implements GeneratedModel<DefaultDividerWithoutMarginModel.DefaultDividerViewHolder>, DefaultDividerWithoutMarginModelBuilder {
    private OnModelBoundListener<DefaultDividerWithoutMarginModel_, DefaultDividerWithoutMarginModel.DefaultDividerViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DefaultDividerWithoutMarginModel_, DefaultDividerWithoutMarginModel.DefaultDividerViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<DefaultDividerWithoutMarginModel_, DefaultDividerWithoutMarginModel.DefaultDividerViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DefaultDividerWithoutMarginModel_, DefaultDividerWithoutMarginModel.DefaultDividerViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Default layout for this row, used when the model has no other layout assigned.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_default_divider_without_margin;
    }

    /**
     * Keeps the EpoxyModel return type of the base method; call withId(long) instead to keep
     * chaining on this class.
     */
    @Override
    public EpoxyModel id(long id) {
        withId(id);
        return this;
    }

    @Override // de.lanrovo.app.ui.views.epoxy.DefaultDividerWithoutMarginModelBuilder
    public DefaultDividerWithoutMarginModel_ id(CharSequence key) {
        withId(key);
        return this;
    }

    /**
     * Passes the id to the base class without an onMutation call here.
     */
    public DefaultDividerWithoutMarginModel_ withId(long id) {
        super.id(id);
        return this;
    }

    public DefaultDividerWithoutMarginModel_ withId(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The parent view is not consulted; a new holder is built on every call.
     */
    @Override
    protected DefaultDividerWithoutMarginModel.DefaultDividerViewHolder createNewHolder(ViewParent parent) {
        return new DefaultDividerWithoutMarginModel.DefaultDividerViewHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DefaultDividerWithoutMarginModel.DefaultDividerViewHolder defaultDividerViewHolder, int i) {
    }

    /**
     * Copies the field to a local, then invokes the bound listener with this model, the holder and
     * position i, skipping the call when it is null.
     */
    @Override
    public void handlePostBind(DefaultDividerWithoutMarginModel.DefaultDividerViewHolder defaultDividerViewHolder, int i) {
        OnModelBoundListener<DefaultDividerWithoutMarginModel_, DefaultDividerWithoutMarginModel.DefaultDividerViewHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, defaultDividerViewHolder, i);
        }
    }

    /**
     * Listener notification follows the superclass unbind, so it runs after the base class is done
     * with the holder.
     */
    @Override
    public void unbind(DefaultDividerWithoutMarginModel.DefaultDividerViewHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<DefaultDividerWithoutMarginModel_, DefaultDividerWithoutMarginModel.DefaultDividerViewHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * Requires a DefaultDividerWithoutMarginModel_ that is equal at the base level; after that
     * only listener null-ness can make two instances differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultDividerWithoutMarginModel_) || !super.equals(o)) {
            return false;
        }
        DefaultDividerWithoutMarginModel_ that = (DefaultDividerWithoutMarginModel_) o;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Returns the last null-ness comparison directly rather than an if followed by return
        // true; the outcome is the same.
        return (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) == (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null);
    }

    /**
     * Folds the base hash with a 1 or 0 per listener in the same order as equals; with all
     * listeners null, base hash 2 gives 2 times 923521, which is 1847042.
     */
    @Override
    public int hashCode() {
        return (((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null ? 0 : 1);
    }

    /**
     * Prints empty braces, as the model has no properties of its own, then the base description.
     */
    @Override
    public String toString() {
        return "DefaultDividerWithoutMarginModel_{}" + super.toString();
    }
}
