package de.lanrovo.payment.v2.addmoney.bankaccount

/** What the bank transfer screen hands to the add money flow when it has no callbacks of its own. */
sealed class BankTransferEvent {
    data object Back : BankTransferEvent()

    data object Done : BankTransferEvent()
}
