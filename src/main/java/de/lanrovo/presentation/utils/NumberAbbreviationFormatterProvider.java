package de.lanrovo.presentation.utils;

/**
 * Interface to provide the values needed to format a number such as 1234 to 1.234k.
 */
public interface NumberAbbreviationFormatterProvider {

    /**
     * Each getter supplies the suffix for one magnitude step, each a thousand times the last.
     */
    String getThousand();

    String getMillion();

    String getBillion();

    String getTrillion();
}
