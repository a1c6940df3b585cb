/*
 * Each setter calls onMutation, writes the field, and returns this so calls can be chained. Epoxy
 * creates an empty holder in createNewHolder and inflates the layout given by getDefaultLayout.
 * equals and hashCode decide whether Epoxy treats a row as changed: price, create date and alarm
 * id are compared by value, but listeners only by whether they are set. So replacing one non-null
 * delete listener with another does not count as a change. The bound and unbound listeners run
 * after binding and after the parent's unbind.
 */
package de.lanrovo.app.ui.pricealarms.listmodels;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

/**
 * Epoxy model for one price alarm row, bound to the item_price_alarm_price layout.
 */
public class PriceAlarmEntryModel_ extends PriceAlarmEntryModel implements GeneratedModel<PriceAlarmEntryModel.PriceAlarmEntryViewHolder>, PriceAlarmEntryModelBuilder {
  private OnModelBoundListener<PriceAlarmEntryModel_, PriceAlarmEntryModel.PriceAlarmEntryViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<PriceAlarmEntryModel_, PriceAlarmEntryModel.PriceAlarmEntryViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<PriceAlarmEntryModel_, PriceAlarmEntryModel.PriceAlarmEntryViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<PriceAlarmEntryModel_, PriceAlarmEntryModel.PriceAlarmEntryViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Runs after the row is bound; the bound listener, if set, receives this model, the holder and
   * the adapter position.
   */
  @Override
  public void handlePostBind(PriceAlarmEntryModel.PriceAlarmEntryViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(PriceAlarmEntryModel.PriceAlarmEntryViewHolder object) {
    // The parent's unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public PriceAlarmEntryModel_ price(String price) {
    // onMutation lets Epoxy check that the model may still be changed before the field is written.
    onMutation();
    super.setPrice(price);
    return this;
  }

  public PriceAlarmEntryModel_ createDate(long createDate) {
    onMutation();
    super.setCreateDate(createDate);
    return this;
  }

  public PriceAlarmEntryModel_ priceAlarmId(String priceAlarmId) {
    onMutation();
    // Unlike the other setters, the id is written to the field directly.
    this.priceAlarmId = priceAlarmId;
    return this;
  }

  public PriceAlarmEntryModel_ onDeleteListener(PriceAlarmEntryModel.DeleteListener onDeleteListener) {
    onMutation();
    super.setOnDeleteListener(onDeleteListener);
    return this;
  }

  @Override
  public PriceAlarmEntryModel_ id(long id) {
    // Both id overrides only narrow the return type, so a chain started with id can still reach
    // this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public PriceAlarmEntryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected PriceAlarmEntryModel.PriceAlarmEntryViewHolder createNewHolder(ViewParent parent) {
    // The holder starts empty; Epoxy binds its views to the inflated layout afterwards.
    return new PriceAlarmEntryModel.PriceAlarmEntryViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_price_alarm_price;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PriceAlarmEntryModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PriceAlarmEntryModel_ that = (PriceAlarmEntryModel_) o;
    // Listeners count only by presence, so two models with different non-null listeners of the
    // same kind still compare equal.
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
    if (getPrice() != null ? !getPrice().equals(that.getPrice()) : that.getPrice() != null) {
      return false;
    }
    // createDate is a primitive long, so plain != is enough.
    if (getCreateDate() != that.getCreateDate()) {
      return false;
    }
    if (priceAlarmId != null ? !priceAlarmId.equals(that.priceAlarmId) : that.priceAlarmId != null) {
      return false;
    }
    if ((getOnDeleteListener() == null) != (that.getOnDeleteListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0, so models that are equal also hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getPrice() != null ? getPrice().hashCode() : 0);
    // Folds the long into an int; for createDate 2^32 + 5, XOR with the high word 1 gives 2^32 +
    // 4, and the int cast keeps 4.
    result = 31 * result + (int) (getCreateDate() ^ (getCreateDate() >>> 32));
    result = 31 * result + (priceAlarmId != null ? priceAlarmId.hashCode() : 0);
    result = 31 * result + (getOnDeleteListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The delete listener prints through its own toString, followed by the parent's description.
    return "PriceAlarmEntryModel_{" +
        "price=" + getPrice() +
        ", createDate=" + getCreateDate() +
        ", priceAlarmId=" + priceAlarmId +
        ", onDeleteListener=" + getOnDeleteListener() +
        "}" + super.toString();
  }

  /**
   * Left empty because nothing needs preparing before the bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder, final PriceAlarmEntryModel.PriceAlarmEntryViewHolder object, final int position) {
  }
}
