package de.lanrovo.payment.publicapi.v2.transfer.domain.model

/**
 * How often a transfer runs. Stored by constant name in parcels, so constants keep their names.
 */
enum class TransferFrequency {
    OneTime,
    Daily,
    Weekly,
    Biweekly,
    Monthly,
    Quarterly,
    Yearly
}
