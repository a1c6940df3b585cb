/*
 * Pairs a UiText title with an ordered list of ListItem.Detail entries for display.
 */
package de.lanrovo.corporateactions.presentation.capitalincrease.summary.sharesbreakdown

import androidx.annotation.Keep
import de.lanrovo.designsystem.common.foundation.UiText
import de.lanrovo.designsystemmlp.component.list.ListItem

@Keep
data class SharesBreakdownUiModel(
    val title: UiText,
    val details: List<ListItem.Detail>,
)
