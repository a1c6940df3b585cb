/*
 * Adds chainable setters and list-binding hooks to the show-more button model, so an Epoxy
 * controller can set a title and a click callback and place the row in a list built from
 * R.layout.item_show_more_button. The setters call onMutation first, then change state and return
 * the same instance. The equals and hashCode methods decide whether Epoxy must rebind the row. The
 * title counts by value, while the click callback and the listener fields count only by whether
 * they are set.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ShowMoreButtonEpoxyModel_ extends ShowMoreButtonEpoxyModel implements GeneratedModel<ShowMoreButtonEpoxyModel.ViewHolder>, ShowMoreButtonEpoxyModelBuilder {
  private OnModelBoundListener<ShowMoreButtonEpoxyModel_, ShowMoreButtonEpoxyModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ShowMoreButtonEpoxyModel_, ShowMoreButtonEpoxyModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ShowMoreButtonEpoxyModel_, ShowMoreButtonEpoxyModel.ViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ShowMoreButtonEpoxyModel_, ShowMoreButtonEpoxyModel.ViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void handlePostBind(ShowMoreButtonEpoxyModel.ViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(ShowMoreButtonEpoxyModel.ViewHolder object) {
    // The base unbind runs before the listener is told, so the listener never sees a holder that
    // the base model still holds.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ShowMoreButtonEpoxyModel_ title(Text title) {
    // Calling onMutation first lets Epoxy flag a model that is changed after it was added to a
    // controller.
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public ShowMoreButtonEpoxyModel_ onShowMoreClickedListener(Function0<Unit> listener) {
    // The inherited setter is used rather than a direct field write, so any extra work that setter
    // does also happens here, after onMutation.
    onMutation();
    super.setOnShowMoreClickedListener(listener);
    return this;
  }

  @Override
  public ShowMoreButtonEpoxyModel_ id(long id) {
    // Returns this subclass type, so the chain can go on with title or the click callback.
    super.id(id);
    return this;
  }

  @Override
  public ShowMoreButtonEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected ViewHolder createNewHolder(ViewParent parent) {
    // The parent is ignored; the holder starts empty for the show-more button view.
    return new ViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_show_more_button;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ShowMoreButtonEpoxyModel.ViewHolder object,
      int position) {
  }

  @Override
  public boolean equals(Object o) {
    // Only whether the click callback is set is compared, read through its getter. A controller
    // that builds a fresh lambda on each pass still gets an equal model, and no rebind results
    // from the new lambda alone.
    if (this == o) return true;
    if (!(o instanceof ShowMoreButtonEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    ShowMoreButtonEpoxyModel_ that = (ShowMoreButtonEpoxyModel_) o;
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
    if ((getOnShowMoreClickedListener() == null) != (that.getOnShowMoreClickedListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Fields are folded in the same order as in equals, each as 31 * result + term. For example,
    // with the title unset and a callback set, these two steps add 0 and then 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (getOnShowMoreClickedListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click callback and listeners are left out, so only the title and the base model's string
    // appear.
    return "ShowMoreButtonEpoxyModel_{" +
        "title=" + title +
        "}" + super.toString();
  }
}
