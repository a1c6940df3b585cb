/*
 * Turns a table cell's detail model into the string a cell shows, or null for variants it does not
 * handle.
 */
package de.lanrovo.app.ui.home.timelinedetail.extensions

import de.lanrovo.presentation.viewmodels.timelinedetail.entities.TimelineDetailEntries

/**
 * Text, decimal, currency and percent variants pass their stored string through unchanged, with no
 * formatting here; any other subtype falls to the else branch and yields null.
 */
fun TimelineDetailEntries.TableDataDetailModel.asCellValue(): String? =
    when (val data = this) {
        is TimelineDetailEntries.TableDataDetailModel.TableDataText -> data.text
        is TimelineDetailEntries.TableDataDetailModel.TableDataDecimal -> data.value
        is TimelineDetailEntries.TableDataDetailModel.TableDataCurrency -> data.value
        is TimelineDetailEntries.TableDataDetailModel.TableDataPercent -> data.value
        else -> null
    }
