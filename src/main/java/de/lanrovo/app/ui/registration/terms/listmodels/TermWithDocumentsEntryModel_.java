/*
 * Epoxy list model for a term row that also shows documents. It inflates view_term_with_documents
 * and makes an empty TermWithDocumentsEntryViewHolder. It offers chainable setters for the term,
 * an entry-checked listener and a document-click listener. Each setter calls onMutation before it
 * writes, then returns this. Bind and unbind forward to optional Epoxy listeners kept in fields.
 * Equality and hashing compare the term by value and listeners only by whether they are set, so
 * Epoxy's diffing treats a row whose listener object was replaced as unchanged.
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

public class TermWithDocumentsEntryModel_ extends TermWithDocumentsEntryModel implements GeneratedModel<TermWithDocumentsEntryModel.TermWithDocumentsEntryViewHolder>, TermWithDocumentsEntryModelBuilder {
  /**
   * Optional Epoxy callbacks for bind, unbind and visibility; only their presence counts in equals
   * and hashCode.
   */
  private OnModelBoundListener<TermWithDocumentsEntryModel_, TermWithDocumentsEntryModel.TermWithDocumentsEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<TermWithDocumentsEntryModel_, TermWithDocumentsEntryModel.TermWithDocumentsEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<TermWithDocumentsEntryModel_, TermWithDocumentsEntryModel.TermWithDocumentsEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<TermWithDocumentsEntryModel_, TermWithDocumentsEntryModel.TermWithDocumentsEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Empty, so nothing happens before the holder is bound.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final TermWithDocumentsEntryModel.TermWithDocumentsEntryViewHolder object, final int position) {
  }

  /**
   * After binding, a set bound listener receives this model, the holder and the adapter position;
   * with none set, nothing happens.
   */
  @Override
  public void handlePostBind(final TermWithDocumentsEntryModel.TermWithDocumentsEntryViewHolder object,
      final int position) {
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * The parent's unbind runs first, and only then is the unbound listener told, so it sees the
   * holder after the row's own unbind logic.
   */
  @Override
  public void unbind(final TermWithDocumentsEntryModel.TermWithDocumentsEntryViewHolder object) {
    super.unbind(object);
    if(onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * onMutation runs before the term is written so the base model can check the change first.
   */
  @Override
  public TermWithDocumentsEntryModel_ term(
      final TermsModel.Term term) {
    onMutation();
    this.term = term;
    return this;
  }

  /**
   * The entry-checked listener lives in the parent through its setter and is read back with
   * getOnEntryCheckedListener.
   */
  @Override
  public TermWithDocumentsEntryModel_ onEntryCheckedListener(
      final TermWithDocumentsEntryModel.EntryCheckedListener onEntryCheckedListener) {
    onMutation();
    super.setOnEntryCheckedListener(onEntryCheckedListener);
    return this;
  }

  /**
   * The document-click listener is stored the same way, in the parent through
   * setOnDocumentClickListener, and is read back with getOnDocumentClickListener.
   */
  @Override
  public TermWithDocumentsEntryModel_ onDocumentClickListener(
      final TermWithDocumentsEntryModel.DocumentClickListener onDocumentClickListener) {
    onMutation();
    super.setOnDocumentClickListener(onDocumentClickListener);
    return this;
  }

  /**
   * Both id overloads defer to the parent and only narrow the return type so chained calls keep
   * this concrete type.
   */
  @Override
  public TermWithDocumentsEntryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TermWithDocumentsEntryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.view_term_with_documents;
  }

  @Override
  protected TermWithDocumentsEntryModel.TermWithDocumentsEntryViewHolder createNewHolder(ViewParent parent) {
    return new TermWithDocumentsEntryModel.TermWithDocumentsEntryViewHolder();
  }

  /**
   * The models are equal only if the parent agrees, the terms are equal by value (a null term
   * matches only a null term) and each of the six listeners is set on both or missing on both.
   * Which listener object is set is never compared.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TermWithDocumentsEntryModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TermWithDocumentsEntryModel_ that = (TermWithDocumentsEntryModel_) o;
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
    if ((getOnDocumentClickListener() == null) != (that.getOnDocumentClickListener() == null)) {
      return false;
    }
    return true;
  }

  /**
   * Each listener adds 1 if set and 0 if not, and the term adds its hash. If R is the running
   * value before the two row listeners, setting only the entry listener gives 961·R + 31, only the
   * document listener gives 961·R + 1, and both give 961·R + 32, wrapping on int overflow.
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
    result = 31 * result + (getOnDocumentClickListener() != null ? 1 : 0);
    return result;
  }

  /**
   * Prints the term and both row listeners, followed by the parent's text after the closing brace;
   * the Epoxy callbacks are left out.
   */
  @Override
  public String toString() {
    return "TermWithDocumentsEntryModel_{" +
        "term=" + term +
        ", onEntryCheckedListener=" + getOnEntryCheckedListener() +
        ", onDocumentClickListener=" + getOnDocumentClickListener() +
        "}" + super.toString();
  }
}
