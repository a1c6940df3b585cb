/*
 * Gson model of one article; JSON key relative_path maps to relativePath.
 */
package de.lanrovo.help.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ArticleApiModel(val id: Int, val question: String, @SerializedName("relative_path") val relativePath: String)
