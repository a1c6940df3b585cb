/*
 * Declares chained setters for the default portfolio list header model;
 * PortfolioDefaultListHeaderModel_ implements each by storing the value and returning itself. An
 * int indicatorTextRes and a String indicatorText can both be set.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import android.view.View;

public interface PortfolioDefaultListHeaderModelBuilder {

    PortfolioDefaultListHeaderModelBuilder id(CharSequence id);

    PortfolioDefaultListHeaderModelBuilder headline(int headline);

    PortfolioDefaultListHeaderModelBuilder indicatorTextRes(int indicatorTextRes);

    PortfolioDefaultListHeaderModelBuilder indicatorText(String indicatorText);

    PortfolioDefaultListHeaderModelBuilder performanceHeaderClickListener(View.OnClickListener performanceHeaderClickListener);
}
