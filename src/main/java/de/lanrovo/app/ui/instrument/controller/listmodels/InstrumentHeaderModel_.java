/*
 * Extends InstrumentHeaderModel into a concrete Epoxy list model for the instrument header row,
 * inflated from R.layout.item_instrument_header with a new InstrumentHeaderViewHolder for each
 * row. The fluent setters viewModel, onChangePerformanceListener and marketClosedClickListener
 * each call onMutation before storing through the parent's setters, so Epoxy can catch a change
 * made after the model was handed over. Epoxy calls handlePostBind after binding and unbind when
 * the view is released, and each forwards to an optional listener. equals and hashCode decide
 * whether Epoxy's diff treats two builds as the same row.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.app.ui.views.textview.PerformanceTagView;
import de.lanrovo.presentation.viewmodels.instrument.InstrumentHeaderViewModelContract;

public class InstrumentHeaderModel_ extends InstrumentHeaderModel implements GeneratedModel<InstrumentHeaderModel.InstrumentHeaderViewHolder>, InstrumentHeaderModelBuilder {
  /**
   * Invoked by handlePostBind with this model, the holder and the adapter position; while null, no
   * callback runs.
   */
  private OnModelBoundListener<InstrumentHeaderModel_, InstrumentHeaderModel.InstrumentHeaderViewHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Invoked by unbind after the parent's unbind has returned; while null, no callback runs.
   */
  private OnModelUnboundListener<InstrumentHeaderModel_, InstrumentHeaderModel.InstrumentHeaderViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InstrumentHeaderModel_, InstrumentHeaderModel.InstrumentHeaderViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InstrumentHeaderModel_, InstrumentHeaderModel.InstrumentHeaderViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public InstrumentHeaderModel_() {
    super();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final InstrumentHeaderModel.InstrumentHeaderViewHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final InstrumentHeaderModel.InstrumentHeaderViewHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(final InstrumentHeaderModel.InstrumentHeaderViewHolder object) {
    // The parent's unbind runs first, so the listener is told only after InstrumentHeaderModel has
    // finished its own unbinding.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public InstrumentHeaderModel_ viewModel(
      InstrumentHeaderViewModelContract viewModel) {
    // onMutation comes before the write, so Epoxy can reject a change to a model already added to
    // a controller before any state is touched.
    onMutation();
    super.setViewModel(viewModel);
    return this;
  }

  public InstrumentHeaderModel_ onChangePerformanceListener(
      PerformanceTagView.PerformanceTagChangeListener onChangePerformanceListener) {
    onMutation();
    super.setOnChangePerformanceListener(onChangePerformanceListener);
    return this;
  }

  public InstrumentHeaderModel_ marketClosedClickListener(
      MarketClosedClickListener marketClosedClickListener) {
    onMutation();
    super.setMarketClosedClickListener(marketClosedClickListener);
    return this;
  }

  @Override
  public InstrumentHeaderModel_ id(long id) {
    // Overridden only to narrow the return type, so chained calls keep the InstrumentHeaderModel_
    // type.
    super.id(id);
    return this;
  }

  @Override
  public InstrumentHeaderModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected InstrumentHeaderViewHolder createNewHolder(ViewParent parent) {
    return new InstrumentHeaderViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InstrumentHeaderModel_)) return false;
    // The parent's comparison must pass before any field of this class is checked.
    if (!super.equals(o)) return false;
    InstrumentHeaderModel_ that = (InstrumentHeaderModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // The view model and both listeners count only by whether they are set. Two rows with
    // different non-null view models therefore compare equal, and Epoxy's diff does not rebind for
    // that swap alone.
    if ((getViewModel() == null) != (that.getViewModel() == null)) return false;
    if ((getOnChangePerformanceListener() == null) != (that.getOnChangePerformanceListener() == null)) return false;
    if ((getMarketClosedClickListener() == null) != (that.getMarketClosedClickListener() == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one bit. With a parent hash h and only
    // marketClosedClickListener set, the seven steps give h * 31^7 + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getViewModel() != null ? 1 : 0);
    result = 31 * result + (getOnChangePerformanceListener() != null ? 1 : 0);
    result = 31 * result + (getMarketClosedClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The three fields are read through their getters, and the parent's string follows the closing
    // brace.
    return "InstrumentHeaderModel_{"
        + "viewModel=" + getViewModel()
        + ", onChangePerformanceListener=" + getOnChangePerformanceListener()
        + ", marketClosedClickListener=" + getMarketClosedClickListener()
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_instrument_header;
  }
}
