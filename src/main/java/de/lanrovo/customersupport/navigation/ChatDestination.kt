package de.lanrovo.customersupport.navigation

import android.os.Parcelable

/** Where the support chat opens: a chat target or a screen handed in by a feature. */
interface ChatDestination : Parcelable
