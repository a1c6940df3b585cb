/*
 * Epoxy-generated model for one document row that renders R.layout.item_document. Setters record a
 * mutation before writing state, addTo registers the model with debug validation, and the pre- and
 * post-bind hooks check that the state has not changed since it was added. equals and hashCode
 * drive Epoxy's diffing: the document name is compared by value, but every listener only by
 * whether it is set.
 */
package de.lanrovo.kyc.fourthline.presentation.documentselection;

import android.view.ViewParent;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.coreandroid.ui.Text;
import de.lanrovo.kyc.fourthline.R;

public class DocumentItemModel_ extends DocumentItemModel implements GeneratedModel<DocumentItemModel.ViewHolder>, DocumentItemModelBuilder {
  private OnModelBoundListener<DocumentItemModel_, ViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<DocumentItemModel_, ViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<DocumentItemModel_, ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<DocumentItemModel_, ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;


  public DocumentItemModel_ documentName(Text documentName) {
    // onMutation comes before the write so Epoxy can flag a change made after the model was added
    // to a controller.
    onMutation();
    this.documentName = documentName;
    return this;
  }

  public DocumentItemModel_ onClickListener(View.OnClickListener onClickListener) {
    onMutation();
    this.onClickListener = onClickListener;
    return this;
  }

  /**
   * This overload keeps the EpoxyModel return type, so chaining after it loses the
   * DocumentItemModel_ setters; the CharSequence overload narrows the return to this class.
   */
  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DocumentItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the debug checks in the bind hooks, which compare against its state
    // at this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ViewHolder object,
      final int position) {
    // Runs before binding and fails if the model changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ViewHolder object, int position) {
    // The bound listener runs before the check below, so a listener that changes the model during
    // binding is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(ViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  protected ViewHolder createNewHolder(ViewParent parent) {
    return new ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_document;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DocumentItemModel_)) return false;
    if (!super.equals(o)) return false;
    DocumentItemModel_ that = (DocumentItemModel_) o;
    // Listeners are compared only by being set or not, so swapping one click listener for another
    // does not by itself make two models differ.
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
    if (documentName != null ? !documentName.equals(that.documentName) : that.documentName != null) {
      return false;
    }
    if ((onClickListener == null) != (that.onClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: a listener adds 1 when set and 0 when null, and documentName adds its own
    // hash, so models equal by these rules hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (documentName != null ? documentName.hashCode() : 0);
    result = 31 * result + (onClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DocumentItemModel_{" +
        "documentName=" + documentName +
        ", onClickListener=" + onClickListener +
        "}" + super.toString();
  }
}
