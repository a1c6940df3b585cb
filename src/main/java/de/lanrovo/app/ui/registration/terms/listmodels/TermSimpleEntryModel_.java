/*
 * Epoxy list model for one term row that has no documents. It inflates view_term_simple, makes an
 * empty TermSimpleEntryViewHolder and offers chainable setters for the term and an entry-checked
 * listener. Each setter calls onMutation before it writes, then returns this. Bind and unbind
 * forward to optional Epoxy listeners kept in fields. Equality and hashing compare the term by
 * value but listeners only by whether they are set, so swapping one listener object for another is
 * not seen as a change.
 */
package de.lanrovo.app.ui.registration.terms.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.presentation.viewmodels.terms.entities.TermsModel;

public class TermSimpleEntryModel_ extends TermSimpleEntryModel implements GeneratedModel<TermSimpleEntryModel.TermSimpleEntryViewHolder>, TermSimpleEntryModelBuilder {
  /**
   * Optional Epoxy callbacks for bind, unbind and visibility; equals and hashCode look only at
   * whether each one is set.
   */
  private OnModelBoundListener<TermSimpleEntryModel_, TermSimpleEntryModel.TermSimpleEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TermSimpleEntryModel_, TermSimpleEntryModel.TermSimpleEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TermSimpleEntryModel_, TermSimpleEntryModel.TermSimpleEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TermSimpleEntryModel_, TermSimpleEntryModel.TermSimpleEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Left empty, so no work happens here before the holder is bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TermSimpleEntryModel.TermSimpleEntryViewHolder object, final int position) {
  }

  @Override
  public void handlePostBind(final TermSimpleEntryModel.TermSimpleEntryViewHolder object,
      final int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * The parent's unbind runs before the unbound listener is told, so that listener sees the holder
   * after the row's own unbind logic.
   */
  @Override
  public void unbind(final TermSimpleEntryModel.TermSimpleEntryViewHolder object) {
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * onMutation runs before the field changes so the base model can check the change first;
   * returning this keeps the chain going.
   */
  @Override
  public TermSimpleEntryModel_ term(
      final TermsModel.Term term) {
    onMutation();
    this.term = term;
    return this;
  }

  /**
   * The listener is stored through the parent's setter, not in a field of this class, and is read
   * back with getOnEntryCheckedListener.
   */
  @Override
  public TermSimpleEntryModel_ onEntryCheckedListener(
      final TermSimpleEntryModel.EntryCheckedListener onEntryCheckedListener) {
    onMutation();
    super.setOnEntryCheckedListener(onEntryCheckedListener);
    return this;
  }

  /**
   * Both id overloads defer to the parent and only narrow the return type, so a chain such as
   * id(...).term(...) keeps this concrete type.
   */
  @Override
  public TermSimpleEntryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TermSimpleEntryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_term_simple;
  }

  @Override
  protected TermSimpleEntryModel.TermSimpleEntryViewHolder createNewHolder(ViewParent parent) {
    return new TermSimpleEntryModel.TermSimpleEntryViewHolder();
  }

  /**
   * The models are equal only if the parent agrees and the terms are equal by value. Each listener
   * must also be set on both or missing on both. A null term matches only another null term.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TermSimpleEntryModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TermSimpleEntryModel_ that = (TermSimpleEntryModel_) o;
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
    if (term != null ? !term.equals(that.term) : that.term != null) {
      return false;
    }
    if ((getOnEntryCheckedListener() == null) != (that.getOnEntryCheckedListener() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Follows equals: each listener adds 1 if set and 0 if not, and the term adds its own hash. With
   * parent hash h, all four Epoxy listeners null, term null and an entry listener set, the result
   * is 887503681·h + 1, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (term != null ? term.hashCode() : 0);
    result = 31 * result + (getOnEntryCheckedListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TermSimpleEntryModel_{" +
        "term=" + term +
        ", onEntryCheckedListener=" + getOnEntryCheckedListener() +
        "}" + super.toString();
  }
}
