/*
 * Implements the Epoxy list model for one country overview row on top of
 * CountryOverviewEntryModel. It adds chained setters, the row layout, holder creation and optional
 * bind and unbind callbacks. The setters for the data and the delete listener call onMutation()
 * before changing state, so Epoxy is told about each change. equals and hashCode decide whether
 * Epoxy treats two row models as the same. They compare the country data by value but compare
 * listeners only by whether they are set.
 */
package de.lanrovo.app.ui.shared.countryoverview.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;
import de.lanrovo.presentation.viewmodels.countryoverview.entities.CountryOverviewModel;

public class CountryOverviewEntryModel_ extends CountryOverviewEntryModel implements GeneratedModel<CountryOverviewEntryModel.CountryOverviewEntryViewHolder>, CountryOverviewEntryModelBuilder {
  /**
   * handlePostBind and unbind read the first two callbacks. All four callbacks affect equals and
   * hashCode only through whether they are null.
   */
  private OnModelBoundListener<CountryOverviewEntryModel_, CountryOverviewEntryModel.CountryOverviewEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CountryOverviewEntryModel_, CountryOverviewEntryModel.CountryOverviewEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CountryOverviewEntryModel_, CountryOverviewEntryModel.CountryOverviewEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CountryOverviewEntryModel_, CountryOverviewEntryModel.CountryOverviewEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public CountryOverviewEntryModel_ countryOverview(CountryOverviewModel countryOverview) {
    setCountryOverviewValue(countryOverview);
    return this;
  }

  @Override
  public CountryOverviewEntryModel_ deleteEntryClickListener(
      OnEntryClickListener deleteEntryClickListener) {
    setDeleteEntryClickListenerValue(deleteEntryClickListener);
    return this;
  }

  /**
   * Keeps the overridden signature's EpoxyModel return type, but the object returned is this
   * model.
   */
  @Override
  public EpoxyModel id(long id) {
    setIdLong(id);
    return this;
  }

  @Override
  public CountryOverviewEntryModel_ id(Number... ids) {
    setIdNumbers(ids);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_country_overview;
  }

  @Override
  protected CountryOverviewEntryModel.CountryOverviewEntryViewHolder createNewHolder(ViewParent parent) {
    // The parent is not used; a new, empty holder is returned each time Epoxy needs one.
    return new CountryOverviewEntryModel.CountryOverviewEntryViewHolder();
  }

  @Override
  public void handlePostBind(final CountryOverviewEntryModel.CountryOverviewEntryViewHolder holder, int position) {
    // Runs after the row is bound. With no listener set, this step does nothing.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
  }

  @Override
  public void unbind(CountryOverviewEntryModel.CountryOverviewEntryViewHolder holder) {
    // The base unbind finishes before the listener is notified.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  public CountryOverviewEntryModel_ setCountryOverviewValue(CountryOverviewModel countryOverview) {
    // Reports the change to Epoxy before the new value is written.
    onMutation();
    // Writes the inherited field directly, while the delete listener goes through the base class
    // setter.
    this.countryOverview = countryOverview;
    return this;
  }

  public CountryOverviewEntryModel_ setDeleteEntryClickListenerValue(
      OnEntryClickListener deleteEntryClickListener) {
    onMutation();
    super.setDeleteEntryClickListener(deleteEntryClickListener);
    return this;
  }

  public CountryOverviewEntryModel_ setIdLong(long id) {
    super.id(id);
    return this;
  }

  public CountryOverviewEntryModel_ setIdNumbers(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, CountryOverviewEntryModel.CountryOverviewEntryViewHolder holder, int position) {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CountryOverviewEntryModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CountryOverviewEntryModel_ that = (CountryOverviewEntryModel_) o;
    // Listeners are compared only by presence, so two models holding different listener instances
    // are still equal. Replacing one listener with another does not by itself make Epoxy treat the
    // row as changed.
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
    // Country data uses its own equals, and two null values count as equal.
    if (countryOverview != null ? !countryOverview.equals(that.countryOverview) : that.countryOverview != null) {
      return false;
    }
    if ((getDeleteEntryClickListener() == null) != (that.getDeleteEntryClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, so each listener adds only 1 or 0. Example: with base hash h, no callbacks,
    // null country data and a delete listener set, the result is 31^6·h + 1 in wrapping int
    // arithmetic.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (countryOverview != null ? countryOverview.hashCode() : 0);
    result = 31 * result + (getDeleteEntryClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base model's text is appended after the closing brace, not inside it.
    return "CountryOverviewEntryModel_{"
        + "countryOverview=" + countryOverview
        + ", deleteEntryClickListener=" + getDeleteEntryClickListener()
        + "}"
        + super.toString();
  }
}
