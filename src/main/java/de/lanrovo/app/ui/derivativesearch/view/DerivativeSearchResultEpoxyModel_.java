/*
 * Epoxy model for one derivative search result row, built on DerivativeSearchResultEpoxyModel. Its
 * setters call onMutation before changing state and return the model so calls can be chained. The
 * bind and unbind hooks pass the model and holder to optional listeners. Equality and hashing
 * compare the search entry by value but compare listeners only by whether they are present, and
 * this decides when Epoxy's diffing treats two models as having the same row content.
 */
package de.lanrovo.app.ui.derivativesearch.view;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import de.lanrovo.app.R;
import de.lanrovo.presentation.viewmodels.derivativesearch.model.DerivativeSearchResultEntry;

public class DerivativeSearchResultEpoxyModel_ extends DerivativeSearchResultEpoxyModel implements GeneratedModel<DerivativeSearchResultEpoxyModel.DerivativeSearchResultViewHolder>, DerivativeSearchResultEpoxyModelBuilder {
  /**
   * The hooks below call each of these listeners only when it is non-null.
   */
  private OnModelBoundListener<DerivativeSearchResultEpoxyModel_, DerivativeSearchResultViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DerivativeSearchResultEpoxyModel_, DerivativeSearchResultViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DerivativeSearchResultEpoxyModel_, DerivativeSearchResultViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DerivativeSearchResultEpoxyModel_, DerivativeSearchResultViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Builder form of the click setter: it has the same effect as clickListenerChained, but its
   * return type is the builder interface.
   */
  @Override
  public DerivativeSearchResultEpoxyModelBuilder clickListener(
      OnModelClickListener<DerivativeSearchResultEpoxyModel_, DerivativeSearchResultViewHolder> clickListener) {
    clickListenerChained(clickListener);
    return this;
  }

  @Override
  public EpoxyModel<DerivativeSearchResultViewHolder> id(long id) {
    idLong(id);
    return this;
  }

  /**
   * Unlike id(long), this returns the concrete type, so chained calls can reach setters that the
   * builder does not declare.
   */
  @Override
  public DerivativeSearchResultEpoxyModel_ id(CharSequence id) {
    idCharSequence(id);
    return this;
  }

  @Override
  public DerivativeSearchResultEpoxyModelBuilder searchResultEntry(
      DerivativeSearchResultEntry searchResultEntry) {
    searchResultEntryChained(searchResultEntry);
    return this;
  }

  /**
   * Nothing runs before binding.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder baseHolder,
      DerivativeSearchResultViewHolder holder, final int position) {
  }

  @Override
  public void handlePostBind(DerivativeSearchResultViewHolder holder, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(DerivativeSearchResultViewHolder holder) {
    // The unbound listener is notified only after the base class's unbind has run.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public DerivativeSearchResultEpoxyModel_ clickListenerChained(
      OnModelClickListener<DerivativeSearchResultEpoxyModel_, DerivativeSearchResultViewHolder> clickListener) {
    // onMutation comes first so that Epoxy can reject the change if the model may no longer be
    // modified.
    onMutation();
    // A null listener clears the base listener rather than being wrapped.
    if (clickListener == null) {
      super.setClickListener(null);
    } else {
      super.setClickListener(new WrappedEpoxyModelClickListener<>(clickListener));
    }
    return this;
  }

  public DerivativeSearchResultEpoxyModel_ searchResultEntryChained(
      DerivativeSearchResultEntry searchResultEntry) {
    onMutation();
    this.searchResultEntry = searchResultEntry;
    return this;
  }

  /**
   * Reads do not call onMutation, since they change nothing.
   */
  public DerivativeSearchResultEntry searchResultEntry() {
    return searchResultEntry;
  }

  /**
   * Both id variants delegate to EpoxyModel.id and return this model's concrete type.
   */
  public DerivativeSearchResultEpoxyModel_ idLong(long id) {
    super.id(id);
    return this;
  }

  public DerivativeSearchResultEpoxyModel_ idCharSequence(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected DerivativeSearchResultViewHolder createNewHolder(ViewParent parent) {
    // Returns a new, empty holder for each created view; the parent is not used.
    return new DerivativeSearchResultViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DerivativeSearchResultEpoxyModel_)) return false;
    // Base-class equality must hold before any field here is checked.
    if (!super.equals(o)) return false;
    DerivativeSearchResultEpoxyModel_ that = (DerivativeSearchResultEpoxyModel_) o;
    // Listeners count only as present or absent. Two models with different non-null listeners
    // still compare equal, so swapping one lambda for another does not by itself mark the row as
    // changed.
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
    if ((getClickListener() == null) != (that.getClickListener() == null)) {
      return false;
    }
    // The entry is the only field compared by value, and two null entries are equal.
    if (searchResultEntry != null ? !searchResultEntry.equals(that.searchResultEntry) : that.searchResultEntry != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if present and 0 if not. Example with super hash h,
    // only the click listener set and a null entry: after the four listener steps the result is
    // h*31^4, then h*31^5 + 1, then h*31^6 + 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getClickListener() != null ? 1 : 0);
    result = 31 * result + (searchResultEntry != null ? searchResultEntry.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the click listener and the entry are printed, followed by the base class's string.
    return "DerivativeSearchResultEpoxyModel_{" +
        "clickListener=" + getClickListener() +
        ", searchResultEntry=" + searchResultEntry +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_derivative_search_result;
  }
}
