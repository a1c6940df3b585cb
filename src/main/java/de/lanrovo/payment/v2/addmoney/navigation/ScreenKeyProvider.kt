package de.lanrovo.payment.v2.addmoney.navigation

/**
 * A screen of the add money flow that names itself with a stable key.
 */
interface ScreenKeyProvider {
    fun toScreenKey(): String
}
