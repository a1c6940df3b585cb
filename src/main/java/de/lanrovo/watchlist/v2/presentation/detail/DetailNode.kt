/*
 * Shows one watchlist, kept current by a websocket subscription on its id. It lists the title, an
 * optional description and a follow or unfollow row where allowed, then one row per instrument by
 * ISIN. A follow change goes out as a one-shot websocket request and shows locally at once.
 * Injection comes from the parent WatchlistRootNode's component in onCreate, before the
 * subscription starts.
 */
package de.lanrovo.watchlist.v2.presentation.detail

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
import de.lanrovo.watchlist.v2.api.model.WatchlistDetailApiModel
import de.lanrovo.watchlist.v2.navigation.WatchlistRootNode
import javax.inject.Inject

/**
 * One watchlist (the "namedWatchlist" topic): its instruments, which open on a tap, and following
 * or unfollowing it where the watchlist allows. A watchlist that does not serve the customer's
 * jurisdiction dismisses itself instead.
 */
class DetailNode(
    context: NodeContext,
    private val id: String,
    private val onSelfDismiss: () -> Unit,
    private val onInstrumentSelected: (String) -> Unit,
) : NavNode(context) {

    @Inject
    lateinit var subscriptionCreator: SubscriptionCreator

    private var watchlist by mutableStateOf<WatchlistDetailApiModel?>(null)

    override fun onCreate() {
        (parent as WatchlistRootNode).component.inject(this)
        super.onCreate()
        observe(subscriptionCreator.websocketSubscription(WatchlistTopics.WatchlistDetail(id), WatchlistDetailApiModel::class.java)) {
            watchlist = it
            // The message is stored before the check, so the screen may draw it until dismissed;
            // every mismatching message calls onSelfDismiss again.
            if (it.jurisdictionMismatch) onSelfDismiss()
        }
    }

    private fun setFollowing(follow: Boolean) {
        val topic = if (follow) WatchlistTopics.FollowWatchlist(id) else WatchlistTopics.UnfollowWatchlist(id)
        observe(subscriptionCreator.websocketOneShot(topic).toObservable<Unit>()) {}
        // The local flag flips without waiting for the request, and the next subscription message
        // replaces it with the server's value. With no watchlist yet, the copy is skipped.
        watchlist = watchlist?.copy(following = follow)
    }

    @Composable
    override fun View(modifier: Modifier) {
        // A local copy, since a delegated property cannot be smart cast to non-null.
        val current = watchlist
        ListScreen(
            title = Text.string(current?.title.orEmpty()),
            items = if (current == null) {
                emptyList()
            } else {
                // listOfNotNull drops a missing description and a disallowed follow row, so such a
                // watchlist shows only its instrument rows.
                listOfNotNull(
                    current.description?.let { ListItem.Detail(Text.string(it), Text.string("")) },
                    if (current.followingAllowed) {
                        // The label names the opposite of the current state: a followed watchlist
                        // shows unfollow.
                        ListItem.Action(Text.string(if (current.following) R.string.watchlist_unfollow else R.string.watchlist_follow)) {
                            setFollowing(!current.following)
                        }
                    } else {
                        null
                    },
                ) + current.instruments.map { instrument ->
                    ListItem.Action(Text.string(instrument.isin)) { onInstrumentSelected(instrument.isin) }
                }
            },
            modifier = modifier,
        )
    }
}
