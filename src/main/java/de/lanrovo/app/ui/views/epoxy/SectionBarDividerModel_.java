package de.lanrovo.app.ui.views.epoxy;

import android.view.ViewParent;

import de.lanrovo.app.R;

/**
 * The model that Epoxy generates for SectionBarDividerModel: a bar between two sections.
 */
public class SectionBarDividerModel_ extends SectionBarDividerModel {

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_section_bar_divider;
    }

    @Override
    protected SectionBarDividerModel.GreyBarDividerViewHolder createNewHolder(ViewParent parent) {
        return new SectionBarDividerModel.GreyBarDividerViewHolder();
    }
}
