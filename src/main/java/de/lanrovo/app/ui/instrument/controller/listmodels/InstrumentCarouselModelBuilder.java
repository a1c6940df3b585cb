/*
 * Declares the chained setters callers use to configure a carousel row, each returning the builder
 * so calls can be joined.
 */
package de.lanrovo.app.ui.instrument.controller.listmodels;

import com.airbnb.epoxy.EpoxyModel;

import java.util.List;

public interface InstrumentCarouselModelBuilder {
  InstrumentCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

  InstrumentCarouselModelBuilder id(CharSequence key);

  InstrumentCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

  InstrumentCarouselModelBuilder paddingRes(int paddingRes);
}
