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

/**
 * Generated file. Do not modify!
 */
public class HeaderTitleEpoxyModel_ extends HeaderTitleEpoxyModel implements GeneratedModel<HeaderTitleEpoxyModel.HeaderTitleViewHolder>, HeaderTitleEpoxyModelBuilder {
  private OnModelBoundListener<HeaderTitleEpoxyModel_, HeaderTitleEpoxyModel.HeaderTitleViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<HeaderTitleEpoxyModel_, HeaderTitleEpoxyModel.HeaderTitleViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<HeaderTitleEpoxyModel_, HeaderTitleEpoxyModel.HeaderTitleViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<HeaderTitleEpoxyModel_, HeaderTitleEpoxyModel.HeaderTitleViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * onMutation runs before the title changes, so a model that may no longer be changed is refused
   * with its state untouched.
   */
  @Override
  public HeaderTitleEpoxyModel_ title(Text title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public HeaderTitleEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HeaderTitleEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * This override narrows the return type so chained calls keep this class. The further keys
   * arrive as an array.
   */
  @Override
  public HeaderTitleEpoxyModel_ id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  protected HeaderTitleEpoxyModel.HeaderTitleViewHolder createNewHolder(ViewParent parent) {
    return new HeaderTitleEpoxyModel.HeaderTitleViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_header_title;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      HeaderTitleEpoxyModel.HeaderTitleViewHolder dataBindingHolder, int position) {
  }

  /**
   * This runs after the parent's binding. It does nothing when no bound listener is set.
   */
  @Override
  public void handlePostBind(final HeaderTitleEpoxyModel.HeaderTitleViewHolder holder,
      int position) {
    OnModelBoundListener<HeaderTitleEpoxyModel_, HeaderTitleEpoxyModel.HeaderTitleViewHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(HeaderTitleEpoxyModel.HeaderTitleViewHolder holder) {
    // The parent unbinds first, and only then is the unbound listener told.
    super.unbind(holder);
    OnModelUnboundListener<HeaderTitleEpoxyModel_, HeaderTitleEpoxyModel.HeaderTitleViewHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HeaderTitleEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    HeaderTitleEpoxyModel_ that = (HeaderTitleEpoxyModel_) o;
    // Listeners count only by whether they are set. Replacing one set listener with another leaves
    // the models equal.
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
    // Equality of the title rests on the equals of Text. Two null titles are equal.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // This matches equals: set listeners add 1, unset ones add 0, and the title adds its own hash
    // or 0 when null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the printed form, and the parent's text is appended after it.
    return "HeaderTitleEpoxyModel_{"
        + "title=" + title
        + "}"
        + super.toString();
  }
}
