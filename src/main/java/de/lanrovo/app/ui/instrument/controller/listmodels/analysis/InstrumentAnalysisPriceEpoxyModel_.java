/*
 * Describes one Epoxy list row of analyst price targets, inflated from
 * epoxy_instrument_analysis_price. The row shows three preformatted strings: the average, highest
 * and lowest price. Callers chain the setters, each of which calls onMutation() before writing its
 * field, add an id, and hand the model to an Epoxy controller. Epoxy uses equals and hashCode to
 * tell whether the row needs rebinding. The optional bound and unbound listeners are invoked after
 * binding and after the parent's unbind.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels.analysis;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class InstrumentAnalysisPriceEpoxyModel_ extends InstrumentAnalysisPriceEpoxyModel
    implements GeneratedModel<InstrumentAnalysisPriceEpoxyModel.AnalysisViewHolder> {
  /**
   * Each listener may be null and is checked before use; equals and hashCode look only at whether
   * it is set.
   */
  private OnModelBoundListener<InstrumentAnalysisPriceEpoxyModel_, InstrumentAnalysisPriceEpoxyModel.AnalysisViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InstrumentAnalysisPriceEpoxyModel_, InstrumentAnalysisPriceEpoxyModel.AnalysisViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InstrumentAnalysisPriceEpoxyModel_, InstrumentAnalysisPriceEpoxyModel.AnalysisViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InstrumentAnalysisPriceEpoxyModel_, InstrumentAnalysisPriceEpoxyModel.AnalysisViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(de.lanrovo.app.ui.instrument.controller.listmodels.analysis.InstrumentAnalysisPriceEpoxyModel.AnalysisViewHolder holder,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * super.unbind runs first, so the listener is told only after the parent has released the
   * holder.
   */
  @Override
  public void unbind(de.lanrovo.app.ui.instrument.controller.listmodels.analysis.InstrumentAnalysisPriceEpoxyModel.AnalysisViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * onMutation() comes before the write so Epoxy can catch a change to a model already handed to a
   * controller; the same instance is returned for chaining.
   */
  public InstrumentAnalysisPriceEpoxyModel_ averagePrice(String averagePrice) {
    onMutation();
    this.averagePrice = averagePrice;
    return this;
  }

  public InstrumentAnalysisPriceEpoxyModel_ highestPrice(String highestPrice) {
    onMutation();
    this.highestPrice = highestPrice;
    return this;
  }

  public InstrumentAnalysisPriceEpoxyModel_ lowestPrice(String lowestPrice) {
    onMutation();
    this.lowestPrice = lowestPrice;
    return this;
  }

  /**
   * Narrows the return type so id(...) fits into the setter chain.
   */
  @Override
  public InstrumentAnalysisPriceEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InstrumentAnalysisPriceEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The parent argument is ignored; each call yields a fresh, empty holder.
   */
  @Override
  protected InstrumentAnalysisPriceEpoxyModel.AnalysisViewHolder createNewHolder(ViewParent parent) {
    return new AnalysisViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_instrument_analysis_price;
  }

  /**
   * Prices are compared null-safely: two null prices are equal, while a null and a non-null price
   * are not. For example, averagePrice null on both sides passes, but null against "12,50" returns
   * false. Listeners count only by whether they are set.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InstrumentAnalysisPriceEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    InstrumentAnalysisPriceEpoxyModel_ that = (InstrumentAnalysisPriceEpoxyModel_) o;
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
    if (averagePrice != null ? !averagePrice.equals(that.averagePrice) : that.averagePrice != null) {
      return false;
    }
    if (highestPrice != null ? !highestPrice.equals(that.highestPrice) : that.highestPrice != null) {
      return false;
    }
    if (lowestPrice != null ? !lowestPrice.equals(that.lowestPrice) : that.lowestPrice != null) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals field by field: a null price adds 0 and a set listener adds 1, and each step
   * first multiplies the running result by 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (averagePrice != null ? averagePrice.hashCode() : 0);
    result = 31 * result + (highestPrice != null ? highestPrice.hashCode() : 0);
    result = 31 * result + (lowestPrice != null ? lowestPrice.hashCode() : 0);
    return result;
  }

  /**
   * Only the three prices appear inside the braces; the parent's string follows them.
   */
  @Override
  public String toString() {
    return "InstrumentAnalysisPriceEpoxyModel_{" +
        "averagePrice=" + averagePrice +
        ", highestPrice=" + highestPrice +
        ", lowestPrice=" + lowestPrice +
        "}" + super.toString();
  }

  /**
   * Nothing needs preparing before bind for this row; the empty body satisfies GeneratedModel.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      InstrumentAnalysisPriceEpoxyModel.AnalysisViewHolder objectToBind, int position) {
  }
}
