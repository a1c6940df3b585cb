/*
 * Builds the profile screen's list: an optional referral entry, then action items under their own
 * header, then timeline entries grouped under one header per calendar month. Setting actionItems
 * or referralItem, or calling setTimelineEntries or addTimelineEntries, requests a rebuild. The
 * listener properties do not, so a new listener only reaches the models on the next build.
 * Account-balance entries break the month grouping, so the next event always opens a new header.
 */
package de.lanrovo.app.ui.home.profile.controllers

import android.view.View
import de.lanrovo.app.R
import de.lanrovo.app.ui.home.profile.listmodels.timeline.ProfileTimelineBalanceEntryModel
import de.lanrovo.app.ui.home.profile.listmodels.timeline.ProfileTimelineEntryModel
import de.lanrovo.app.ui.home.profile.listmodels.timeline.profileReferralEntry
import de.lanrovo.app.ui.home.profile.listmodels.timeline.profileTimelineBalanceEntry
import de.lanrovo.app.ui.home.profile.listmodels.timeline.profileTimelineEntry
import de.lanrovo.app.ui.home.profile.listmodels.timeline.profileTimelineHeaderEntry
import de.lanrovo.common.tooling.kotlinextensions.getCalendarMonth
import de.lanrovo.coreandroid.ui.TREpoxyController
import de.lanrovo.presentation.viewmodels.profile.entities.TimelineActionItem
import de.lanrovo.presentation.viewmodels.profile.entities.TimelineEntry
import de.lanrovo.presentation.viewmodels.profile.entities.TimelineEntry.TimelineAccountBalance
import de.lanrovo.presentation.viewmodels.profile.entities.TimelineEntry.TimelineEvent
import de.lanrovo.presentation.viewmodels.settings.referral.ReferralUiModel
import java.util.Date
import javax.inject.Inject

class ProfileController @Inject constructor() : TREpoxyController() {

    var onTimelineEntryClickListener: ProfileTimelineEntryModel.TimelineEntryClickListener? = null
    var onTimelineActionItemClickListener: ProfileTimelineEntryModel.TimelineEntryClickListener? = null
    var onReferralClickListener: View.OnClickListener? = null
    var onBalanceEntryClickListener: ProfileTimelineBalanceEntryModel.TimelineBalanceEntryClickListener? = null
    /**
     * Backing store for timeline entries: setTimelineEntries replaces the contents, while
     * addTimelineEntries appends for paging.
     */
    private val timelineEntries = mutableListOf<TimelineEntry>()

    var actionItems: List<TimelineActionItem>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var referralItem: ReferralUiModel? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    private fun buildActionItems() {
        referralItem?.let {
            profileReferralEntry {
                id("ProfileReferralEntryModel")
                totalReward(it.totalReward)
                onClickListener(onReferralClickListener)
            }
        }

        // The action-items header appears only when the list is non-null and non-empty; a null or
        // empty list adds neither the header nor any items.
        if (actionItems?.isNotEmpty() == true) {
            profileTimelineHeaderEntry {
                id("profileTimelineHeaderOpen")
                headline(R.string.timeline_action_items_title)
                withTopDivider(false)
            }
        }
        actionItems?.forEachIndexed { index, item ->
            profileTimelineEntry {
                // Action-item ids come from list position, so items that change order keep the id
                // of their slot, not their content.
                id("profileTimelineActionItem$index")
                iconUrl(item.icon)
                eventDate(item.timestamp)
                dueDate(item.dueDate)
                coloredTag(item.coloredTag)
                headline(item.title)
                content(item.body)
                action(item.action)
                attributes(item.attributes)
                // The connecting lines join neighbours. With three items, index 0 has no top line
                // but a bottom line, index 1 has both, and index 2 has a top line but no bottom
                // line.
                showTopLine(index != 0)
                showBottomLine(index != actionItems?.size?.minus(1))
                onTimelineEntryClickListener(onTimelineActionItemClickListener)
                showRightArrow(item.action != null)
            }
        }
    }

    private fun buildTimelineEventBalanceEntry(balance: TimelineAccountBalance) {
        profileTimelineBalanceEntry {
            // The id comes from the balance id, so it stays stable when more entries are appended.
            id("profileTimelineBalanceEntry${balance.id}")
            actionLabel(balance.actionLabel)
            timestamp(balance.timestamp)
            title(balance.title)
            totalChangeTitle(balance.totalChangeTitle)
            totalChangeValue(balance.totalChangeValue)
            items(balance.items)
            entryId(balance.id)
            onTimelineBalanceEntryClickListener(onBalanceEntryClickListener)
        }
    }

    /**
     * Both line flags default to true; buildTimelineList always passes explicit values.
     */
    private fun buildTimelineEventEntry(event: TimelineEvent, showTopLine: Boolean = true, showBottomLine: Boolean = true) {
        profileTimelineEntry {
            id("profileTimelineEntry${event.id}")
            iconUrl(event.icon)
            eventDate(event.timestamp)
            coloredTag(event.coloredTag)
            headline(event.title)
            cash(event.cash)
            content(event.body)
            action(event.action)
            attributes(event.attributes)
            showTopLine(showTopLine)
            showBottomLine(showBottomLine)
            onTimelineEntryClickListener(onTimelineEntryClickListener)
            // Timeline events never show the arrow, whereas action items show it when they have an
            // action.
            showRightArrow(false)
        }
    }

    fun setTimelineEntries(entries: List<TimelineEntry>) {
        this.timelineEntries.clear()
        this.timelineEntries.addAll(entries)
        requestModelBuild()
    }

    fun addTimelineEntries(entries: List<TimelineEntry>) {
        this.timelineEntries.addAll(entries)
        requestModelBuild()
    }

    private fun drawProfileTimelineHeaderEntry(event: TimelineEvent, showTopDivider: Boolean) {
        profileTimelineHeaderEntry {
            id("timelineHeader${event.id}")
            // The month header shows the event's month, not the event's own timestamp.
            timestamp(event.month.time)
            withTopDivider(showTopDivider)
        }
    }

    override fun buildModels() {

        buildActionItems()
        // The first month header gets a top divider only when action items exist and the list is
        // non-empty.
        val showDivider = !(actionItems?.isEmpty() ?: true)
        val immutableTimelineEntries = timelineEntries.toList() // copy of the mutable list
        buildTimelineList(immutableTimelineEntries, showDivider)
    }

    /**
     * Worked case: events E1 and E2 in January, a balance B, then event E3 in January. E1 opens a
     * January header (top divider as passed in), has no top line and has a bottom line. E2 gets a
     * top line but no bottom line. B resets the grouping. E3 then opens a second January header
     * without a top divider.
     */
    private fun buildTimelineList(immutableTimelineEntries: List<TimelineEntry>, showDivider: Boolean) {
        var previousMonth: Date? = null
        var counterPerMonth = 0
        var showTopDivider = showDivider
        for ((index, timelineEntry) in immutableTimelineEntries.withIndex()) {
            // The bottom line is computed before the when, using the entry that follows in the
            // snapshot.
            val showBottomLine = shouldShowBottomLine(index.plus(1), immutableTimelineEntries, timelineEntry)
            when (timelineEntry) {
                is TimelineEvent -> {
                    // The right-hand comparison runs only when previousMonth is non-null. A new
                    // header starts on the first event, or after a balance, or when the month
                    // changes.
                    val monthChanged = previousMonth == null || timelineEntry.month.getCalendarMonth() != previousMonth.getCalendarMonth()
                    if (monthChanged) {
                        drawProfileTimelineHeaderEntry(timelineEntry, showTopDivider)
                        previousMonth = timelineEntry.month
                        showTopDivider = true
                        // Resetting the counter means the first event under each header has no top
                        // line.
                        counterPerMonth = 0
                    }
                    val showTopLine = counterPerMonth != 0
                    buildTimelineEventEntry(timelineEntry, showTopLine, showBottomLine)
                    counterPerMonth++
                }

                is TimelineAccountBalance -> {
                    buildTimelineEventBalanceEntry(timelineEntry)
                    // Clearing previousMonth forces the next event to draw its own header;
                    // showTopDivider false leaves that header without a top divider.
                    previousMonth = null
                    showTopDivider = false
                    counterPerMonth = 0
                }
                else -> Unit
            }
        }
    }

    /**
     * True only when this entry and the next are both events in the same calendar month. The last
     * entry, and any entry next to a balance, gets no bottom line.
     */
    private fun shouldShowBottomLine(nextItemIndex: Int, immutableTimelineEntries: List<TimelineEntry>, timelineEntry: TimelineEntry): Boolean {
        return nextItemIndex < immutableTimelineEntries.size &&
            immutableTimelineEntries[nextItemIndex] is TimelineEvent &&
            timelineEntry is TimelineEvent &&
            sameMonth(timelineEntry, immutableTimelineEntries[nextItemIndex] as TimelineEvent)
    }

    /**
     * Two events count as the same month when getCalendarMonth gives equal values for their month
     * dates.
     */
    private fun sameMonth(timelineEntry: TimelineEvent, immutableTimelineEntry: TimelineEvent): Boolean = timelineEntry.month.getCalendarMonth() == immutableTimelineEntry.month.getCalendarMonth()
}
