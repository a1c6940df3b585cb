/*
 * Describes one Epoxy list row of analyst buy, hold and sell opinions, inflated from
 * epoxy_instrument_analysis_opinions. The row holds three percentage strings, three numeric bar
 * values and an analyst count. Callers build it with the chainable setters, each of which calls
 * onMutation() before writing its field and returns the same instance, then set an id and hand the
 * model to an Epoxy controller. Epoxy compares models with equals and hashCode to decide whether a
 * row must be rebound, so both cover every displayed value. The optional bound and unbound
 * listeners run after the parent's own bind and unbind work.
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

public class InstrumentAnalysisOpinionsEpoxyModel_ extends InstrumentAnalysisOpinionsEpoxyModel
    implements GeneratedModel<InstrumentAnalysisOpinionsEpoxyModel.ViewHolder> {
  /**
   * Optional callbacks that may stay null; every use below checks for null first, and equals and
   * hashCode only look at whether each one is set.
   */
  private OnModelBoundListener<InstrumentAnalysisOpinionsEpoxyModel_, InstrumentAnalysisOpinionsEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<InstrumentAnalysisOpinionsEpoxyModel_, InstrumentAnalysisOpinionsEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<InstrumentAnalysisOpinionsEpoxyModel_, InstrumentAnalysisOpinionsEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<InstrumentAnalysisOpinionsEpoxyModel_, InstrumentAnalysisOpinionsEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Runs after the row's views are bound; with no bound listener this does nothing.
   */
  @Override
  public void handlePostBind(de.lanrovo.app.ui.instrument.controller.listmodels.analysis.InstrumentAnalysisOpinionsEpoxyModel.ViewHolder holder,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  /**
   * The parent releases the holder first, so the unbound listener sees the row after that cleanup.
   */
  @Override
  public void unbind(de.lanrovo.app.ui.instrument.controller.listmodels.analysis.InstrumentAnalysisOpinionsEpoxyModel.ViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * onMutation() runs before the assignment so Epoxy can flag a change made after the model was
   * added to a controller; returning this lets calls chain, e.g.
   * buyPercentage(a).holdPercentage(b).sellPercentage(c).
   */
  public InstrumentAnalysisOpinionsEpoxyModel_ buyPercentage(String buyPercentage) {
    onMutation();
    this.buyPercentage = buyPercentage;
    return this;
  }

  public InstrumentAnalysisOpinionsEpoxyModel_ holdPercentage(String holdPercentage) {
    onMutation();
    this.holdPercentage = holdPercentage;
    return this;
  }

  public InstrumentAnalysisOpinionsEpoxyModel_ sellPercentage(String sellPercentage) {
    onMutation();
    this.sellPercentage = sellPercentage;
    return this;
  }

  /**
   * Bar values go through the parent's setter rather than a direct field write, and equals,
   * hashCode and toString read them back through the matching getters.
   */
  public InstrumentAnalysisOpinionsEpoxyModel_ buyPercentageBarValue(double buyPercentageBarValue) {
    onMutation();
    super.setBuyPercentageBarValue(buyPercentageBarValue);
    return this;
  }

  public InstrumentAnalysisOpinionsEpoxyModel_ holdPercentageBarValue(
      double holdPercentageBarValue) {
    onMutation();
    super.setHoldPercentageBarValue(holdPercentageBarValue);
    return this;
  }

  public InstrumentAnalysisOpinionsEpoxyModel_ sellPercentageBarValue(
      double sellPercentageBarValue) {
    onMutation();
    super.setSellPercentageBarValue(sellPercentageBarValue);
    return this;
  }

  public InstrumentAnalysisOpinionsEpoxyModel_ numberAnalysts(String numberAnalysts) {
    onMutation();
    this.numberAnalysts = numberAnalysts;
    return this;
  }

  /**
   * Overridden only to narrow the return type so id(...) can sit in the same setter chain.
   */
  @Override
  public InstrumentAnalysisOpinionsEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InstrumentAnalysisOpinionsEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Epoxy calls this for each new row; the parent argument is ignored and a fresh holder is
   * returned.
   */
  @Override
  protected InstrumentAnalysisOpinionsEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    return new ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_instrument_analysis_opinions;
  }

  /**
   * Two models are equal when the parent fields match, each listener is set on both or on neither,
   * and all seven display values match. The listener objects themselves are not compared, so
   * swapping one bound listener for another does not make Epoxy treat the row as changed.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InstrumentAnalysisOpinionsEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    InstrumentAnalysisOpinionsEpoxyModel_ that = (InstrumentAnalysisOpinionsEpoxyModel_) o;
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
    if (buyPercentage != null ? !buyPercentage.equals(that.buyPercentage) : that.buyPercentage != null) {
      return false;
    }
    if (holdPercentage != null ? !holdPercentage.equals(that.holdPercentage) : that.holdPercentage != null) {
      return false;
    }
    if (sellPercentage != null ? !sellPercentage.equals(that.sellPercentage) : that.sellPercentage != null) {
      return false;
    }
    // Double.compare, unlike ==, treats two NaN values as equal and 0.0 and -0.0 as different,
    // which matches the doubleToLongBits hashing below.
    if (Double.compare(that.getBuyPercentageBarValue(), getBuyPercentageBarValue()) != 0) {
      return false;
    }
    if (Double.compare(that.getHoldPercentageBarValue(), getHoldPercentageBarValue()) != 0) {
      return false;
    }
    if (Double.compare(that.getSellPercentageBarValue(), getSellPercentageBarValue()) != 0) {
      return false;
    }
    if (numberAnalysts != null ? !numberAnalysts.equals(that.numberAnalysts) : that.numberAnalysts != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the same values that equals checks, in the same order, with the usual multiply-by-31
   * scheme, so equal models get equal hashes.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (buyPercentage != null ? buyPercentage.hashCode() : 0);
    result = 31 * result + (holdPercentage != null ? holdPercentage.hashCode() : 0);
    result = 31 * result + (sellPercentage != null ? sellPercentage.hashCode() : 0);
    long temp;
    // Each double's 64 bits are folded to 32 by XOR of the high and low halves; for 1.0 the bits
    // are 0x3FF0000000000000, so the high half 0x3FF00000 XOR the low half 0 gives 1072693248.
    temp = Double.doubleToLongBits(getBuyPercentageBarValue());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(getHoldPercentageBarValue());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    temp = Double.doubleToLongBits(getSellPercentageBarValue());
    result = 31 * result + (int) (temp ^ (temp >>> 32));
    result = 31 * result + (numberAnalysts != null ? numberAnalysts.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the display fields, then appends the parent's own string after the closing brace.
    return "InstrumentAnalysisOpinionsEpoxyModel_{" +
        "buyPercentage=" + buyPercentage +
        ", holdPercentage=" + holdPercentage +
        ", sellPercentage=" + sellPercentage +
        ", buyPercentageBarValue=" + getBuyPercentageBarValue() +
        ", holdPercentageBarValue=" + getHoldPercentageBarValue() +
        ", sellPercentageBarValue=" + getSellPercentageBarValue() +
        ", numberAnalysts=" + numberAnalysts +
        "}" + super.toString();
  }

  /**
   * Nothing needs preparing before bind for this model; the empty body satisfies GeneratedModel.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      InstrumentAnalysisOpinionsEpoxyModel.ViewHolder objectToBind, int position) {
  }
}
