/*
 * Parcelable value holding order mode, order type and amount; @Parcelize generates the parceling
 * code from the constructor properties.
 */
package de.lanrovo.orderflow.presentation.ui.hold.model

import android.os.Parcelable
import de.lanrovo.common.feature.models.OrderMode
import de.lanrovo.common.feature.models.OrderType
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class OrderHoldParams(
    val orderMode: OrderMode,
    val orderType: OrderType,
    val amount: BigDecimal
) : Parcelable
