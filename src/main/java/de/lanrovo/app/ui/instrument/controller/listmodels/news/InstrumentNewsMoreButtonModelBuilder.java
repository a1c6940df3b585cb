package de.lanrovo.app.ui.instrument.controller.listmodels.news;

/**
 * Chainable setup for the "more news" button row. Each call returns the builder so calls can be
 * strung together.
 */
public interface InstrumentNewsMoreButtonModelBuilder {
  InstrumentNewsMoreButtonModelBuilder id(CharSequence id);

  InstrumentNewsMoreButtonModelBuilder onMoreButtonClickListener(
      InstrumentNewsMoreButtonModel.OnMoreButtonClickListener onMoreButtonClickListener);

  InstrumentNewsMoreButtonModelBuilder visibleItems(int visibleItems);
}
