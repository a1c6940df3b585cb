package de.lanrovo.designsystemmlp.component.list

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
}

@Composable
fun ListItem.Detail.View(modifier: Modifier = Modifier) {
    val resources = LocalContext.current.resources
    Row(modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        BasicText(label.resolve(resources), Modifier.weight(1f), style = TRTheme.caption)
        BasicText(value.resolve(resources), style = TRTheme.body)
    }
}
