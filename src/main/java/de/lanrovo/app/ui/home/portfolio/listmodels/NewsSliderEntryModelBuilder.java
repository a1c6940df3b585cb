/*
 * Declares the chained setters a news slider entry list model offers; NewsSliderEntryModel_
 * implements each one by storing the value and returning itself, so calls can be strung together.
 */
package de.lanrovo.app.ui.home.portfolio.listmodels;

import de.lanrovo.common.feature.models.timeline.AttributeAction;
import de.lanrovo.presentation.models.AttributeStyle;

import java.util.List;

public interface NewsSliderEntryModelBuilder {

    /**
     * Takes a key and a long together; the implementation hands both to the base Epoxy id in this
     * same order.
     */
    NewsSliderEntryModelBuilder id(CharSequence id, long key);

    NewsSliderEntryModelBuilder icon(String icon);

    NewsSliderEntryModelBuilder headline(String headline);

    NewsSliderEntryModelBuilder content(String content);

    NewsSliderEntryModelBuilder attributes(List<AttributeStyle> attributes);

    NewsSliderEntryModelBuilder createdAt(long createdAt);

    NewsSliderEntryModelBuilder action(String action);

    NewsSliderEntryModelBuilder actionType(AttributeAction actionType);

    NewsSliderEntryModelBuilder onCardActionClickListener(NewsSliderEntryModel.CardActionClickListener onCardActionClickListener);
}
