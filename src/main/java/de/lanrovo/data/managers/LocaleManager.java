package de.lanrovo.data.managers;

/**
 * This is a single read-only query; nothing here lets callers change the language.
 */
public interface LocaleManager {
    /**
     * This method returns the language code that is used by the app at the moment.
     *
     * @return The language used by the app
     */
    String getSupportedLanguage();
}
