/*
 * Turns the current list of price alarm entries into Epoxy row models, one row per entry, and
 * rebuilds them whenever the list is replaced. Every row gets the same delete listener. Only
 * assigning entries triggers a rebuild, so set onDeleteClickListener before entries.
 */
package de.lanrovo.app.ui.pricealarms.controllers

import de.lanrovo.app.ui.pricealarms.listmodels.PriceAlarmEntryModel
import de.lanrovo.app.ui.pricealarms.listmodels.PriceAlarmEntryModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.pricealarm.entities.PriceAlarmEntry
import javax.inject.Inject

class PriceAlarmController @Inject constructor() : TREpoxyController() {
  var entries = emptyList<PriceAlarmEntry>()
    set(value) {
      field = value
      requestModelBuild()
    }
  var onDeleteClickListener: PriceAlarmEntryModel.DeleteListener? = null

  override fun buildModels() {
    // The alarm id is used as the Epoxy model id, so rows are diffed by alarm, and two entries
    // with the same id would give two models the same id.
    entries.forEach { entry ->
      PriceAlarmEntryModel_()
        .id(entry.priceAlarmId)
        .price(entry.price)
        .priceAlarmId(entry.priceAlarmId)
        .createDate(entry.createDate)
        .onDeleteListener(onDeleteClickListener)
        .addTo(this)
    }
  }
}
