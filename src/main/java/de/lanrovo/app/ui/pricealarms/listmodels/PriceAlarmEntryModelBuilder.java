/*
 * Chained setter contract for a price alarm row model: each setter returns the builder, and id
 * sets the row's key.
 */
package de.lanrovo.app.ui.pricealarms.listmodels;

public interface PriceAlarmEntryModelBuilder {
  PriceAlarmEntryModelBuilder price(String price);

  PriceAlarmEntryModelBuilder createDate(long createDate);

  PriceAlarmEntryModelBuilder priceAlarmId(String priceAlarmId);

  PriceAlarmEntryModelBuilder onDeleteListener(PriceAlarmEntryModel.DeleteListener onDeleteListener);

  PriceAlarmEntryModelBuilder id(CharSequence key);
}
