package de.lanrovo.l10n

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

/**
 * Gives an activity's base context the app's locale: the default locale that the application set
 * at start, whatever the system configuration says.
 */
object LocaleContextWrapper {

    fun wrap(context: Context): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale.getDefault())
        return ContextWrapper(context.createConfigurationContext(configuration))
    }
}
