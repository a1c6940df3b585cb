/*
 * Draws an Overview as a column: the resolved title first, then each detail through
 * ListItem.Detail's own View, in list order. An empty list leaves only the title.
 */
package de.lanrovo.designsystemmlp.pattern.overview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import de.lanrovo.designsystem.common.foundation.UiText
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.View
import de.lanrovo.designsystemmlp.foundation.TRTheme

/**
 * A summary: a title over rows of label and value.
 */
data class Overview(
    val title: UiText,
    val details: List<ListItem.Detail>,
)

@Composable
fun Overview.View(modifier: Modifier = Modifier) {
    /**
     * The 16 dp padding sits inside the caller's modifier, around the title and the rows alike.
     */
    Column(modifier.padding(16.dp)) {
        BasicText(title.resolve(LocalContext.current.resources), style = TRTheme.title)
        details.forEach { it.View() }
    }
}
