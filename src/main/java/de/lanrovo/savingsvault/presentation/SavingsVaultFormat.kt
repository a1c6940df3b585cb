package de.lanrovo.savingsvault.presentation

import java.math.BigDecimal
import java.math.RoundingMode

/** A yield in percent as the vault screens show it (3.25). */
internal fun BigDecimal.percent(): String = setScale(2, RoundingMode.HALF_UP).toPlainString()

/** An amount in euros with its cents (2500.00). */
internal fun BigDecimal.euros(): String = setScale(2, RoundingMode.HALF_UP).toPlainString()
