package de.lanrovo.payment.v2.addmoney.presentation.initial

import de.lanrovo.payment.publicapi.v2.domain.models.PaymentFlowParams
import java.math.BigDecimal

/** The add money flow's first screen has loaded the payment methods. */
data class InitialEvent(val params: PaymentFlowParams, val requiredAmount: BigDecimal?)
