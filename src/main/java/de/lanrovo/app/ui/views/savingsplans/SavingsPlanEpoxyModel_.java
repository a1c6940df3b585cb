/*
 * Describes one savings-plan row to Epoxy on top of SavingsPlanEpoxyModel, inflating
 * item_savings_plan. Callers give it an id built from one or more keys, a
 * SavingsPlanViewModelContract and a View.OnClickListener through chained setters that call
 * onMutation before writing. Bind and unbind forward to optional listeners. equals and hashCode
 * add to the base result only whether the view model, the click listener and each hook is set.
 */
package de.lanrovo.app.ui.views.savingsplans;

import android.view.ViewParent;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.presentation.viewmodels.savingsplan.entities.SavingsPlanViewModelContract;

public class SavingsPlanEpoxyModel_ extends SavingsPlanEpoxyModel implements GeneratedModel<SavingsPlanEpoxyModel.ViewHolder>, SavingsPlanEpoxyModelBuilder {
    /**
     * Optional hooks run after bind and after unbind; in this class the visibility listeners are
     * read only by equals and hashCode.
     */
    private OnModelBoundListener<SavingsPlanEpoxyModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<SavingsPlanEpoxyModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<SavingsPlanEpoxyModel_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<SavingsPlanEpoxyModel_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * Routes through idLong to the base id setter so that this override still returns the model.
     */
    public EpoxyModel id(long id) {
        idLong(id);
        return this;
    }

    /**
     * The base class folds the first key and every extra key into one long id. Through the
     * builder, a single key reaches this method with an empty extra-key array.
     */
    public SavingsPlanEpoxyModel_ id(CharSequence charSequence, CharSequence... charSequenceArr) {
        idCharSequences(charSequence, charSequenceArr);
        return this;
    }

    public SavingsPlanEpoxyModel_ onClickListener(View.OnClickListener onClickListener) {
        setClickListener(onClickListener);
        return this;
    }

    protected ViewHolder createNewHolder(ViewParent parent) {
        return new ViewHolder();
    }

    protected int getDefaultLayout() {
        return de.lanrovo.app.R.layout.item_savings_plan;
    }

    /**
     * Passes the model, holder and position i to the bound listener if one is set.
     */
    public void handlePostBind(ViewHolder viewHolder, int i) {
        OnModelBoundListener<SavingsPlanEpoxyModel_, ViewHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, viewHolder, i);
        }
    }

    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, ViewHolder viewHolder, int i) {
    }

    public void unbind(ViewHolder viewHolder) {
        super.unbind(viewHolder);
        OnModelUnboundListener<SavingsPlanEpoxyModel_, ViewHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, viewHolder);
        }
    }

    /**
     * onMutation precedes the write so Epoxy can flag a change to a model it already holds; the
     * contract reference is stored as given.
     */
    public SavingsPlanEpoxyModel_ viewModel(SavingsPlanViewModelContract savingsPlanViewModelContract) {
        onMutation();
        this.viewModel = savingsPlanViewModelContract;
        return this;
    }

    /**
     * After the mutation check the listener goes to the base setter, and getOnClickListener reads
     * it back for equals, hashCode and toString.
     */
    public SavingsPlanEpoxyModel_ setClickListener(View.OnClickListener onClickListener) {
        onMutation();
        super.setOnClickListener(onClickListener);
        return this;
    }

    public SavingsPlanEpoxyModel_ idLong(long id) {
        super.id(id);
        return this;
    }

    public SavingsPlanEpoxyModel_ idCharSequences(CharSequence charSequence, CharSequence... charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    /**
     * Past the base comparison, the view model and listeners count only as null or set, so
     * different non-null view models alone do not make two models unequal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SavingsPlanEpoxyModel_) || !super.equals(obj)) {
            return false;
        }
        SavingsPlanEpoxyModel_ savingsPlanEpoxyModel_ = (SavingsPlanEpoxyModel_) obj;
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (savingsPlanEpoxyModel_.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (savingsPlanEpoxyModel_.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (savingsPlanEpoxyModel_.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (savingsPlanEpoxyModel_.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.viewModel == null) != (savingsPlanEpoxyModel_.viewModel == null)) {
            return false;
        }
        return (getOnClickListener() == null) == (savingsPlanEpoxyModel_.getOnClickListener() == null);
    }

    /**
     * Uses the same six flags as equals, each step result*31 + (1 or 0). With base hash 1 and
     * nothing set the result is 31^6 = 887503681, and larger base hashes wrap in int arithmetic.
     */
    public int hashCode() {
        return (((((((((((super.hashCode() * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.viewModel != null ? 1 : 0)) * 31) + (getOnClickListener() != null ? 1 : 0);
    }

    /**
     * Includes the view model and click listener through their own toString before the base
     * description.
     */
    public String toString() {
        return "SavingsPlanEpoxyModel_{viewModel=" + this.viewModel + ", onClickListener=" + getOnClickListener() + "}" + super.toString();
    }
}
