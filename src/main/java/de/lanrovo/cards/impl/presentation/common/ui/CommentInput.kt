/*
 * Collects a free-text reason. The text stays in saveable state, the submit button is active only
 * while the text holds more than whitespace, and it hands the trimmed text to onSubmit. The back
 * button always calls onBack.
 */
package de.lanrovo.cards.impl.presentation.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.lanrovo.cards.impl.R
import de.lanrovo.designsystemmlp.foundation.TRTheme

/**
 * A free-text reason: a field, a button that hands on the trimmed text once it is not blank, and
 * a back button.
 */
@Composable
internal fun CommentInput(onSubmit: (String) -> Unit, onBack: () -> Unit, modifier: Modifier = Modifier) {
    // rememberSaveable keeps the typed text when the screen is recreated, for example after a
    // configuration change.
    var comment by rememberSaveable { mutableStateOf("") }
    Column(modifier.fillMaxWidth().background(TRTheme.colors.background).padding(24.dp)) {
        BasicText(stringResource(R.string.cards_comment_title), style = TRTheme.title)
        // The hint shows only while the field is empty; once any character is typed, even a space,
        // the hint is hidden.
        BasicTextField(
            value = comment,
            onValueChange = { comment = it },
            textStyle = TRTheme.body,
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp).background(TRTheme.colors.surface).padding(12.dp),
            decorationBox = { field ->
                if (comment.isEmpty()) BasicText(stringResource(R.string.cards_comment_hint), style = TRTheme.caption)
                field()
            },
        )
        // Whitespace-only text counts as invalid. For example, "  " keeps submit disabled, while "
        // late fees " enables it and submits "late fees".
        val isValid = comment.isNotBlank()
        // Disabling the click and switching the colours both follow isValid, so the button looks
        // and behaves inactive together.
        BasicText(
            stringResource(R.string.cards_comment_submit),
            Modifier
                .fillMaxWidth()
                .background(if (isValid) TRTheme.colors.accent else TRTheme.colors.surface)
                .clickable(enabled = isValid) { onSubmit(comment.trim()) }
                .padding(16.dp),
            style = TRTheme.body.copy(color = if (isValid) TRTheme.colors.onAccent else TRTheme.colors.contentSecondary),
        )
        // The back button is never disabled, whatever the field holds.
        BasicText(
            stringResource(R.string.cards_back),
            Modifier.fillMaxWidth().clickable(onClick = onBack).padding(16.dp),
            style = TRTheme.body,
        )
    }
}
