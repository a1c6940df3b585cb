/*
 * Gives LimitPriceViewModelContract.ExpiryType a name in the order domain; both names are one
 * type.
 */
package de.lanrovo.orderflow.domain.order

import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitPriceViewModelContract

typealias ExpiryType = LimitPriceViewModelContract.ExpiryType
