/*
 * Lists the language codes of the system locales in preference order, using every configured
 * locale from API 24 and only the primary locale before that.
 */
package de.lanrovo.local.managers

import android.content.res.Resources
import android.os.Build
import java.util.Locale
import javax.inject.Inject

internal class GetAcceptedLanguagesUseCase @Inject constructor() {

    operator fun invoke(): List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Resources.getSystem reads the system configuration rather than the app's own.
            with(Resources.getSystem().configuration.locales) {
                (0 until size()).map { get(it) }.map(Locale::getLanguage)
            }
        } else {
            listOf(Resources.getSystem().configuration.locale.language)
        }
}
