/*
 * Builds the footer row for the portfolio instrument list, inflated from item_portfolio_footer
 * with a new PortfolioInstrumentsFooterViewHolder. Builder methods forward to with-prefixed
 * setters, which call onMutation before storing the headline, the view model or the click
 * listener. The bound and unbound listeners run only when set, and the unbound one runs after the
 * base unbind. Equality compares the headline by value, but the view model and the listeners only
 * by whether they are null.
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
import de.lanrovo.presentation.viewmodels.portfolio.InstrumentListFooterViewModelContract;

public class PortfolioInstrumentsFooterModel_ extends PortfolioInstrumentsFooterModel
    implements GeneratedModel<PortfolioInstrumentsFooterModel.PortfolioInstrumentsFooterViewHolder>,
        PortfolioInstrumentsFooterModelBuilder {
  private OnModelBoundListener<PortfolioInstrumentsFooterModel_, PortfolioInstrumentsFooterModel.PortfolioInstrumentsFooterViewHolder>
      onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PortfolioInstrumentsFooterModel_, PortfolioInstrumentsFooterModel.PortfolioInstrumentsFooterViewHolder>
      onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PortfolioInstrumentsFooterModel_, PortfolioInstrumentsFooterModel.PortfolioInstrumentsFooterViewHolder>
      onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PortfolioInstrumentsFooterModel_, PortfolioInstrumentsFooterModel.PortfolioInstrumentsFooterViewHolder>
      onModelVisibilityChangedListener_epoxyGeneratedModel;

  public PortfolioInstrumentsFooterModel_() {
    super();
  }

  /**
   * Numeric ids go through withNumericId, matching the path for string keys.
   */
  @Override
  public EpoxyModel id(long id) {
    withNumericId(id);
    return this;
  }

  /**
   * Takes exactly one string key; this builder has no form that accepts several keys.
   */
  @Override
  public PortfolioInstrumentsFooterModel_ id(CharSequence id) {
    withKeyId(id);
    return this;
  }

  @Override
  public PortfolioInstrumentsFooterModel_ headline(int headline) {
    withHeadline(headline);
    return this;

  }

  @Override
  public PortfolioInstrumentsFooterModel_ viewModel(InstrumentListFooterViewModelContract viewModel) {
    withViewModel(viewModel);
    return this;

  }

  @Override
  public PortfolioInstrumentsFooterModel_ entryClickListener(View.OnClickListener listener) {
    withEntryClickListener(listener);
    return this;

  }

  /**
   * Runs after binding and passes this model, the holder and the position to the bound listener
   * when one is present.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final PortfolioInstrumentsFooterModel.PortfolioInstrumentsFooterViewHolder holder,
      int position) {

    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * The base unbind runs before the unbound listener is notified.
   */
  @Override
  public void unbind(PortfolioInstrumentsFooterModel.PortfolioInstrumentsFooterViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Stores the headline through the inherited setter after onMutation. The value enters equals and
   * hashCode directly, so any new headline makes the model differ.
   */
  public PortfolioInstrumentsFooterModel_ withHeadline(int headline) {
    onMutation();
    super.setHeadline(headline);
    return this;
  }

  /**
   * Assigns the inherited field without a setter; only its presence, not which view model it is,
   * affects equality.
   */
  public PortfolioInstrumentsFooterModel_ withViewModel(InstrumentListFooterViewModelContract viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  /**
   * Same pattern as the other setters: the mutation check runs first, then the listener is stored
   * through the inherited setter.
   */
  public PortfolioInstrumentsFooterModel_ withEntryClickListener(View.OnClickListener entryClickListener
  ) {
    onMutation();
    super.setEntryClickListener(entryClickListener);
    return this;
  }

  public PortfolioInstrumentsFooterModel_ withNumericId(long id) {
    super.id(id);
    return this;
  }

  public PortfolioInstrumentsFooterModel_ withKeyId(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Ignores the parent and returns a new, empty footer holder.
   */
  @Override
  protected PortfolioInstrumentsFooterModel.PortfolioInstrumentsFooterViewHolder createNewHolder(ViewParent parent) {
    return new PortfolioInstrumentsFooterModel.PortfolioInstrumentsFooterViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_portfolio_footer;
  }

  /**
   * Intentionally empty: there is no work to do before binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PortfolioInstrumentsFooterModel.PortfolioInstrumentsFooterViewHolder object, final int position) {
  }

  /**
   * Example: footers with headlines 3 and 4 are unequal, but two footers with the same headline
   * and different non-null view models are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PortfolioInstrumentsFooterModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PortfolioInstrumentsFooterModel_ that = (PortfolioInstrumentsFooterModel_) o;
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
    if (getHeadline() != that.getHeadline()) {
      return false;
    }
    if ((viewModel == null) != (that.viewModel == null)) {
      return false;
    }
    if ((getEntryClickListener() == null) != (that.getEntryClickListener() == null)) {
      return false;
    }
    return true;
  }

  /**
   * The headline is added as its own int value, while every other member adds only 0 or 1. With
   * base hash h, no lifecycle listeners, headline 5, a view model and a click listener, the result
   * is 31^7·h + 5·31^2 + 31 + 1, which is 31^7·h + 4837.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + getHeadline();
    result = 31 * result + (viewModel != null ? 1 : 0);
    result = 31 * result + (getEntryClickListener() != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the headline, the view model and the listener, then appends the base description.
   */
  @Override
  public String toString() {
    return "PortfolioInstrumentsFooterModel_{"
        + "headline=" + getHeadline()
        + ", viewModel=" + viewModel
        + ", entryClickListener=" + getEntryClickListener()
        + "}" + super.toString();
  }
}
