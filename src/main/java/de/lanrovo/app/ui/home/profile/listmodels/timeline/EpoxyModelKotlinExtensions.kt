package de.lanrovo.app.ui.home.profile.listmodels.timeline

import com.airbnb.epoxy.ModelCollector

/*
 * The Kotlin builders that Epoxy generates for the timeline models of this package: each adds one
 * model, set up by the given block, to the controller.
 */

inline fun ModelCollector.profileReferralEntry(modelInitializer: ProfileReferralEntryModelBuilder.() -> Unit) {
    add(ProfileReferralEntryModel_().apply { modelInitializer() })
}

inline fun ModelCollector.profileTimelineBalanceEntry(modelInitializer: ProfileTimelineBalanceEntryModelBuilder.() -> Unit) {
    add(ProfileTimelineBalanceEntryModel_().apply { modelInitializer() })
}

inline fun ModelCollector.profileTimelineEntry(modelInitializer: ProfileTimelineEntryModelBuilder.() -> Unit) {
    add(ProfileTimelineEntryModel_().apply { modelInitializer() })
}

inline fun ModelCollector.profileTimelineHeaderEntry(modelInitializer: ProfileTimelineHeaderEntryModelBuilder.() -> Unit) {
    add(ProfileTimelineHeaderEntryModel_().apply { modelInitializer() })
}
