package de.lanrovo.payment.publicapi.v2.addmoney.bankaccount

/**
 * Layout of the bank transfer screen.
 */
enum class BankTransferDesignVersion {
    V1,
    V2
}
