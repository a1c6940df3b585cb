/*
 * Gson model of an articles response whose data field holds the article array.
 */
package de.lanrovo.help.data.models

import androidx.annotation.Keep

@Keep
class ArticlesResponseApiModel(val data: Array<ArticleApiModel>)
