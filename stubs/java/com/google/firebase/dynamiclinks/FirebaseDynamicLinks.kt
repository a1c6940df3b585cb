// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks): its -ktx artifact is served by no registry
// here, and the served firebase-dynamic-links 18.0.0 cannot run here (getInstance needs an initialised FirebaseApp,
// and getDynamicLink hands the link to Google Play services). The members that the app calls, written from its
// callers: the link is read from the intent's data, a dynamic link URL that carries the deep link in its "link"
// parameter; any other data, or none, gives no pending link, as the service answers for a link that is not one.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseDynamicLinks private constructor() {

    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData> {
        val data = intent.data
        val link = if (data != null && data.isHierarchical) data.getQueryParameter("link") else null
        return Tasks.forResult(link?.let { PendingDynamicLinkData(Uri.parse(it)) })
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}

/** The deep link that a dynamic link carried. */
class PendingDynamicLinkData(val link: Uri?)
