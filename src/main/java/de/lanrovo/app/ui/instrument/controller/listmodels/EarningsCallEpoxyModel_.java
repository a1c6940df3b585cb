/*
 * Describes one earnings-call row for an Epoxy-driven list. Chained setters fill a title, a time,
 * a click listener and two flags on the inherited model. Epoxy then creates an empty holder,
 * inflates item_instrument_earnings_call and binds it, and optional bound and unbound listeners
 * run after the base bind and unbind. equals and hashCode define when Epoxy's diff treats two rows
 * as the same, which decides whether a row is rebound.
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

/**
 * Generated file. Do not modify!
 */
public class EarningsCallEpoxyModel_ extends EarningsCallEpoxyModel implements GeneratedModel<EarningsCallEpoxyModel.ViewHolder>, EarningsCallEpoxyModelBuilder {
  /**
   * Each of these listener fields counts in equals and hashCode only as set or unset, never by
   * identity.
   */
  private OnModelBoundListener<EarningsCallEpoxyModel_, EarningsCallEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<EarningsCallEpoxyModel_, EarningsCallEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<EarningsCallEpoxyModel_, EarningsCallEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<EarningsCallEpoxyModel_, EarningsCallEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public EarningsCallEpoxyModel_ hasStarted(boolean hasStarted) {
    onMutation();
    super.setHasStarted(hasStarted);
    return this;
  }

  @Override
  public EarningsCallEpoxyModel_ hasUrl(boolean hasUrl) {
    onMutation();
    super.setHasUrl(hasUrl);
    return this;
  }

  @Override
  public EarningsCallEpoxyModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  @Override
  public EarningsCallEpoxyModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public EarningsCallEpoxyModel_ time(String time) {
    onMutation();
    this.time = time;
    return this;
  }

  @Override
  public EarningsCallEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EarningsCallEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected EarningsCallEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    return new EarningsCallEpoxyModel.ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_instrument_earnings_call;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      EarningsCallEpoxyModel.ViewHolder dataBindingHolder, int position) {
  }

  @Override
  public void handlePostBind(final EarningsCallEpoxyModel.ViewHolder holder, int position) {
    // Runs after the row is bound: the field is read once into a local, and the callback gets this
    // model, the holder and the adapter position.
    OnModelBoundListener<EarningsCallEpoxyModel_, EarningsCallEpoxyModel.ViewHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(EarningsCallEpoxyModel.ViewHolder holder) {
    // The parent model's unbind runs first, so the listener is called only after that step.
    super.unbind(holder);
    OnModelUnboundListener<EarningsCallEpoxyModel_, EarningsCallEpoxyModel.ViewHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EarningsCallEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    EarningsCallEpoxyModel_ that = (EarningsCallEpoxyModel_) o;
    // Only null-ness of each listener is compared: one set and one unset is unequal, while two
    // different set listeners are equal.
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
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    // Strings compare by content, with null equal only to null; the flags compare through the
    // getters.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    if (getHasUrl() != that.getHasUrl()) {
      return false;
    }
    if (getHasStarted() != that.getHasStarted()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field: with super hash h and only the bound listener set, the first
    // two steps give 31h+1, then 31(31h+1)+0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (time != null ? time.hashCode() : 0);
    result = 31 * result + (getHasUrl() ? 1 : 0);
    result = 31 * result + (getHasStarted() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four listener fields are left out, and the base model's text is appended after the
    // closing brace.
    return "EarningsCallEpoxyModel_{"
        + "onClickListener=" + onClickListener
        + ", title=" + title
        + ", time=" + time
        + ", hasUrl=" + getHasUrl()
        + ", hasStarted=" + getHasStarted()
        + "}"
        + super.toString();
  }
}
