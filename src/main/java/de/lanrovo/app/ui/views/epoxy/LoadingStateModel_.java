/*
 * An Epoxy model for a loading row that inflates item_loading_state and makes a fresh holder for
 * each view. After each bind it passes the model, holder and position to an optional bound
 * listener. On unbind it passes the model and holder to an optional unbound listener. The four
 * listener fields are shared by the bind hooks, equals and hashCode, so the same fields decide
 * both who is called and when two models count as equal.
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

/**
 * Loading row with no data fields of its own, in the form Epoxy generates for LoadingStateModel. Only the base id and
 * the presence of each listener tell two instances apart.
 */
public class LoadingStateModel_ extends LoadingStateModel implements GeneratedModel<LoadingStateModel.LoadingStateViewHolder>, LoadingStateModelBuilder {
    private OnModelBoundListener<LoadingStateModel_, LoadingStateModel.LoadingStateViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<LoadingStateModel_, LoadingStateModel.LoadingStateViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<LoadingStateModel_, LoadingStateModel.LoadingStateViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<LoadingStateModel_, LoadingStateModel.LoadingStateViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_loading_state;
    }

    @Override
    public EpoxyModel id(long id) {
        withId(id);
        return this;
    }

    @Override // de.lanrovo.app.ui.views.epoxy.LoadingStateModelBuilder
    public LoadingStateModel_ id(CharSequence key) {
        withId(key);
        return this;
    }

    /**
     * Must call super.id rather than id. Here id(long) calls withId, so calling id would recurse
     * until the stack overflows.
     */
    public LoadingStateModel_ withId(long id) {
        super.id(id);
        return this;
    }

    public LoadingStateModel_ withId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected LoadingStateModel.LoadingStateViewHolder createNewHolder(ViewParent parent) {
        // LoadingStateViewHolder is an inner class, so it needs this model as its enclosing
        // instance. The parent view is not used.
        return this.new LoadingStateViewHolder();
    }

    /**
     * Runs before the base bind and does nothing, so binding moves straight on to the base model's
     * bind.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, LoadingStateModel.LoadingStateViewHolder loadingStateViewHolder, int i) {
    }

    @Override
    public void handlePostBind(LoadingStateModel.LoadingStateViewHolder loadingStateViewHolder, int i) {
        // Reads the field into a local once, so the null check and the call use the same listener.
        OnModelBoundListener<LoadingStateModel_, LoadingStateModel.LoadingStateViewHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, loadingStateViewHolder, i);
        }
    }

    @Override
    public void unbind(LoadingStateModel.LoadingStateViewHolder holder) {
        // The base unbind runs first, so the listener sees the holder after it has been released.
        super.unbind(holder);
        OnModelUnboundListener<LoadingStateModel_, LoadingStateModel.LoadingStateViewHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof check turns away null and every other model class before super.equals
        // compares the base model's fields.
        if (!(o instanceof LoadingStateModel_) || !super.equals(o)) {
            return false;
        }
        LoadingStateModel_ that = (LoadingStateModel_) o;
        // Only whether each listener is set is compared, never which listener. Swapping one lambda
        // for another leaves two models equal, so Epoxy's diff sees no change.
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

    @Override
    public int hashCode() {
        // Mixes the same four flags in a fixed order (bound, unbound, visibility state, visibility
        // changed), which keeps it in line with equals. For example, with only the bound listener
        // set it is ((h*31+1)*31+0)*31+0)*31+0.
        return (((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31 + (this.onModelVisibilityChangedListener_epoxyGeneratedModel == null ? 0 : 1);
    }

    @Override
    public String toString() {
        // The braces stay empty because the model has no fields of its own to print.
        return "LoadingStateModel_{}" + super.toString();
    }
}
