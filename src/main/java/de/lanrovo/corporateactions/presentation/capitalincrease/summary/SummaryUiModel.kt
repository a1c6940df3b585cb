/*
 * Holds one design-system Overview value as immutable UI state.
 */
package de.lanrovo.corporateactions.presentation.capitalincrease.summary

import androidx.annotation.Keep
import de.lanrovo.designsystemmlp.pattern.overview.Overview

@Keep
data class SummaryUiModel(
    val overview: Overview,
)
