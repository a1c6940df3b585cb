/*
 * Turns a list of news entries into one Epoxy card model per entry, copying each entry's fields
 * and the shared click listener onto its model; replacing the list is what triggers a rebuild.
 */
package de.lanrovo.app.ui.home.portfolio.controllers

import de.lanrovo.app.ui.home.portfolio.listmodels.NewsSliderEntryModel
import de.lanrovo.app.ui.home.portfolio.listmodels.NewsSliderEntryModel_
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.portfolio.PortfolioViewModelContract.PortfolioModel.NewsEntry

import javax.inject.Inject

class NewsSliderController @Inject constructor() : TREpoxyController() {

    var newsSlider: List<NewsEntry>? = null
        set(value) {
            field = value
            // Any assignment triggers a model build, even when the same list is set again;
            // assigning null builds no cards.
            requestModelBuild()
        }

    /**
     * Read only inside buildModels, so a new listener reaches the cards only on the next model
     * build.
     */
    var onCardActionClickListener: NewsSliderEntryModel.CardActionClickListener? = null

    override fun buildModels() {
        // Ids come from position, not content: the third entry always gets id ("news", 2),
        // whatever its title.
        newsSlider?.forEachIndexed { index, entry ->
            NewsSliderEntryModel_()
                .id("news", index.toLong())
                .headline(entry.title)
                .content(entry.content)
                .attributes(entry.attributes)
                .action(entry.actionText)
                .icon(entry.icon)
                .createdAt(entry.createdAt)
                .actionType(entry.actionType)
                .onCardActionClickListener(onCardActionClickListener)
                .also { add(it) }
        }
    }
}
