/*
 * Describes one button-bar row for an Epoxy list. Chained setters store a trend flag, three
 * show-button flags and three click listeners in the parent model, and the row is inflated from
 * item_instrument_button_bar into a new InstrumentButtonBarViewHolder. Each public setter goes
 * through its Internal twin, which calls onMutation() before writing, so the Epoxy base class can
 * check every edit. After a bind and after an unbind, an optional bound or unbound listener is
 * told about the model and holder. equals and hashCode decide whether Epoxy's diffing sees an
 * updated model as changed.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import android.view.ViewParent;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class InstrumentButtonBarModel_ extends InstrumentButtonBarModel implements GeneratedModel<InstrumentButtonBarModel.InstrumentButtonBarViewHolder>, InstrumentButtonBarModelBuilder {
  /**
   * Callback run by handlePostBind after each bind; equals and hashCode only check whether it is
   * set.
   */
  private OnModelBoundListener<InstrumentButtonBarModel_, InstrumentButtonBarViewHolder> onModelBoundListener;

  /**
   * Callback run by unbind after the parent model's own unbind has finished.
   */
  private OnModelUnboundListener<InstrumentButtonBarModel_, InstrumentButtonBarViewHolder> onModelUnboundListener;

  /**
   * Only its null-ness takes part in equals and hashCode.
   */
  private OnModelVisibilityStateChangedListener<InstrumentButtonBarModel_, InstrumentButtonBarViewHolder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<InstrumentButtonBarModel_, InstrumentButtonBarViewHolder> onModelVisibilityChangedListener;

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final InstrumentButtonBarViewHolder object, final int position) {

  }

  /**
   * Runs once the holder is bound, and forwards the adapter position unchanged to the bound
   * listener.
   */
  @Override
  public void handlePostBind(final InstrumentButtonBarViewHolder object, final int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(InstrumentButtonBarViewHolder object) {
    // The parent unbinds first, so the listener is called only after the parent model's unbind has
    // run.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  /**
   * Calls onMutation() before storing, so the Epoxy base class can check the edit while the old
   * value is still in place. The builder-facing upwardsTrend delegates here.
   */
  public InstrumentButtonBarModel_ upwardsTrendInternal(boolean upwardsTrend) {
    onMutation();
    super.setUpwardsTrend(upwardsTrend);
    return this;
  }

  /**
   * Has the same effect as the Internal method and returns this so calls chain, e.g.
   * model.upwardsTrend(true).showBuyButton(false).
   */
  @Override
  public InstrumentButtonBarModel_ upwardsTrend(boolean upwardsTrend) {
    upwardsTrendInternal(upwardsTrend);
    return this;
  }

  /**
   * Follows the same onMutation-then-store order; the flag is read back through getShowBuyButton
   * in equals, hashCode and toString.
   */
  public InstrumentButtonBarModel_ showBuyButtonInternal(boolean showBuyButton) {
    onMutation();
    super.setShowBuyButton(showBuyButton);
    return this;
  }

  @Override
  public InstrumentButtonBarModel_ showBuyButton(boolean showBuyButton) {
    showBuyButtonInternal(showBuyButton);
    return this;
  }

  public InstrumentButtonBarModel_ showSellButtonInternal(boolean showSellButton) {
    onMutation();
    super.setShowSellButton(showSellButton);
    return this;
  }

  @Override
  public InstrumentButtonBarModel_ showSellButton(boolean showSellButton) {
    showSellButtonInternal(showSellButton);
    return this;
  }

  /**
   * Uses the same pattern for the savings-plan flag, which equals compares by value like the other
   * three flags.
   */
  public InstrumentButtonBarModel_ showCreateSavingsPlanButtonInternal(
      boolean showCreateSavingsPlanButton) {
    onMutation();
    super.setShowCreateSavingsPlanButton(showCreateSavingsPlanButton);
    return this;
  }

  @Override
  public InstrumentButtonBarModel_ showCreateSavingsPlanButton(
      boolean showCreateSavingsPlanButton) {
    showCreateSavingsPlanButtonInternal(showCreateSavingsPlanButton);
    return this;
  }

  /**
   * Stores the listener object as given; equality later asks only whether a listener is set, not
   * which one.
   */
  public InstrumentButtonBarModel_ onBuyButtonClickListenerInternal(
      View.OnClickListener onBuyButtonClickListener) {
    onMutation();
    super.setOnBuyButtonClickListener(onBuyButtonClickListener);
    return this;
  }

  @Override
  public InstrumentButtonBarModel_ onBuyButtonClickListener(
      View.OnClickListener onBuyButtonClickListener) {
    onBuyButtonClickListenerInternal(onBuyButtonClickListener);
    return this;
  }

  public InstrumentButtonBarModel_ onSellButtonClickListenerInternal(
      View.OnClickListener onSellButtonClickListener) {
    onMutation();
    super.setOnSellButtonClickListener(onSellButtonClickListener);
    return this;
  }

  @Override
  public InstrumentButtonBarModel_ onSellButtonClickListener(
      View.OnClickListener onSellButtonClickListener) {
    onSellButtonClickListenerInternal(onSellButtonClickListener);
    return this;
  }

  public InstrumentButtonBarModel_ onCreateSavingsPlanButtonClickListenerInternal(
      View.OnClickListener onCreateSavingsPlanButtonClickListener) {
    onMutation();
    super.setOnCreateSavingsPlanButtonClickListener(onCreateSavingsPlanButtonClickListener);
    return this;
  }

  @Override
  public InstrumentButtonBarModel_ onCreateSavingsPlanButtonClickListener(
      View.OnClickListener onCreateSavingsPlanButtonClickListener) {
    onCreateSavingsPlanButtonClickListenerInternal(onCreateSavingsPlanButtonClickListener);
    return this;
  }

  /**
   * Names the layout inflated for this row; createNewHolder supplies the holder type that goes
   * with it.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_instrument_button_bar;
  }

  /**
   * Both id overrides only narrow the return type, so id(...) can stay inside a builder chain.
   */
  @Override
  public InstrumentButtonBarModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public InstrumentButtonBarModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The parent argument is not used; each call returns a new holder.
   */
  @Override
  protected InstrumentButtonBarViewHolder createNewHolder(ViewParent parent) {
    return new InstrumentButtonBarViewHolder();
  }

  /**
   * Compares listeners by presence only, so two models holding different non-null click listeners
   * are equal, and replacing a listener alone does not count as a change. The four boolean flags
   * are compared by value, and only after the parent's equals has passed.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof InstrumentButtonBarModel_)) return false;
    if (!super.equals(o)) return false;
    InstrumentButtonBarModel_ that = (InstrumentButtonBarModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (getUpwardsTrend() != that.getUpwardsTrend()) {
      return false;
    }
    if (getShowBuyButton() != that.getShowBuyButton()) {
      return false;
    }
    if (getShowSellButton() != that.getShowSellButton()) {
      return false;
    }
    if (getShowCreateSavingsPlanButton() != that.getShowCreateSavingsPlanButton()) {
      return false;
    }
    if ((getOnBuyButtonClickListener() == null) != (that.getOnBuyButtonClickListener() == null)) {
      return false;
    }
    if ((getOnSellButtonClickListener() == null) != (that.getOnSellButtonClickListener() == null)) {
      return false;
    }
    if ((getOnCreateSavingsPlanButtonClickListener() == null) != (that.getOnCreateSavingsPlanButtonClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each term adds 0 or 1 after multiplying by 31, in step with equals. For example, with parent
    // hash 0 and only showBuyButton true, the running value is 0 up to showBuyButton, then 1, 31,
    // 961, 29791, 923521, and ends at 28629151.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getUpwardsTrend() ? 1 : 0);
    result = 31 * result + (getShowBuyButton() ? 1 : 0);
    result = 31 * result + (getShowSellButton() ? 1 : 0);
    result = 31 * result + (getShowCreateSavingsPlanButton() ? 1 : 0);
    result = 31 * result + (getOnBuyButtonClickListener() != null ? 1 : 0);
    result = 31 * result + (getOnSellButtonClickListener() != null ? 1 : 0);
    result = 31 * result + (getOnCreateSavingsPlanButtonClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the flags and the listeners' own toString output, then appends the parent's toString.
    return "InstrumentButtonBarModel_{"
        + "upwardsTrend=" + getUpwardsTrend()
        + ", showBuyButton=" + getShowBuyButton()
        + ", showSellButton=" + getShowSellButton()
        + ", showCreateSavingsPlanButton=" + getShowCreateSavingsPlanButton()
        + ", onBuyButtonClickListener=" + getOnBuyButtonClickListener()
        + ", onSellButtonClickListener=" + getOnSellButtonClickListener()
        + ", onCreateSavingsPlanButtonClickListener=" + getOnCreateSavingsPlanButtonClickListener()
        + "}"
        + super.toString();
  }
}
