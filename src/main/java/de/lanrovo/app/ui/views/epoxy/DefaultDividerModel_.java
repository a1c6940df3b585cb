/*
 * Concrete model for a divider row that carries nothing but its id: it supplies the
 * item_default_divider layout, creates a DefaultDividerViewHolder, and forwards post-bind and
 * unbind events to optional listeners. Both id setters delegate to the base id methods and return
 * this for chaining. Equality and hashing add to the base result only whether each of the four
 * listener fields is set, so two dividers with equal base state are interchangeable when lists are
 * diffed.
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

public class DefaultDividerModel_ extends DefaultDividerModel implements GeneratedModel<DefaultDividerModel.DefaultDividerViewHolder>, DefaultDividerModelBuilder {
    private OnModelBoundListener<DefaultDividerModel_, DefaultDividerModel.DefaultDividerViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DefaultDividerModel_, DefaultDividerModel.DefaultDividerViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<DefaultDividerModel_, DefaultDividerModel.DefaultDividerViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DefaultDividerModel_, DefaultDividerModel.DefaultDividerViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Layout inflated for this divider when the model has no other layout set.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_default_divider;
    }

    /**
     * Returns the base type, so chained calls after it lose the DefaultDividerModel_ methods;
     * withId(long) keeps them.
     */
    @Override
    public EpoxyModel id(long id) {
        withId(id);
        return this;
    }

    @Override // de.lanrovo.app.ui.views.epoxy.DefaultDividerModelBuilder
    public DefaultDividerModel_ id(CharSequence key) {
        withId(key);
        return this;
    }

    public DefaultDividerModel_ withId(long id) {
        super.id(id);
        return this;
    }

    public DefaultDividerModel_ withId(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Ignores the parent and returns a new holder each time.
     */
    @Override
    protected DefaultDividerModel.DefaultDividerViewHolder createNewHolder(ViewParent parent) {
        return new DefaultDividerModel.DefaultDividerViewHolder();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DefaultDividerModel.DefaultDividerViewHolder defaultDividerViewHolder, int i) {
    }

    /**
     * Calls the bound listener with the model, holder and position only when one is set.
     */
    @Override
    public void handlePostBind(DefaultDividerModel.DefaultDividerViewHolder defaultDividerViewHolder, int i) {
        OnModelBoundListener<DefaultDividerModel_, DefaultDividerModel.DefaultDividerViewHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, defaultDividerViewHolder, i);
        }
    }

    /**
     * Superclass unbind completes before the unbound listener sees the holder.
     */
    @Override
    public void unbind(DefaultDividerModel.DefaultDividerViewHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<DefaultDividerModel_, DefaultDividerModel.DefaultDividerViewHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * After the identity, type and base checks, only the null-ness of the four listeners is
     * compared, since the divider holds no data of its own.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultDividerModel_) || !super.equals(o)) {
            return false;
        }
        DefaultDividerModel_ that = (DefaultDividerModel_) o;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    /**
     * Same fields and order as equals, with multiplier 31; with no listeners set the hash is the
     * base hash times 31 to the fourth, e.g. base 1 gives 923521.
     */
    @Override
    public int hashCode() {
        return (((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null ? 0 : 1);
    }

    /**
     * Empty braces because the divider has no properties of its own to print.
     */
    @Override
    public String toString() {
        return "DefaultDividerModel_{}" + super.toString();
    }
}
