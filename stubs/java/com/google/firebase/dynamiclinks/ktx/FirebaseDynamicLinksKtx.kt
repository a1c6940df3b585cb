// Stand-in for firebase-dynamic-links-ktx, which no registry here serves: the Firebase.dynamicLinks extension that
// the app calls, over the FirebaseDynamicLinks stand-in.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
