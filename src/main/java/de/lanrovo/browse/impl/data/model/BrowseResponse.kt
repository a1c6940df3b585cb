/*
 * Top-level browse payload: the list of tabs read by Gson.
 */
package de.lanrovo.browse.impl.data.model

import androidx.annotation.Keep

@Keep internal data class BrowseResponse(val tabs: List<TabResponse>)
