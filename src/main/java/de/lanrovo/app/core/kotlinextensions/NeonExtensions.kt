package de.lanrovo.app.core.kotlinextensions

/**
 * Returns the result of calling `toString()` on `this`, or [placeholder] (`"—"` by default) if `this` is `null`.
 */
fun <A> A?.orPlaceholder(placeholder: String = "—"): String = this?.toString() ?: placeholder
