/*
 * Composable helpers that build the feature screens from Compose foundation primitives only
 * (BasicText, BasicTextField, Box, Row, Column), coloured from the private palette below.
 * FeatureScreen is the outer frame and takes the others as its content lambda. FeatureText is the
 * base text that FeatureScreen, FeatureError, FeatureTextField, FeatureRow and FeatureLoading
 * reuse for subtitles, labels, messages and the loading mark. Buttons, links and text fields carry
 * test tags taken from their own text or label, so a UI test finds them by what they show. The
 * back control is tagged "back" and the error text "error".
 */
package de.lanrovo.coreandroid.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * The plain building blocks of the Compose feature screens (profile, tax, onboarding, account
 * recovery and their neighbours): a titled screen with a back control, texts, text fields, rows and
 * buttons. Dark text on white; the primary button is dark with white text, and grey while disabled.
 */

private val Ink = Color(0xFF111111)
/**
 * The secondary text colour and FeatureText's default, so labels, subtitles and the loading mark
 * are drawn in it.
 */
private val Muted = Color(0xFF5F6368)
/**
 * Border colour of text fields and rows.
 */
private val Line = Color(0xFFD0D0D0)
/**
 * Background tint of a FeatureRow whose selected flag is set.
 */
private val Selected = Color(0xFFE3F2FD)
private val ErrorRed = Color(0xFFB3261E)
/**
 * Fill and text colour of a FeatureButton whose enabled flag is false.
 */
private val DisabledFill = Color(0xFFBDBDBD)
private val DisabledInk = Color(0xFF424242)

/**
 * A screen with a back (or close) control, a title, an optional subtitle, and its content below,
 * scrolling when it is taller than the screen.
 */
@Composable
fun FeatureScreen(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onBack: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // verticalScroll comes before padding, so the 16 dp padding belongs to the scrolled content
    // and moves with it. spacedBy puts 12 dp between the back control, the title, the subtitle and
    // every child that content adds, because content runs in this Column's scope.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The back control exists only when onBack is given. It is an arrow glyph, and padding
        // comes after clickable, so the 4 dp margin is part of the tap area.
        if (onBack != null) {
            BasicText(
                text = "←",
                style = TextStyle(color = Ink, fontSize = 24.sp),
                modifier = Modifier.testTag("back").clickable(onClick = onBack).padding(4.dp),
            )
        }
        BasicText(text = title, style = TextStyle(color = Ink, fontSize = 24.sp, fontWeight = FontWeight.Bold))
        // A null subtitle adds no child and so no extra 12 dp gap. An empty string would still add
        // one.
        if (subtitle != null) FeatureText(subtitle)
        content()
    }
}

@Composable
fun FeatureText(text: String, modifier: Modifier = Modifier, color: Color = Muted) {
    // All body text is 16 sp. Callers change only the colour, as FeatureError does.
    BasicText(text = text, modifier = modifier, style = TextStyle(color = color, fontSize = 16.sp))
}

/**
 * A message shown in red, or nothing when there is none.
 */
@Composable
fun FeatureError(text: String?) {
    // Null composes nothing at all. An empty string still composes an empty text tagged "error".
    if (text != null) FeatureText(text, Modifier.testTag("error"), ErrorRed)
}

@Composable
fun FeatureTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    keyboardType: KeyboardType = KeyboardType.Text,
    secret: Boolean = false,
) {
    // The caller's modifier goes on this full-width column, not on the input. The label sits 4 dp
    // above the field.
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        FeatureText(label)
        // The field is controlled: it shows only value, so typing has no visible effect unless
        // onValueChange feeds the new text back into value. With secret set, the characters are
        // masked on screen, while value and onValueChange still carry the plain text.
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            singleLine = true,
            textStyle = TextStyle(color = Ink, fontSize = 18.sp),
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
            modifier = Modifier
                .fillMaxWidth()
                .testTag(label)
                .border(1.dp, Line, RoundedCornerShape(8.dp))
                .padding(12.dp),
        )
    }
}

/**
 * A row that can be tapped; a selected row is tinted.
 */
@Composable
fun FeatureRow(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // The background and the border use the same 8 dp corners. clickable is added only when
    // onClick is given, so a row without it ignores taps. Because clickable comes before padding,
    // the whole padded row reacts.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (selected) Selected else Color.White, RoundedCornerShape(8.dp))
            .border(1.dp, Line, RoundedCornerShape(8.dp))
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Title above subtitle, 2 dp apart.
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            BasicText(text = title, style = TextStyle(color = Ink, fontSize = 17.sp))
            if (subtitle != null) FeatureText(subtitle)
        }
    }
}

@Composable
fun FeatureButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // A disabled button stays composed and keeps its test tag, but clickable(enabled = false)
    // drops taps and the grey fill and text are used. The 24 dp corners round the ends of the
    // button.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag(text)
            .background(if (enabled) Ink else DisabledFill, RoundedCornerShape(24.dp))
            .clickable(enabled = enabled, onClick = onClick)
            .padding(14.dp),
        contentAlignment = Alignment.Center,
    ) {
        BasicText(
            text = text,
            style = TextStyle(color = if (enabled) Color.White else DisabledInk, fontSize = 17.sp, fontWeight = FontWeight.Bold),
        )
    }
}

/**
 * A secondary action, shown as underlined-free plain text that can be tapped.
 */
@Composable
fun FeatureLink(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Padding comes after clickable, so the tap area extends 8 dp above and below the text.
    BasicText(
        text = text,
        style = TextStyle(color = Ink, fontSize = 16.sp, fontWeight = FontWeight.Bold),
        modifier = modifier.testTag(text).clickable(onClick = onClick).padding(vertical = 8.dp),
    )
}

@Composable
fun FeatureLoading(modifier: Modifier = Modifier) {
    // Fills the screen with white and centres an ellipsis in muted text as the only sign of
    // loading.
    Box(modifier = modifier.fillMaxSize().background(Color.White), contentAlignment = Alignment.Center) {
        FeatureText("…")
    }
}
