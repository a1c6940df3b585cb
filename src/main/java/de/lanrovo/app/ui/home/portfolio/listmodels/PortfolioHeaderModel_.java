/*
 * Describes the portfolio header row as an Epoxy model. Callers chain viewModel,
 * onPerformanceClickListener, marketClosedClickListener and id, and each value setter hands off to
 * a Chained method that calls onMutation and then the parent's setter. Epoxy then makes a fresh
 * PortfolioHeaderViewHolder through createNewHolder, inflates the layout from getDefaultLayout,
 * and calls handlePreBind, the parent's bind and handlePostBind in that order. equals and hashCode
 * drive Epoxy's diffing. Here every value this class checks counts only as set or unset, so
 * swapping one non-null view model or listener for another never marks the row as changed.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import android.view.ViewParent;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.app.ui.views.textview.PerformanceTagView;
import de.lanrovo.presentation.viewmodels.portfolio.HeaderViewModelContract;

/**
 * Epoxy list model for the portfolio top header, laid out from model_portfolio_header. Every
 * chained setter calls onMutation first, so all values must be set before the model is added to a
 * controller.
 */
public class PortfolioHeaderModel_ extends PortfolioHeaderModel implements GeneratedModel<PortfolioHeaderModel.PortfolioHeaderViewHolder>, PortfolioHeaderModelBuilder {
    /**
     * Optional callbacks notified by the bind and unbind hooks below. Each one is used only when
     * non-null, and equals and hashCode only look at whether it is set.
     */
    private OnModelBoundListener<PortfolioHeaderModel_, PortfolioHeaderModel.PortfolioHeaderViewHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<PortfolioHeaderModel_, PortfolioHeaderModel.PortfolioHeaderViewHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<PortfolioHeaderModel_, PortfolioHeaderModel.PortfolioHeaderViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<PortfolioHeaderModel_, PortfolioHeaderModel.PortfolioHeaderViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

    /**
     * Returns the wider EpoxyModel type rather than this class, so a caller who chains further
     * builder methods after a numeric id needs a cast. The CharSequence overload keeps the
     * concrete type.
     */
    @Override
    public EpoxyModel id(long id) {
        idLong(id);
        return this;
    }

    @Override
    public PortfolioHeaderModel_ id(CharSequence id) {
        idCharSequence(id);
        return this;
    }

    /**
     * The plain-named methods satisfy PortfolioHeaderModelBuilder and forward to the Chained
     * variants. Both entry points therefore pass through onMutation before anything is stored.
     */
    @Override
    public PortfolioHeaderModel_ marketClosedClickListener(
            View.OnClickListener marketClosedClickListener) {
        marketClosedClickListenerChained(marketClosedClickListener);
        return this;
    }

    @Override
    public PortfolioHeaderModel_ onPerformanceClickListener(
            PerformanceTagView.PerformanceTagChangeListener onPerformanceClickListener) {
        onPerformanceClickListenerChained(onPerformanceClickListener);
        return this;
    }

    @Override
    public PortfolioHeaderModel_ viewModel(HeaderViewModelContract viewModel) {
        viewModelChained(viewModel);
        return this;
    }

    /**
     * Runs after the parent's bind has filled the holder, and reports the adapter position to the
     * bound listener only if one is set.
     */
    @Override
    public void handlePostBind(final PortfolioHeaderModel.PortfolioHeaderViewHolder object,
            int position) {
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
    }

    /**
     * Nothing has to be prepared before bind for this row, so the hook GeneratedModel requires is
     * left empty.
     */
    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
            PortfolioHeaderModel.PortfolioHeaderViewHolder object, int position) {
    }

    /**
     * The parent's unbind runs first, so an unbound listener sees the holder only after that
     * cleanup has happened.
     */
    @Override
    public void unbind(PortfolioHeaderModel.PortfolioHeaderViewHolder object) {
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
    }

    public PortfolioHeaderModel_ viewModelChained(HeaderViewModelContract viewModel) {
        // onMutation comes before the write so that Epoxy can reject a change to a model that is
        // already part of a built controller before any field is touched.
        onMutation();
        super.setViewModel(viewModel);
        return this;
    }

    public PortfolioHeaderModel_ onPerformanceClickListenerChained(
            PerformanceTagView.PerformanceTagChangeListener onPerformanceClickListener) {
        onMutation();
        super.setOnPerformanceClickListener(onPerformanceClickListener);
        return this;
    }

    public PortfolioHeaderModel_ marketClosedClickListenerChained(
            View.OnClickListener marketClosedClickListener) {
        onMutation();
        super.setMarketClosedClickListener(marketClosedClickListener);
        return this;
    }

    /**
     * Delegates to EpoxyModel's numeric id. Unlike the value setters, this method does not call
     * onMutation itself.
     */
    public PortfolioHeaderModel_ idLong(long id) {
        super.id(id);
        return this;
    }

    public PortfolioHeaderModel_ idCharSequence(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The parent view is ignored. An empty holder is created here, and Epoxy attaches the inflated
     * layout to it later.
     */
    @Override
    protected PortfolioHeaderModel.PortfolioHeaderViewHolder createNewHolder(ViewParent parent) {
        return new PortfolioHeaderModel.PortfolioHeaderViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_portfolio_header;
    }

    /**
     * Checks identity, then type, then the parent's equals, then seven null-ness checks: four
     * listeners, the view model and two click callbacks. Example: two headers with the same id and
     * different non-null view models compare equal, so Epoxy's diff sees no change and does not
     * rebind the row.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PortfolioHeaderModel_)) return false;
        if (!super.equals(o)) return false;
        PortfolioHeaderModel_ that = (PortfolioHeaderModel_) o;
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
        if ((getViewModel() == null) != (that.getViewModel() == null)) {
            return false;
        }
        if ((getOnPerformanceClickListener() == null) != (that.getOnPerformanceClickListener() == null)) {
            return false;
        }
        if ((getMarketClosedClickListener() == null) != (that.getMarketClosedClickListener() == null)) {
            return false;
        }
        return true;
    }

    /**
     * Mirrors equals: for each of the seven checked values the running result is multiplied by 31
     * and then 1 is added if the value is set, 0 if not. Example: with parent hash h and only the
     * view model set, the result is h·31^7 + 961, wrapping on int overflow.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getViewModel() != null ? 1 : 0);
        result = 31 * result + (getOnPerformanceClickListener() != null ? 1 : 0);
        result = 31 * result + (getMarketClosedClickListener() != null ? 1 : 0);
        return result;
    }

    /**
     * Prints only the three row values, then appends the parent's own text after the closing
     * brace. The listener fields are left out.
     */
    @Override
    public String toString() {
        return "PortfolioHeaderModel_{" +
                "viewModel=" + getViewModel() +
                ", onPerformanceClickListener=" + getOnPerformanceClickListener() +
                ", marketClosedClickListener=" + getMarketClosedClickListener() +
                "}" + super.toString();
    }
}
