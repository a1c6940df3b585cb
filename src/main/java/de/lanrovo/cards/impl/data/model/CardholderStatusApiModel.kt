/*
 * Holds two independent booleans, one for the new cash tab balance and one for the new account
 * statements.
 */
package de.lanrovo.cards.impl.data.model

import androidx.annotation.Keep

@Keep
public data class CardholderStatusApiModel(
    val shouldSeeNewCashTabBalance: Boolean,
    val shouldSeeNewAccountStatements: Boolean,
)
