/*
 * Describes one birthplace row in an Epoxy list. Fluent setters store the highlight text, title,
 * subtitle, place id and click listener, each after calling onMutation so Epoxy's validation can
 * reject changes to a model already handed to a controller. Epoxy then asks the model for a holder
 * and layout, calls its post-bind and unbind hooks, and uses equals and hashCode to decide whether
 * a row has changed. Those compare the texts by value but each listener only by whether it is set.
 */
package de.lanrovo.app.ui.registration.birthplace.birthplace.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class BirthplaceEntryModel_ extends BirthplaceEntryModel implements GeneratedModel<BirthplaceEntryModel.BirthplaceEntryViewHolder>, BirthplaceEntryModelBuilder {
  /**
   * These four optional hooks affect equality only through being null or not; which object is set
   * never matters.
   */
  private OnModelBoundListener<BirthplaceEntryModel_, BirthplaceEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BirthplaceEntryModel_, BirthplaceEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BirthplaceEntryModel_, BirthplaceEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BirthplaceEntryModel_, BirthplaceEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public BirthplaceEntryModel_ highlightText(String highlightText) {
    // onMutation runs before the field changes, so a rejected change leaves the model untouched.
    onMutation();
    this.highlightText = highlightText;
    return this;
  }

  @Override
  public BirthplaceEntryModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public BirthplaceEntryModel_ subtitle(String subtitle) {
    onMutation();
    // The subtitle and click listener go through the parent's setters instead of fields. equals,
    // hashCode and toString read them back through the getters.
    super.setSubtitle(subtitle);
    return this;
  }

  @Override
  public BirthplaceEntryModel_ placeId(String placeId) {
    onMutation();
    this.placeId = placeId;
    return this;
  }

  @Override
  public BirthplaceEntryModel_ onBirthplaceClickListener(BirthplaceClickListener onBirthplaceClickListener) {
    onMutation();
    super.setOnBirthplaceClickListener(onBirthplaceClickListener);
    return this;
  }

  @Override
  public BirthplaceEntryModel_ id(long id) {
    // Only narrows the return type to this class, so id calls chain with the row setters.
    super.id(id);
    return this;
  }

  @Override
  public BirthplaceEntryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  protected BirthplaceEntryViewHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; every call yields a fresh holder.
    return new BirthplaceEntryViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used for the row unless another layout has been set on the model.
    return R.layout.item_registration_birthplace_entry;
  }

  /**
   * Intentionally does nothing before binding.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder entryViewHolder, BirthplaceEntryViewHolder dataBindingHolder,
      int position) {
  }

  @Override
  public void handlePostBind(BirthplaceEntryViewHolder holder, int position) {
    // Fires only when a bound hook is set, and only once binding has finished.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(BirthplaceEntryViewHolder holder) {
    // The parent's unbind runs before the hook, so the hook sees a holder that is already unbound.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof BirthplaceEntryModel_)) {
      return false;
    }
    // The base model's own state is compared first, and a mismatch there settles the result.
    if (!super.equals(o)) {
      return false;
    }
    BirthplaceEntryModel_ that = (BirthplaceEntryModel_) o;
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
    if (highlightText != null ? !highlightText.equals(that.highlightText) : that.highlightText != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if ((getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null)) {
      return false;
    }
    if (placeId != null ? !placeId.equals(that.placeId) : that.placeId != null) {
      return false;
    }
    // Two rows whose click listeners are different objects still count as equal. Replacing only
    // the listener therefore does not mark the row as changed.
    if ((getOnBirthplaceClickListener() == null) != (that.getOnBirthplaceClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Matches equals: each listener adds 1 when set and 0 when not, and strings add their own hash
    // or 0 for null. Since the click listener is folded in last, two models differing only in
    // whether it is set end with hashes exactly 1 apart.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (highlightText != null ? highlightText.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (placeId != null ? placeId.hashCode() : 0);
    result = 31 * result + (getOnBirthplaceClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's text is appended after the closing brace.
    return "BirthplaceEntryModel_{"
        + "highlightText=" + highlightText
        + ", title=" + title
        + ", subtitle=" + getSubtitle()
        + ", placeId=" + placeId
        + ", onBirthplaceClickListener=" + getOnBirthplaceClickListener()
        + "}"
        + super.toString();
  }
}
