package de.lanrovo.mainscreen.tabs

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * The tab the main screen shows; kept in the main screen's back stack entry.
 */
@Parcelize
enum class MainTab : Parcelable {
    HOME,
}
