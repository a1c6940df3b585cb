package de.lanrovo.presentation.viewmodels.instrument

import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.NewsEntry
import de.lanrovo.presentation.viewmodels.instrument.entities.InstrumentModel.NewsList
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Combines the amount of news to show with the available news.
 *
 * The result holds the limited list and whether more news exist than are shown.
 */
private object NewsListCombiner : BiFunction<Int, List<NewsEntry>, NewsList> {
    override fun apply(
        amountToShow: Int,
        news: List<NewsEntry>
    ): NewsList {
        // With 5 entries and amountToShow 3, shows 3; with amountToShow 0, shows none. A negative
        // amount throws.
        val limitedList = news.take(amountToShow)
        // 5 entries and amountToShow 3 give true; 5 and 5 give false.
        val isMoreAvailable = news.size > amountToShow
        return NewsList(
            limitedList,
            isMoreAvailable
        )
    }
}
