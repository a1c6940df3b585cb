/*
 * Epoxy list model for one document center row. Chained setters store the headline, content text,
 * content type, URL and click listener in the superclass, and each setter first passes Epoxy's
 * mutation check. It supplies the holder and layout and fires optional bound and unbound listeners
 * around binding. It also defines equals and hashCode so that Epoxy's diffing treats rows with the
 * same values as unchanged.
 */
package de.lanrovo.app.ui.settings.documentcenter.listmodels;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class DocumentCenterEntryModel_ extends DocumentCenterEntryModel implements GeneratedModel<DocumentCenterEntryModel.DocumentCenterEntryViewHolder>, DocumentCenterEntryModelBuilder {
  /**
   * Optional callbacks that stay null unless set; equals and hashCode look only at whether each
   * one is set.
   */
  private OnModelBoundListener<DocumentCenterEntryModel_, DocumentCenterEntryModel.DocumentCenterEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DocumentCenterEntryModel_, DocumentCenterEntryModel.DocumentCenterEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DocumentCenterEntryModel_, DocumentCenterEntryModel.DocumentCenterEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DocumentCenterEntryModel_, DocumentCenterEntryModel.DocumentCenterEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public DocumentCenterEntryModel_() {
  }

  @Override
  public DocumentCenterEntryModel_ headline(String headline) {
    // Delegates to headline2, which sets the field.
    headline2(headline);
    return this;
  }

  /**
   * Like headline, forwards to the 2-suffixed setter and returns this as the concrete model, so
   * chained builder calls keep working.
   */
  @Override
  public DocumentCenterEntryModel_ contentText(String contentText) {
    contentText2(contentText);
    return this;
  }

  @Override
  public DocumentCenterEntryModel_ contentType(String contentType) {
    contentType2(contentType);
    return this;
  }

  @Override
  public DocumentCenterEntryModel_ url(String url) {
    url2(url);
    return this;
  }

  @Override
  public DocumentCenterEntryModel_ onDocumentCenterEntryClickListener(
      DocumentCenterEntryClickListener onDocumentCenterEntryClickListener) {
    onDocumentCenterEntryClickListener2(onDocumentCenterEntryClickListener);
    return this;
  }

  /**
   * Runs after Epoxy binds the holder; passes this model, the holder and its adapter position to
   * the bound listener when one is set.
   */
  @Override
  public void handlePostBind(DocumentCenterEntryModel.DocumentCenterEntryViewHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  /**
   * The superclass unbind runs before the listener, so the listener is notified last.
   */
  @Override
  public void unbind(DocumentCenterEntryModel.DocumentCenterEntryViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  /**
   * Sets the headline title for this row
   */
  public DocumentCenterEntryModel_ headline2(String headline) {
    // onMutation comes before the write so Epoxy can reject a change made after the model was
    // added to a controller; the superclass setter stores the value.
    onMutation();
    super.setHeadline(headline);
    return this;
  }

  /**
   * Sets the content text for this row
   */
  public DocumentCenterEntryModel_ contentText2(String contentText) {
    onMutation();
    super.setContentText(contentText);
    return this;
  }

  public DocumentCenterEntryModel_ contentType2(String contentType) {
    onMutation();
    super.setContentType(contentType);
    return this;
  }

  public DocumentCenterEntryModel_ url2(String url) {
    onMutation();
    super.setUrl(url);
    return this;
  }

  /**
   * Listener that will be called when the item is clicked.
   */
  public DocumentCenterEntryModel_ onDocumentCenterEntryClickListener2(
      DocumentCenterEntryClickListener onDocumentCenterEntryClickListener) {
    onMutation();
    super.setOnDocumentCenterEntryClickListener(onDocumentCenterEntryClickListener);
    return this;
  }

  /**
   * Re-declared only to narrow the return type, so id can sit in a chain with the row setters.
   */
  @Override
  public DocumentCenterEntryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DocumentCenterEntryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The parent is ignored; each call returns a new holder built with no arguments.
   */
  @Override
  protected DocumentCenterEntryModel.DocumentCenterEntryViewHolder createNewHolder(android.view.ViewParent parent) {
    return new DocumentCenterEntryModel.DocumentCenterEntryViewHolder();
  }

  /**
   * Layout inflated for this row unless a different layout is set on the model.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_document_center;
  }

  /**
   * Left empty: this row has no pre-bind work.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DocumentCenterEntryModel.DocumentCenterEntryViewHolder object, final int position) {
  }

  /**
   * Starts with the superclass check of base model state, then compares this model's own fields.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DocumentCenterEntryModel_)) return false;
    if (!super.equals(o)) return false;

    DocumentCenterEntryModel_ that = (DocumentCenterEntryModel_) o;
    // Listeners are compared by presence only: two rows holding different listener objects but the
    // same text and URL are equal, so a rebuild with new listener instances does not count as a
    // change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    // Null-safe string comparison: two nulls match, while a null and a non-null value do not.
    if (getHeadline() != null ? !getHeadline().equals(that.getHeadline()) : that.getHeadline() != null) return false;
    if (getContentText() != null ? !getContentText().equals(that.getContentText()) : that.getContentText() != null) return false;
    if (getContentType() != null ? !getContentType().equals(that.getContentType()) : that.getContentType() != null) return false;
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) return false;
    if ((getOnDocumentCenterEntryClickListener() == null) != (that.getOnDocumentCenterEntryClickListener() == null)) return false;
    return true;
  }

  /**
   * Must agree with equals, so each listener adds only 1 or 0 by presence. Example: with
   * super.hashCode() 0, all strings null and only the click listener set, every step gives 0 until
   * the last, which yields 31 * 0 + 1 = 1.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getHeadline() != null ? getHeadline().hashCode() : 0);
    result = 31 * result + (getContentText() != null ? getContentText().hashCode() : 0);
    result = 31 * result + (getContentType() != null ? getContentType().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + (getOnDocumentCenterEntryClickListener() != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the row's values, then appends the superclass string.
   */
  @Override
  public String toString() {
    return "DocumentCenterEntryModel_{" +
        "headline=" + getHeadline() +
        ", contentText=" + getContentText() +
        ", contentType=" + getContentType() +
        ", url=" + getUrl() +
        ", onDocumentCenterEntryClickListener=" + getOnDocumentCenterEntryClickListener() +
        "}" + super.toString();
  }
}
