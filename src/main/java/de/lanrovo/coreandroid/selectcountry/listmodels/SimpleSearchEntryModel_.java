/*
 * Epoxy-generated model for one row of the simple search list, adding fluent setters, bind hooks
 * and value equality to SimpleSearchEntryModel. The setters call onMutation before they write, so
 * a model that has already been added to a controller is not changed silently. addTo registers the
 * model and then records its state, and the pre-bind and post-bind hooks check that this state has
 * not changed. equals and hashCode decide, during Epoxy's diffing, whether a row must be rebound.
 */
package de.lanrovo.coreandroid.selectcountry.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.coreandroid.R;
import de.lanrovo.coreandroid.selectcountry.SimpleSearchViewModelContract;
import de.lanrovo.coreandroid.selectcountry.entities.SimpleSearchModel;

public class SimpleSearchEntryModel_ extends SimpleSearchEntryModel implements GeneratedModel<SimpleSearchEntryModel.SimpleSearchViewHolder>, SimpleSearchEntryModelBuilder {
  /**
   * Optional lifecycle listeners. Each one is invoked only when it is non-null, and equality looks
   * only at whether it is set, never at which listener it is.
   */
  private OnModelBoundListener<SimpleSearchEntryModel_, SimpleSearchEntryModel.SimpleSearchViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SimpleSearchEntryModel_, SimpleSearchEntryModel.SimpleSearchViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SimpleSearchEntryModel_, SimpleSearchEntryModel.SimpleSearchViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SimpleSearchEntryModel_, SimpleSearchEntryModel.SimpleSearchViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Overridden only to narrow the return type, so chained builder calls keep the generated type.
   */
  @Override
  public SimpleSearchEntryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SimpleSearchEntryModel.SimpleSearchViewHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SimpleSearchEntryModel.SimpleSearchViewHolder object,
      final int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(SimpleSearchEntryModel.SimpleSearchViewHolder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SimpleSearchEntryModel_ entry(SimpleSearchModel.SearchResult entry) {
    onMutation();
    this.entry = entry;
    return this;
  }

  @Override
  public SimpleSearchEntryModel_ entryClickListener(
      SimpleSearchViewModelContract.OnEntryClickListener entryClickListener) {
    onMutation();
    super.setEntryClickListener(entryClickListener);
    return this;
  }

  @Override
  protected SimpleSearchEntryModel.SimpleSearchViewHolder createNewHolder(ViewParent parent) {
    return new SimpleSearchEntryModel.SimpleSearchViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_simple_search;
  }

  @Override
  public SimpleSearchEntryModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof SimpleSearchEntryModel_)) return false;
    if (!super.equals(o)) return false;
    SimpleSearchEntryModel_ that = (SimpleSearchEntryModel_) o;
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
    if (entry != null ? !entry.equals(that.entry) : that.entry != null) {
      return false;
    }
    if ((getEntryClickListener() == null) != (that.getEntryClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (entry != null ? entry.hashCode() : 0);
    result = 31 * result + (getEntryClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SimpleSearchEntryModel_{"
        + "entry=" + entry
        + ", entryClickListener=" + getEntryClickListener()
        + "}"
        + super.toString();
  }
}
