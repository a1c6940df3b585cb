package de.lanrovo.designsystemmlp.foundation

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * The colours of the app: a background, the text and icons on it, an accent for actions and one
 * for errors. The dark set keeps the same contrasts on a dark background.
 */
@Immutable
data class TRColors(
    val background: Color,
    val surface: Color,
    val content: Color,
    val contentSecondary: Color,
    val accent: Color,
    val onAccent: Color,
    val error: Color,
)

private val LightColors = TRColors(
    background = Color(0xFFFFFFFF),
    surface = Color(0xFFF2F2F2),
    content = Color(0xFF000000),
    contentSecondary = Color(0xFF6B6B6B),
    accent = Color(0xFF1F4FD8),
    onAccent = Color(0xFFFFFFFF),
    error = Color(0xFFC62828),
)

private val DarkColors = TRColors(
    background = Color(0xFF000000),
    surface = Color(0xFF1C1C1C),
    content = Color(0xFFFFFFFF),
    contentSecondary = Color(0xFFA0A0A0),
    accent = Color(0xFF6E94FF),
    onAccent = Color(0xFF000000),
    error = Color(0xFFFF6B6B),
)

val LocalTRColors = staticCompositionLocalOf { LightColors }

object TRTheme {
    val colors: TRColors
        @Composable get() = LocalTRColors.current

    val title: TextStyle
        @Composable get() = TextStyle(color = colors.content, fontSize = 22.sp)

    val body: TextStyle
        @Composable get() = TextStyle(color = colors.content, fontSize = 16.sp)

    val caption: TextStyle
        @Composable get() = TextStyle(color = colors.contentSecondary, fontSize = 14.sp)
}

/**
 * Gives its content the light or the dark colours, following the system setting.
 */
@Composable
fun TRTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalTRColors provides if (darkTheme) DarkColors else LightColors, content = content)
}
