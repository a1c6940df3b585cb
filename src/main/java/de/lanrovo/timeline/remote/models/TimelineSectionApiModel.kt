/*
 * Sealed base for timeline section API models, with an enum naming each section kind's wire
 * string.
 */
package de.lanrovo.timeline.remote.models

import androidx.annotation.Keep

@Keep
sealed class TimelineSectionApiModel {
    
    enum class TimelineSectionType(val value: String) {
        TABLE("table"),
        DOCUMENTS("documents"),
        HORIZONTAL_TABLE("horizontalTable"),
        TEXT("text"),
        ACTION_BUTTONS("actionButtons"),
        HEADER("header"),
        TITLE("title"),
        BANNER("banner");
        
        /**
         * Yields the wire string, so HORIZONTAL_TABLE prints horizontalTable.
         */
        override fun toString(): String {
            return value
        }
    }
}
