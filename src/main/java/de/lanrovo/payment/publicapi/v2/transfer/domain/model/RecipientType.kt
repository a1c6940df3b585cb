package de.lanrovo.payment.publicapi.v2.transfer.domain.model

/**
 * Kind of account a recipient is paid to; only SEPA accounts exist (RecipientDetailsModel).
 */
enum class RecipientType {
    SEPA
}
