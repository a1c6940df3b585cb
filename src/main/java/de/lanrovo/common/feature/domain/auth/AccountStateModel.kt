/*
 * Wraps a single AccountState in a data class with value equality.
 */
package de.lanrovo.common.feature.domain.auth

data class AccountStateModel(val accountState: AccountState)
