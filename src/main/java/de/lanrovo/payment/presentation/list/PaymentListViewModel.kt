/*
 * View model for the payment list, with no members beyond what BaseViewModel provides.
 */
package de.lanrovo.payment.presentation.list

import de.lanrovo.coreandroid.base.BaseViewModel

class PaymentListViewModel : BaseViewModel() {

}
