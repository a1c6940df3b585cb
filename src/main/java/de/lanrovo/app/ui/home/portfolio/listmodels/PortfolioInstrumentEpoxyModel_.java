/*
 * Builds a list row for one portfolio instrument, inflated from item_portfolio_entry with a new
 * PortfolioInstrumentsViewHolder. Each builder-interface method forwards to a with-prefixed
 * setter. That setter calls onMutation and then stores the click listener, the performance tag
 * listener or the view model, and returns this so calls can be chained. The bound and unbound
 * listeners run only when set. Equality and hashing look at the view model and the listeners only
 * for whether they are null, so two rows holding different non-null view models still compare
 * equal.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.ui.views.textview.PerformanceTagView;
import de.lanrovo.presentation.viewmodels.portfolio.entry.InstrumentEntryViewModelContract;

public class PortfolioInstrumentEpoxyModel_ extends PortfolioInstrumentEpoxyModel
    implements GeneratedModel<PortfolioInstrumentEpoxyModel.PortfolioInstrumentsViewHolder>,
        PortfolioInstrumentEpoxyModelBuilder {
  private OnModelBoundListener<PortfolioInstrumentEpoxyModel_, PortfolioInstrumentEpoxyModel.PortfolioInstrumentsViewHolder>
      onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PortfolioInstrumentEpoxyModel_, PortfolioInstrumentEpoxyModel.PortfolioInstrumentsViewHolder>
      onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PortfolioInstrumentEpoxyModel_, PortfolioInstrumentEpoxyModel.PortfolioInstrumentsViewHolder>
      onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PortfolioInstrumentEpoxyModel_, PortfolioInstrumentEpoxyModel.PortfolioInstrumentsViewHolder>
      onModelVisibilityChangedListener_epoxyGeneratedModel;

  public PortfolioInstrumentEpoxyModel_() {
    super();
  }

  @Override
  public EpoxyModel id(long id) {
    withNumericId(id);
    return this;
  }

  @Override
  public PortfolioInstrumentEpoxyModel_ id(CharSequence id, CharSequence... other) {
    withKeyIds(id, other);
    return this;
  }

  @Override
  public PortfolioInstrumentEpoxyModel_ onEntryClickListener(EntryClickListener listener) {
    withOnEntryClickListener(listener);
    return this;

  }

  @Override
  public PortfolioInstrumentEpoxyModel_ onPerformanceTagChangeListener(PerformanceTagView.PerformanceTagChangeListener listener) {
    withOnPerformanceTagChangeListener(listener);
    return this;

  }

  @Override
  public PortfolioInstrumentEpoxyModel_ viewModel(InstrumentEntryViewModelContract viewModel) {
    withViewModel(viewModel);
    return this;

  }

  /**
   * Runs after Epoxy has bound the holder and hands this model, the holder and its adapter
   * position to the bound listener; with no listener set it does nothing.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final PortfolioInstrumentEpoxyModel.PortfolioInstrumentsViewHolder holder,
      int position) {

    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * The base unbind runs first, so the unbound listener is called only after the base class has
   * finished with the holder.
   */
  @Override
  public void unbind(PortfolioInstrumentEpoxyModel.PortfolioInstrumentsViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * onMutation runs before the listener is stored, so a model that may no longer change fails
   * before any of its state is touched.
   */
  public PortfolioInstrumentEpoxyModel_ withOnEntryClickListener(EntryClickListener onEntryClickListener
  ) {
    onMutation();
    super.setOnEntryClickListener(onEntryClickListener);
    return this;
  }


  public PortfolioInstrumentEpoxyModel_ withOnPerformanceTagChangeListener(PerformanceTagView.PerformanceTagChangeListener onPerformanceTagChangeListener
  ) {
    onMutation();
    super.setOnPerformanceTagChangeListener(onPerformanceTagChangeListener);
    return this;
  }

  /**
   * Writes the inherited viewModel field directly after the same mutation check; only whether it
   * is null later affects equals and hashCode.
   */
  public PortfolioInstrumentEpoxyModel_ withViewModel(InstrumentEntryViewModelContract viewModel) {
    onMutation();
    this.viewModel = viewModel;
    return this;
  }

  public PortfolioInstrumentEpoxyModel_ withNumericId(long id) {
    super.id(id);
    return this;
  }

  public PortfolioInstrumentEpoxyModel_ withKeyIds(CharSequence id, CharSequence... other) {
    super.id(id, other);
    return this;
  }

  /**
   * The parent argument is not used; each call yields a new, empty holder for the
   * item_portfolio_entry layout.
   */
  @Override
  protected PortfolioInstrumentEpoxyModel.PortfolioInstrumentsViewHolder createNewHolder(ViewParent parent) {
    return new PortfolioInstrumentEpoxyModel.PortfolioInstrumentsViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return de.lanrovo.app.R.layout.item_portfolio_entry;
  }

  /**
   * Nothing needs preparing before binding, so this hook is left empty.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PortfolioInstrumentEpoxyModel.PortfolioInstrumentsViewHolder object, final int position) {
  }

  /**
   * Base equality must hold first, then every listener and the view model must match in being null
   * or non-null. For example, two rows with different view models are equal, while a row with a
   * view model and one without are not.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PortfolioInstrumentEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PortfolioInstrumentEpoxyModel_ that = (PortfolioInstrumentEpoxyModel_) o;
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
    if ((getOnEntryClickListener() == null) != (that.getOnEntryClickListener() == null)) {
      return false;
    }
    if ((getOnPerformanceTagChangeListener() == null) != (that.getOnPerformanceTagChangeListener() == null)) {
      return false;
    }
    if ((viewModel == null) != (that.viewModel == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each of the seven members adds a 0 or a 1, folded with 31 and wrapping on int
   * overflow. With base hash h and only the view model set, the result is 31^7·h + 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getOnEntryClickListener() != null ? 1 : 0);
    result = 31 * result + (getOnPerformanceTagChangeListener() != null ? 1 : 0);
    result = 31 * result + (viewModel != null ? 1 : 0);
    return result;
  }

  /**
   * Prints this row's own values and then appends the base description.
   */
  @Override
  public String toString() {
    return "PortfolioInstrumentEpoxyModel_{"
        + "onEntryClickListener=" + getOnEntryClickListener()
        + ", onPerformanceTagChangeListener=" + getOnPerformanceTagChangeListener()
        + ", viewModel=" + viewModel
        + "}" + super.toString();
  }
}
