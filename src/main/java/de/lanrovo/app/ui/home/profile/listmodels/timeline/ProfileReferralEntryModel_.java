/*
 * Epoxy list model for a referral entry drawn with the item_profile_referral layout. Its
 * builder-style setters call onMutation first, then record totalReward or a click listener, and
 * return this for chaining. The bind and unbind hooks forward to optional bound and unbound
 * listeners. Equals and hashCode decide when Epoxy's diffing treats two models as changed:
 * totalReward counts by value, while listeners count only by whether they are set.
 */
package de.lanrovo.app.ui.home.profile.listmodels.timeline;

import android.view.ViewParent;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import de.lanrovo.app.R;

public class ProfileReferralEntryModel_ extends ProfileReferralEntryModel implements GeneratedModel<ProfileReferralEntryModel.ProfileReferralViewHolder>, ProfileReferralEntryModelBuilder {
  /**
   * The four listener fields take part in equals and hashCode only by whether they are null, never
   * by identity.
   */
  private OnModelBoundListener<ProfileReferralEntryModel_, ProfileReferralEntryModel.ProfileReferralViewHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ProfileReferralEntryModel_, ProfileReferralEntryModel.ProfileReferralViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ProfileReferralEntryModel_, ProfileReferralEntryModel.ProfileReferralViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ProfileReferralEntryModel_, ProfileReferralEntryModel.ProfileReferralViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public EpoxyModel id(long id) {
    // This returns the raw EpoxyModel type because it overrides the superclass signature, while
    // idLong gives the narrower chained type.
    idLong(id);
    return this;
  }

  @Override
  public ProfileReferralEntryModel_ id(CharSequence key) {
    idCharSequence(key);
    return this;
  }

  @Override
  public ProfileReferralEntryModel_ onClickListener(View.OnClickListener listener) {
    onClickListenerChained(listener);
    return this;
  }

  @Override
  public ProfileReferralEntryModel_ totalReward(String totalReward) {
    totalRewardChained(totalReward);
    return this;
  }

  /**
   * Runs after the view holder is bound; with no bound listener set, binding has no extra effect.
   */
  @Override
  public void handlePostBind(ProfileReferralEntryModel.ProfileReferralViewHolder object,
      int position) {
    OnModelBoundListener<ProfileReferralEntryModel_, ProfileReferralEntryModel.ProfileReferralViewHolder> listener = onModelBoundListener_epoxyGeneratedModel;
    if(listener != null) {
      listener.onModelBound(this, object, position);
    }
  }

  @Override
  public void unbind(ProfileReferralEntryModel.ProfileReferralViewHolder object) {
    // The superclass unbind runs first, and only then is the listener notified.
    super.unbind(object);
    OnModelUnboundListener<ProfileReferralEntryModel_, ProfileReferralEntryModel.ProfileReferralViewHolder> listener = onModelUnboundListener_epoxyGeneratedModel;
    if(listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  public ProfileReferralEntryModel_ totalRewardChained(String totalReward) {
    // onMutation comes before the write so that Epoxy can detect a model being changed after it
    // was handed to a controller.
    onMutation();
    this.totalReward = totalReward;
    return this;
  }

  public ProfileReferralEntryModel_ onClickListenerChained(View.OnClickListener onClickListener) {
    onMutation();
    // The listener is stored through the superclass setter, so getOnClickListener is what equals,
    // hashCode and toString read back.
    super.setOnClickListener(onClickListener);
    return this;
  }

  public ProfileReferralEntryModel_ idLong(long id) {
    super.id(id);
    return this;
  }

  public ProfileReferralEntryModel_ idCharSequence(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected ProfileReferralEntryModel.ProfileReferralViewHolder createNewHolder(ViewParent parent) {
    // The parent is ignored, and every call returns a fresh, empty holder.
    return new ProfileReferralEntryModel.ProfileReferralViewHolder();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ProfileReferralEntryModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ProfileReferralEntryModel_ that = (ProfileReferralEntryModel_) o;
    // Only presence is compared, so two models that each hold a different bound listener still
    // compare equal, and replacing one listener with another does not by itself mark the model as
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
    // This is a null-safe value comparison: two null rewards are equal, but null versus any string
    // is not.
    if (totalReward != null ? !totalReward.equals(that.totalReward) : that.totalReward != null) {
      return false;
    }
    if ((getOnClickListener() == null) != (that.getOnClickListener() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which matches the presence check in equals so that equal models
    // hash alike. For example, a set bound listener with the other three unset contributes 1, then
    // 0, 0, 0, with each step first multiplying the running result by 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (totalReward != null ? totalReward.hashCode() : 0);
    result = 31 * result + (getOnClickListener() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ProfileReferralEntryModel_{" +
        "totalReward=" + totalReward +
        ", onClickListener=" + getOnClickListener() +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.item_profile_referral;
  }

  /**
   * Nothing happens before binding for this model.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      ProfileReferralEntryModel.ProfileReferralViewHolder object, int position) {
  }
}
