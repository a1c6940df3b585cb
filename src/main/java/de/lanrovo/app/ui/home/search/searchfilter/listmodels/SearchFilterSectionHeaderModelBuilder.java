package de.lanrovo.app.ui.home.search.searchfilter.listmodels;

import de.lanrovo.coreandroid.ui.Text;

/**
 * A builder interface to generate {@link SearchFilterSectionHeaderModel} representations.
 */
public interface SearchFilterSectionHeaderModelBuilder {

    SearchFilterSectionHeaderModelBuilder id(CharSequence key);

    /**
     * Sets the header text and returns the builder, so it can be chained after id.
     */
    SearchFilterSectionHeaderModelBuilder sectionHeaderTitle(Text sectionHeaderTitle);

}
