/*
 * Draws a single-line BasicTextField that the caller controls. The value comes in and every edit
 * goes out through onValueChange, so the field shows only what the caller passes back. The hint is
 * resolved against the context's resources and drawn only while the value is empty.
 */
package de.lanrovo.designsystemmlp.component.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import de.lanrovo.designsystem.common.foundation.UiText
import de.lanrovo.designsystemmlp.foundation.TRTheme

/**
 * A one-line text field on the theme's surface, with [hint] shown while it is empty.
 */
@Composable
fun TextInput(
    value: String,
    onValueChange: (String) -> Unit,
    hint: UiText,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
) {
    // Read once here, because the decoration box needs the resources to resolve the hint.
    val resources = LocalContext.current.resources
    // The modifier order makes the outer 8 dp padding a gap outside the surface colour and the
    // inner 12 dp an inset inside it.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        textStyle = TRTheme.body,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp).background(TRTheme.colors.surface).padding(12.dp),
        decorationBox = { field ->
            if (value.isEmpty()) BasicText(hint.resolve(resources), style = TRTheme.caption)
            field()
        },
    )
}
