/*
 * A list-row model that shows two Metric values in one cell. It binds a ViewHolder that is built
 * from item_instrument_metric_values_cell. Because it implements
 * InstrumentMetricCellEpoxyModelBuilder, callers can configure it through that interface. Each
 * setter calls onMutation before it writes. Bind and unbind pass the holder to optional listener
 * fields. equals and hashCode compare the metrics through Metric.equals and the listeners only by
 * whether each one is set.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.metrics;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class InstrumentMetricCellEpoxyModel_ extends InstrumentMetricCellEpoxyModel
        implements GeneratedModel<InstrumentMetricCellEpoxyModel.ViewHolder>, InstrumentMetricCellEpoxyModelBuilder {
  /**
   * Called in handlePostBind after each bind, with the row position.
   */
  private OnModelBoundListener<InstrumentMetricCellEpoxyModel_, InstrumentMetricCellEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Called from unbind after the superclass unbind has run.
   */
  private OnModelUnboundListener<InstrumentMetricCellEpoxyModel_, InstrumentMetricCellEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Nothing in this class calls this listener; it counts only in equals and hashCode, and only by
   * whether it is null.
   */
  private OnModelVisibilityStateChangedListener<InstrumentMetricCellEpoxyModel_, InstrumentMetricCellEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InstrumentMetricCellEpoxyModel_, InstrumentMetricCellEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final InstrumentMetricCellEpoxyModel.ViewHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final InstrumentMetricCellEpoxyModel.ViewHolder object, int position) {
    // Nothing happens when no listener is set, and the position is passed through unchanged.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(InstrumentMetricCellEpoxyModel.ViewHolder object) {
    // The base unbind runs before the listener, so the listener sees the holder after the base
    // model has finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public InstrumentMetricCellEpoxyModel_ firstMetric(
      InstrumentMetricCellEpoxyModel.Metric firstMetric) {
    // onMutation is called before each write so that the Epoxy base class can check that the model
    // may still be changed.
    onMutation();
    // The first metric is stored straight into the inherited field, while the second metric goes
    // through setSecondMetric.
    this.firstMetric = firstMetric;
    return this;
  }

  @Override
  public InstrumentMetricCellEpoxyModel_ secondMetric(
      InstrumentMetricCellEpoxyModel.Metric secondMetric) {
    onMutation();
    super.setSecondMetric(secondMetric);
    // Returning this keeps a chain going, as in id("m1").firstMetric(a).secondMetric(b).
    return this;
  }

  /**
   * This overload and the next one return this subclass, so setters can still follow in a chain.
   */
  @Override
  public InstrumentMetricCellEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InstrumentMetricCellEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected InstrumentMetricCellEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    return new InstrumentMetricCellEpoxyModel.ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource used for this row by default.
    return R.layout.item_instrument_metric_values_cell;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InstrumentMetricCellEpoxyModel_)) return false;
    // The base model state is checked first, and the local fields are compared only if it matches.
    if (!super.equals(o)) return false;
    InstrumentMetricCellEpoxyModel_ that = (InstrumentMetricCellEpoxyModel_) o;
    // Listeners are compared by presence only, so replacing one non-null listener with another
    // does not make the models unequal.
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
    // This relies on Metric.equals. A null metric matches only another null metric.
    if (firstMetric != null ? !firstMetric.equals(that.firstMetric) : that.firstMetric != null) {
      return false;
    }
    // The second metric is read through its getter in the same null-safe way.
    if (getSecondMetric() != null ? !getSecondMetric().equals(that.getSecondMetric()) : that.getSecondMetric() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The hash starts from the base hash and, for each field, multiplies by 31 and adds that
    // field's part. Listeners add 1 or 0 to match equals, and a null metric adds 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (firstMetric != null ? firstMetric.hashCode() : 0);
    result = 31 * result + (getSecondMetric() != null ? getSecondMetric().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Both metrics are printed through their own toString, and the superclass description follows.
    return "InstrumentMetricCellEpoxyModel_{" +
        "firstMetric=" + firstMetric +
        ", secondMetric=" + getSecondMetric() +
        "}" + super.toString();
  }
}
