package de.lanrovo.payment.publicapi.v2.mmf

/**
 * Where the money market fund activation was started from. Parcelled by constant name.
 */
enum class TriggerSource {
    INTEREST,
    CASH,
    DEEPLINK
}
