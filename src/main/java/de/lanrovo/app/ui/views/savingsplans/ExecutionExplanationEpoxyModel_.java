/*
 * Describes the savings-plan execution explanation row to Epoxy on top of
 * ExecutionExplanationEpoxyModel, inflating item_savings_plan_execution_explanation. Apart from
 * the id, the one value this class sets is a learn-more callback taking an Integer.
 * onLearnMoreClickListener and setLearnMoreClickListener both set it, after an onMutation check.
 * Bind and unbind forward to optional listeners, and equals and hashCode extend the base result
 * only with the null-or-set state of those listeners and the callback.
 */
package de.lanrovo.app.ui.views.savingsplans;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ExecutionExplanationEpoxyModel_ extends ExecutionExplanationEpoxyModel implements GeneratedModel<ExecutionExplanationEpoxyModel.ViewHolder>, ExecutionExplanationEpoxyModelBuilder {
    /**
     * Optional bind and unbind hooks; in this class the visibility pair is read only by equals and
     * hashCode.
     */
    private OnModelBoundListener<ExecutionExplanationEpoxyModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ExecutionExplanationEpoxyModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ExecutionExplanationEpoxyModel_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ExecutionExplanationEpoxyModel_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Both id overloads reach the base EpoxyModel id setter through idLong or idCharSequence and
     * return this.
     */
    public EpoxyModel id(long id) {
        idLong(id);
        return this;
    }

    public ExecutionExplanationEpoxyModel_ id(CharSequence charSequence) {
        idCharSequence(charSequence);
        return this;
    }

    /**
     * Takes a raw Function1, so the compiler does not check the Integer argument type here. It
     * returns the builder interface rather than the concrete model type.
     */
    public ExecutionExplanationEpoxyModelBuilder onLearnMoreClickListener(Function1 onLearnMoreClickListener) {
        setLearnMoreClickListener(onLearnMoreClickListener);
        return this;
    }

    protected ViewHolder createNewHolder(ViewParent parent) {
        return new ViewHolder();
    }

    protected int getDefaultLayout() {
        return de.lanrovo.app.R.layout.item_savings_plan_execution_explanation;
    }

    /**
     * Calls the bound listener with position i only when one is set.
     */
    public void handlePostBind(ViewHolder viewHolder, int i) {
        OnModelBoundListener<ExecutionExplanationEpoxyModel_, ViewHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, viewHolder, i);
        }
    }

    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewHolder viewHolder, int i) {
    }

    /**
     * The base class unbinds the holder before the unbound listener is told.
     */
    public void unbind(ViewHolder viewHolder) {
        super.unbind(viewHolder);
        OnModelUnboundListener<ExecutionExplanationEpoxyModel_, ViewHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, viewHolder);
        }
    }

    /**
     * onMutation runs before the callback reaches the base setter, so Epoxy can flag a change to a
     * model it already holds.
     */
    public ExecutionExplanationEpoxyModel_ setLearnMoreClickListener(Function1<? super Integer, Unit> onLearnMoreClickListener) {
        onMutation();
        super.setOnLearnMoreClickListener(onLearnMoreClickListener);
        return this;
    }

    public ExecutionExplanationEpoxyModel_ idLong(long id) {
        super.id(id);
        return this;
    }

    public ExecutionExplanationEpoxyModel_ idCharSequence(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Past the base comparison, only whether each listener and the learn-more callback is null
     * matters, so two different non-null callbacks compare equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExecutionExplanationEpoxyModel_) || !super.equals(obj)) {
            return false;
        }
        ExecutionExplanationEpoxyModel_ executionExplanationEpoxyModel_ = (ExecutionExplanationEpoxyModel_) obj;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (executionExplanationEpoxyModel_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (executionExplanationEpoxyModel_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (executionExplanationEpoxyModel_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (executionExplanationEpoxyModel_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return (getOnLearnMoreClickListener() == null) == (executionExplanationEpoxyModel_.getOnLearnMoreClickListener() == null);
    }

    /**
     * Five set-or-null flags are folded in as result*31 + (1 or 0). With base hash 0 and only the
     * callback set the result is 1; with base hash 1 and nothing set it is 31^5 = 28629151.
     */
    public int hashCode() {
        return (((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (getOnLearnMoreClickListener() != null ? 1 : 0);
    }

    /**
     * Shows no field values, only the class name with empty braces, followed by the base
     * description.
     */
    public String toString() {
        return "ExecutionExplanationEpoxyModel_{}" + super.toString();
    }
}
