package de.lanrovo.payment.v2.addmoney.presentation.paymentmethods.coroutines

import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.payment.publicapi.v2.domain.models.CustomerData
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentMethod
import de.lanrovo.payment.v2.addmoney.presentation.paymentmethods.PaymentMethodsNode
import de.lanrovo.payment.v2.addmoney.presentation.paymentmethods.PaymentMethodsScreenParams
import de.lanrovo.payment.v2.addmoney.presentation.paymentmethods.PaymentResultListener

/**
 * The payment methods screen behind the PaymentMethodsCoroutinesFeature flag: the same list of the methods the flow
 * loaded, with the same callbacks.
 */
class PaymentMethodsCoroutinesNode(
    screenParams: PaymentMethodsScreenParams,
    context: NodeContext,
    onClose: () -> Unit,
    onMethodSelected: (PaymentMethod, CustomerData) -> Unit,
    paymentResultListener: PaymentResultListener,
) : PaymentMethodsNode(screenParams, context, onClose, onMethodSelected, paymentResultListener)
