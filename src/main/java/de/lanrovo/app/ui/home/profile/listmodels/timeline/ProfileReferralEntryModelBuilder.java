/*
 * Chained setter contract for the referral list item, where each call sets one property and
 * returns the builder.
 */
package de.lanrovo.app.ui.home.profile.listmodels.timeline;

import android.view.View;

public interface ProfileReferralEntryModelBuilder {
  ProfileReferralEntryModelBuilder id(CharSequence key);

  ProfileReferralEntryModelBuilder onClickListener(View.OnClickListener listener);

  ProfileReferralEntryModelBuilder totalReward(String totalReward);
}
