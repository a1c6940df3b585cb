package de.lanrovo.designsystemmlp.component.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import de.lanrovo.designsystem.common.foundation.UiText
import de.lanrovo.designsystemmlp.foundation.TRTheme

sealed class ListItem {

    /**
     * A row with a label on the left and its value on the right.
     */
    data class Detail(val label: UiText, val value: UiText) : ListItem()

    /**
     * A row that does something when tapped.
     */
    data class Action(val label: UiText, val onClick: () -> Unit) : ListItem()
}

@Composable
fun ListItem.Detail.View(modifier: Modifier = Modifier) {
    val resources = LocalContext.current.resources
    Row(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        BasicText(label.resolve(resources), Modifier.weight(1f), style = TRTheme.caption)
        BasicText(value.resolve(resources), style = TRTheme.body)
    }
}

@Composable
fun ListItem.Action.View(modifier: Modifier = Modifier) {
    BasicText(
        label.resolve(LocalContext.current.resources),
        modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp),
        style = TRTheme.body,
    )
}

/**
 * A screen of rows under a title (and what [header] adds below it), on the theme's background;
 * it scrolls when the rows do not fit.
 */
@Composable
fun ListScreen(
    title: UiText,
    items: List<ListItem>,
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit = {},
) {
    Column(modifier.fillMaxSize().background(TRTheme.colors.background).verticalScroll(rememberScrollState()).padding(24.dp)) {
        BasicText(title.resolve(LocalContext.current.resources), Modifier.padding(bottom = 16.dp), style = TRTheme.title)
        header()
        items.forEach { item ->
            when (item) {
                is ListItem.Detail -> item.View()
                is ListItem.Action -> item.View()
            }
        }
    }
}
