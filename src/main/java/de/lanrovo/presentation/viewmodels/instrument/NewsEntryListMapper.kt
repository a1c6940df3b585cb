/*
 * Converts each news item to a news entry with its provider, creation time, headline and url,
 * keeping list order; an empty list maps to an empty list.
 */
package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.domain.model.instrument.NeonNews
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.NewsEntry
import io.reactivex.rxjava3.functions.Function

/**
 * Maps neon news to UI news entries.
 */
private object NewsEntryListMapper : Function<List<NeonNews>, List<NewsEntry>> {
    override fun apply(list: List<NeonNews>): List<NewsEntry> = list.map { news -> NewsEntry(news.provider, news.createdAt, news.headline, news.url) }
}
