/*
 * Lists the watchlists the customer follows, refreshed from a websocket subscription, and passes a
 * tapped watchlist's id to onWatchlistSelected. Its SubscriptionCreator comes from the parent
 * WatchlistRootNode's component in onCreate, so the node must sit directly under that root.
 */
package de.lanrovo.watchlist.v2.presentation.collection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.lanrovo.app.R
import de.lanrovo.common.core.network.SubscriptionCreator
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.watchlist.v2.api.WatchlistTopics
import de.lanrovo.watchlist.v2.api.model.FollowingWatchlistApiModel
import de.lanrovo.watchlist.v2.api.model.WatchlistOverviewApiModel
import de.lanrovo.watchlist.v2.navigation.WatchlistRootNode
import javax.inject.Inject

/**
 * The watchlists the customer follows (the "watchlists" topic); a tap opens one.
 */
class CollectionNode(
    context: NodeContext,
    private val onWatchlistSelected: (String) -> Unit,
) : NavNode(context) {

    /**
     * Set by inject in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var subscriptionCreator: SubscriptionCreator

    private var watchlists by mutableStateOf<List<WatchlistOverviewApiModel>>(emptyList())

    override fun onCreate() {
        (parent as WatchlistRootNode).component.inject(this)
        super.onCreate()
        observe(subscriptionCreator.websocketSubscription(WatchlistTopics.FollowingWatchlist(), FollowingWatchlistApiModel::class.java)) {
            // Each message replaces the whole list, and as Compose state that redraws View; until
            // the first message the list is empty.
            watchlists = it.watchlists
        }
    }

    @Composable
    override fun View(modifier: Modifier) {
        ListScreen(
            title = Text.string(R.string.watchlist_collection_title),
            items = watchlists.map { watchlist ->
                ListItem.Action(Text.string(watchlist.title)) { onWatchlistSelected(watchlist.id) }
            },
            modifier = modifier,
        )
    }
}
