/*
 * Epoxy list-item model for a position's performance. The setters viewModel(...) and
 * onChangePerformanceListener(...) store their values through the base class's setters and return
 * this, so calls chain through the builder interface. The class supplies the
 * item_instrument_position_performance layout and an empty PositionPerformanceViewHolder. It
 * notifies optional listeners after bind and after unbind. equals and hashCode let Epoxy's diffing
 * decide whether an item changed.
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
import de.lanrovo.presentation.viewmodels.instrument.position.InstrumentPositionPerformanceViewModelContract;

public class InstrumentPositionPerformanceEpoxyModel_ extends InstrumentPositionPerformanceEpoxyModel implements GeneratedModel<InstrumentPositionPerformanceEpoxyModel.PositionPerformanceViewHolder>, InstrumentPositionPerformanceEpoxyModelBuilder {
  /**
   * Optional callbacks. All four are checked for null in equals and hashCode, but only the bound
   * and unbound ones are invoked in this class.
   */
  private OnModelBoundListener<InstrumentPositionPerformanceEpoxyModel_, PositionPerformanceViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InstrumentPositionPerformanceEpoxyModel_, PositionPerformanceViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InstrumentPositionPerformanceEpoxyModel_, PositionPerformanceViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InstrumentPositionPerformanceEpoxyModel_, PositionPerformanceViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public InstrumentPositionPerformanceEpoxyModel_ viewModel(
      InstrumentPositionPerformanceViewModelContract viewModel) {
    // onMutation runs before the value is stored, so Epoxy can react to a change made to a model
    // that a controller already holds.
    onMutation();
    super.setViewModel(viewModel);
    return this;
  }

  public InstrumentPositionPerformanceEpoxyModel_ onChangePerformanceListener(
      PerformanceTagView.PerformanceTagChangeListener onChangePerformanceListener) {
    onMutation();
    super.setOnChangePerformanceListener(onChangePerformanceListener);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_instrument_position_performance;
  }

  /**
   * Has nothing to do before binding and is left empty.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder_, PositionPerformanceViewHolder holder,
      final int position) {
  }

  @Override
  public void handlePostBind(PositionPerformanceViewHolder holder, int position) {
    // Runs after binding, so the listener sees an already filled holder together with the position
    // passed in.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(PositionPerformanceViewHolder holder) {
    // The base unbind runs first, so the listener is called only after the base class has finished
    // its own unbind work.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Narrows the return type so that an id(...) call can start a chain of this class's setters.
   */
  public InstrumentPositionPerformanceEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  public InstrumentPositionPerformanceEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected PositionPerformanceViewHolder createNewHolder(ViewParent parent) {
    // The parent is ignored, and a new empty holder is returned on every call.
    return new PositionPerformanceViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InstrumentPositionPerformanceEpoxyModel_)) return false;
    // super.equals is checked first, so the base class's own fields must also match.
    if (!super.equals(o)) return false;
    InstrumentPositionPerformanceEpoxyModel_ that = (InstrumentPositionPerformanceEpoxyModel_) o;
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
    // The view model and the change listener are compared only by whether they are null. Two items
    // holding different non-null view models therefore pass these checks.
    if ((getViewModel() == null) != (that.getViewModel() == null)) {
      return false;
    }
    if ((getOnChangePerformanceListener() == null) != (that.getOnChangePerformanceListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each member adds 1 or 0 to a chain that multiplies by 31, mirroring equals. For example,
    // with super.hashCode() 0 and only the view model set, the steps give 0, 0, 0, 0, then 1, then
    // 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getViewModel() != null ? 1 : 0);
    result = 31 * result + (getOnChangePerformanceListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base class's text is appended after the closing brace.
    return "InstrumentPositionPerformanceEpoxyModel_{"
        + "viewModel=" + getViewModel()
        + ", onChangePerformanceListener=" + getOnChangePerformanceListener()
        + "}"
        + super.toString();
  }
}
