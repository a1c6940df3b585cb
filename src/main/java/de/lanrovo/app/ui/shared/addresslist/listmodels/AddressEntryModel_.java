/*
 * Describes one address row in an Epoxy list: title, subtitle, optional highlight text, a place id
 * and a click listener, shown with the item_address layout. Callers chain the builder methods,
 * each of which forwards to a matching with* method that calls onMutation before storing the
 * value, so every change passes Epoxy's mutation check. equals and hashCode compare the text
 * fields by value but the listeners only by whether they are set, which decides when two rows
 * count as the same.
 */
package de.lanrovo.app.ui.shared.addresslist.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

/**
 * Generated EpoxyModel class for de.lanrovo.app.ui.shared.addresslist.listmodels.AddressEntryModel
 * <p>
 * This class implements {@link AddressEntryModelBuilder},
 * allowing you to pass it around to other methods without depending on the actual generated class
 * and also allowing you to chain methods to configure the object in a fluent way.
 */
public class AddressEntryModel_ extends AddressEntryModel implements GeneratedModel<AddressEntryModel.RegistrationAddressEntryViewHolder>, AddressEntryModelBuilder {
  /**
   * Optional lifecycle callbacks; each is called only when non-null, and equals and hashCode look
   * only at whether it is set, not at which object it is.
   */
  private OnModelBoundListener<AddressEntryModel_, AddressEntryModel.RegistrationAddressEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<AddressEntryModel_, AddressEntryModel.RegistrationAddressEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<AddressEntryModel_, AddressEntryModel.RegistrationAddressEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<AddressEntryModel_, AddressEntryModel.RegistrationAddressEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public AddressEntryModel_ highlightText(String highlightText) {
    // Builder methods delegate to the with* setters, so the mutation check and the field write
    // live in one place.
    withHighlightText(highlightText);
    return this;
  }

  /**
   * Returns the base EpoxyModel type, so chaining through this overload loses the builder methods;
   * withId(long) does the same work but keeps the AddressEntryModel_ type.
   */
  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddressEntryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public AddressEntryModel_ onAddressClickListener(
      AddressEntryModel.AddressClickListener onAddressClickListener) {
    withOnAddressClickListener(onAddressClickListener);
    return this;
  }

  @Override
  public AddressEntryModel_ placeId(String placeId) {
    withPlaceId(placeId);
    return this;
  }

  @Override
  public AddressEntryModel_ subtitle(String subtitle) {
    withSubtitle(subtitle);
    return this;
  }

  @Override
  public AddressEntryModel_ title(String title) {
    withTitle(title);
    return this;
  }

  @Override
  public void handlePostBind(AddressEntryModel.RegistrationAddressEntryViewHolder object,
      int position) {
    // With no bound listener set, this post-bind step does nothing extra.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(AddressEntryModel.RegistrationAddressEntryViewHolder object) {
    // The parent's unbind runs first, so the listener is told after the base model has already
    // released the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public AddressEntryModel_ withHighlightText(String highlightText) {
    // onMutation runs before the write so Epoxy can reject the change, for example once the model
    // has been added to a controller, before any field is touched.
    this.onMutation();
    this.highlightText = highlightText;
    return this;
  }

  public AddressEntryModel_ withTitle(String title) {
    this.onMutation();
    this.title = title;
    return this;
  }

  public AddressEntryModel_ withSubtitle(String subtitle) {
    this.onMutation();
    // Subtitle goes through the parent's setter instead of a field write, and is read back through
    // getSubtitle in equals, hashCode and toString.
    super.setSubtitle(subtitle);
    return this;
  }

  public AddressEntryModel_ withPlaceId(String placeId) {
    this.onMutation();
    this.placeId = placeId;
    return this;
  }

  public AddressEntryModel_ withOnAddressClickListener(
      AddressEntryModel.AddressClickListener onAddressClickListener) {
    this.onMutation();
    // The click listener is likewise stored through the parent's setter; equals later checks only
    // whether one is present.
    super.setOnAddressClickListener(onAddressClickListener);
    return this;
  }

  public AddressEntryModel_ withId(long id) {
    super.id(id);
    return this;
  }

  public AddressEntryModel_ withIds(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  protected AddressEntryModel.RegistrationAddressEntryViewHolder createNewHolder(ViewParent parent) {
    // The holder is created without using the parent view; which view it wraps comes from the
    // layout returned by getDefaultLayout.
    return new AddressEntryModel.RegistrationAddressEntryViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_address;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AddressEntryModel_)) return false;
    if (!super.equals(o)) return false;
    AddressEntryModel_ that = (AddressEntryModel_) o;
    // Listeners count by presence only: two models with different bound-listener objects still
    // match here, while one set and one null do not.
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
    // Null-safe comparison: two nulls match, a null and a non-null do not, and otherwise
    // String.equals decides.
    if (highlightText != null ? !highlightText.equals(that.highlightText) : that.highlightText != null) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (placeId != null ? !placeId.equals(that.placeId) : that.placeId != null) {
      return false;
    }
    // A different click listener instance alone does not make two rows differ, so the same address
    // built with a fresh lambda stays equal.
    if ((getOnAddressClickListener() == null) != (that.getOnAddressClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Presence flags mirror equals so equal models hash alike: a set listener adds 1 and a null
    // one adds 0, whatever the listener object is.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Example: a null highlightText adds 0, matching equals treating two nulls as equal; a text
    // such as "A" adds its String hash after the running result is multiplied by 31.
    result = 31 * result + (highlightText != null ? highlightText.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (placeId != null ? placeId.hashCode() : 0);
    result = 31 * result + (getOnAddressClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // super.toString() is appended after the closing brace, so the base model's description
    // follows this model's own fields.
    return "AddressEntryModel_{" +
        "highlightText=" + highlightText +
        ", title=" + title +
        ", subtitle=" + getSubtitle() +
        ", placeId=" + placeId +
        ", onAddressClickListener=" + getOnAddressClickListener() +
        "}" + super.toString();
  }

  /**
   * No work is done before binding; among the two hooks, only handlePostBind has behavior, where
   * the optional bound listener runs.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final AddressEntryModel.RegistrationAddressEntryViewHolder object, final int position) {
  }
}
