/*
 * Title section model carrying just one non-null title string.
 */
package de.lanrovo.timeline.remote.models

import androidx.annotation.Keep

@Keep
data class TimelineSectionTitleApiModel(
    val title: String
) : TimelineSectionApiModel()
