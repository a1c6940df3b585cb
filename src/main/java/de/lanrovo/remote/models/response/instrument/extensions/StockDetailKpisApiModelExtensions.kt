/*
 * Emptiness checks for stock KPI data: a model is empty only when revenues, EBITDAs, net incomes
 * and the quarterly block all are.
 */
package de.lanrovo.remote.models.response.instrument.extensions

import de.lanrovo.remote.models.response.instrument.InstrumentsResponse

fun InstrumentsResponse.StockDetailKpisApiModel.isAnnualDataEmpty() =
    revenues.isEmpty() && ebitdas.isEmpty() && netIncomes.isNullOrEmpty()

fun InstrumentsResponse.StockDetailKpisApiModel.isEmpty() =
    isAnnualDataEmpty() && quarterly.isNullOrEmpty()

/**
 * Null counts as empty.
 */
fun InstrumentsResponse.Quarterly?.isNullOrEmpty() =
    this == null ||
        (revenues.isEmpty() &&
            ebitdas.isEmpty() &&
            netIncomes.isNullOrEmpty())
