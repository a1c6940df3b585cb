/*
 * Extends the disclaimer model with chainable setters, bind and unbind listener hooks, the holder
 * and layout it uses, and value equality for Epoxy's diffing. A caller sets an id and a learn-more
 * click listener through builder methods, and each returns the model itself. The raw click setter
 * goes through onLearnMoreClickListenerInternal, so Epoxy's mutation check runs before the field
 * changes. Epoxy calls handlePreBind before binding and handlePostBind after it; handlePostBind
 * forwards to the bound listener if one is set. Equality and hash look only at whether each
 * listener is present, not at which one it is.
 */
package de.lanrovo.app.ui.home.orders.controller.entries;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PartialShareDisclaimerEpoxyModel_ extends PartialShareDisclaimerEpoxyModel
    implements GeneratedModel<PartialShareDisclaimerEpoxyModel.ViewHolder>, PartialShareDisclaimerEpoxyModelBuilder {
  /**
   * Optional per-model listeners. equals and hashCode only check whether each one is null, never
   * which instance it holds.
   */
  private OnModelBoundListener<PartialShareDisclaimerEpoxyModel_, PartialShareDisclaimerEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PartialShareDisclaimerEpoxyModel_, PartialShareDisclaimerEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PartialShareDisclaimerEpoxyModel_, PartialShareDisclaimerEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PartialShareDisclaimerEpoxyModel_, PartialShareDisclaimerEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PartialShareDisclaimerEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public PartialShareDisclaimerEpoxyModel_ onLearnMoreClickListener(Function1 onLearnMoreClickListener) {
    onLearnMoreClickListenerInternal(onLearnMoreClickListener);
    return this;
  }

  @Override
  public void handlePostBind(final PartialShareDisclaimerEpoxyModel.ViewHolder object,
      int position) {
    // Does nothing when no bound listener is set. The adapter position is passed on unchanged.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(PartialShareDisclaimerEpoxyModel.ViewHolder object) {
    // The base unbind finishes its own work before the unbound listener is told about the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PartialShareDisclaimerEpoxyModel_ onLearnMoreClickListenerInternal(
      Function1<? super Integer, Unit> onLearnMoreClickListener) {
    // Must come before the field write so Epoxy's mutation check sees the change while the old
    // value is still in place.
    onMutation();
    super.setOnLearnMoreClickListener(onLearnMoreClickListener);
    return this;
  }

  /**
   * Nothing happens before bind, so any per-bind preparation has to live in the base model's
   * binding.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final PartialShareDisclaimerEpoxyModel.ViewHolder object, final int position) {
  }

  /**
   * Same effect as id(long), but returns this subclass so the builder chain stays typed.
   */
  public PartialShareDisclaimerEpoxyModel_ idInternal(long id) {
    super.id(id);
    return this;
  }

  public PartialShareDisclaimerEpoxyModel_ idInternal(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  protected PartialShareDisclaimerEpoxyModel.ViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new, separate holder.
    return new PartialShareDisclaimerEpoxyModel.ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource used when no other layout has been set on the model.
    return de.lanrovo.app.R.layout.item_order_manager_partial_share_disclaimer;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PartialShareDisclaimerEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PartialShareDisclaimerEpoxyModel_ that = (PartialShareDisclaimerEpoxyModel_) o;
    // super.equals has already matched the base state. From here on, each listener counts only by
    // whether it is present.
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
    // Two models that each hold a different non-null click lambda compare equal, so swapping one
    // lambda for another does not on its own make the models differ for Epoxy.
    if ((getOnLearnMoreClickListener() == null) != (that.getOnLearnMoreClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mixes in a 1 or 0 per listener. For example, with a super hash of 0, no model listeners and
    // a click listener set, the result is 0, 0, 0, 0 and then 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getOnLearnMoreClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The class adds no printable attributes, so the braces stay empty and the base description
    // follows.
    return "PartialShareDisclaimerEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
