/*
 * Declares the chainable setters for a referral card row: a string id, the inviter, invitee and
 * total amounts passed as strings, and separate click listeners for the card and its close action.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import android.view.View;

public interface PortfolioReferralCardEpoxyModelBuilder {
  PortfolioReferralCardEpoxyModelBuilder id(CharSequence id);

  PortfolioReferralCardEpoxyModelBuilder inviterAmount(String amount);

  PortfolioReferralCardEpoxyModelBuilder inviteeAmount(String amount);

  PortfolioReferralCardEpoxyModelBuilder totalAmount(String amount);

  PortfolioReferralCardEpoxyModelBuilder cardOnClickListener(View.OnClickListener listener);

  PortfolioReferralCardEpoxyModelBuilder closeOnClickListener(View.OnClickListener listener);

}
