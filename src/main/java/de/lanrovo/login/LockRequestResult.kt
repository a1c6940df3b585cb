/*
 * Parcelable listener that takes a Boolean result from a navigation node.
 */
package de.lanrovo.login

import android.os.Parcelable
import de.lanrovo.navigation.node.result.NodeResultListener

interface LockRequestResult : NodeResultListener<Boolean>, Parcelable
