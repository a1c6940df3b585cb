/*
 * Adds chainable setters and list-binding hooks to the payout graph row model, so an Epoxy
 * controller can set a title, the shown and selectable display modes, a mode-change callback and
 * the graph entries, then place the row in a list built from R.layout.item_payout_graph. Each data
 * setter calls onMutation before writing the inherited field and returns the same instance for
 * chaining. Epoxy compares models with equals and hashCode to decide whether a row must be
 * rebound. Data fields count by value there, while the callback and listener fields count only by
 * whether they are set.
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
import de.lanrovo.coreandroid.ui.Text;
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PayoutGraphEpoxyModel_ extends PayoutGraphEpoxyModel implements GeneratedModel<PayoutGraphEpoxyModel.ViewHolder>, PayoutGraphEpoxyModelBuilder {
  /**
   * Optional per-model hooks, where null means none; only whether each one is set, not which
   * object it is, enters equals and hashCode.
   */
  private OnModelBoundListener<PayoutGraphEpoxyModel_, PayoutGraphEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<PayoutGraphEpoxyModel_, PayoutGraphEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<PayoutGraphEpoxyModel_, PayoutGraphEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<PayoutGraphEpoxyModel_, PayoutGraphEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(PayoutGraphEpoxyModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(PayoutGraphEpoxyModel.ViewHolder object) {
    // The parent's unbind runs first, so the listener sees the holder only after the base model
    // has finished its own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public PayoutGraphEpoxyModel_ title(Text title) {
    // onMutation must run before the field changes, so Epoxy can catch a model that is edited
    // after it was added to a controller.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public PayoutGraphEpoxyModel_ shownDisplayMode(InstrumentModel.PayoutDisplayMode shownDisplayMode) {
    onMutation();
    this.shownDisplayMode = shownDisplayMode;
    return this;
  }

  @Override
  public PayoutGraphEpoxyModel_ possibleDisplayModes(
      List<? extends InstrumentModel.PayoutDisplayMode> possibleDisplayModes) {
    onMutation();
    // The list is kept by reference, not copied, so changing it later also changes what equals and
    // hashCode see for this model.
    this.possibleDisplayModes = possibleDisplayModes;
    return this;
  }

  @Override
  public PayoutGraphEpoxyModel_ displayModeCallback(Function1<? super InstrumentModel.PayoutDisplayMode, Unit> displayModeCallback) {
    // Only the presence of this callback counts in equals, so swapping one non-null lambda for
    // another does not by itself make two models unequal.
    onMutation();
    this.displayModeCallback = displayModeCallback;
    return this;
  }

  @Override
  public PayoutGraphEpoxyModel_ graphEntities(List<InstrumentModel.PayoutGraphEntryUiModel> graphEntities) {
    onMutation();
    this.graphEntities = graphEntities;
    return this;
  }

  @Override
  public PayoutGraphEpoxyModel_ id(long id) {
    // Delegates to the base id and returns this subclass type, so the chain can go on with the
    // payout-specific setters.
    super.id(id);
    return this;
  }

  @Override
  public PayoutGraphEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected ViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used; the holder starts empty for the item_payout_graph view.
    return new ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_payout_graph;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PayoutGraphEpoxyModel.ViewHolder object,
      int position) {
  }

  @Override
  public boolean equals(Object o) {
    // The checks run from cheapest to costliest: identity, type, base fields, listener presence,
    // then data fields. Example: two models with equal title, modes and entries are equal if both
    // have a callback, even different ones, but unequal if only one has a callback.
    if (this == o) return true;
    if (!(o instanceof PayoutGraphEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    PayoutGraphEpoxyModel_ that = (PayoutGraphEpoxyModel_) o;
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
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (shownDisplayMode != null ? !shownDisplayMode.equals(that.shownDisplayMode) : that.shownDisplayMode != null) {
      return false;
    }
    if (possibleDisplayModes != null ? !possibleDisplayModes.equals(that.possibleDisplayModes) : that.possibleDisplayModes != null) {
      return false;
    }
    if ((displayModeCallback == null) != (that.displayModeCallback == null)) {
      return false;
    }
    if (graphEntities != null ? !graphEntities.equals(that.graphEntities) : that.graphEntities != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field so that equal models hash alike. Presence-only fields add 1 or
    // 0, and value fields add their own hash, each folded in as 31 * result + term. For example,
    // an unset bound listener turns a base hash h into 31 * h.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (shownDisplayMode != null ? shownDisplayMode.hashCode() : 0);
    result = 31 * result + (possibleDisplayModes != null ? possibleDisplayModes.hashCode() : 0);
    result = 31 * result + (displayModeCallback != null ? 1 : 0);
    result = 31 * result + (graphEntities != null ? graphEntities.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The callback and listeners are left out, so only data fields and the base model's string
    // appear.
    return "PayoutGraphEpoxyModel_{" +
        "title=" + title +
        ", shownDisplayMode=" + shownDisplayMode +
        ", possibleDisplayModes=" + possibleDisplayModes +
        ", graphEntities=" + graphEntities +
        "}" + super.toString();
  }
}
