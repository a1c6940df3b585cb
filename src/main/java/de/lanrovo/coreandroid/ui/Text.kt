/*
 * Parcelable UI text that waits to resolve string resources until Resources are available. A value
 * is a literal string, a resource id, or a resource id with format arguments. Because the
 * subclasses are private, instances can only be made through the companion factories, and of is an
 * alias for string. Callers turn a value into a String with resolve.
 */
package de.lanrovo.coreandroid.ui

import android.content.res.Resources
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

sealed class Text : Parcelable {

    @Parcelize
    private data class AndroidResource(val resId: Int) : Text() {
        override fun resolve(resources: Resources): String = resources.getString(resId)
    }

    @Parcelize
    private data class AndroidResourceFormat(val resId: Int, val args: List<@RawValue Any>) : Text() {
        override fun resolve(resources: Resources): String = resources.getString(resId, *args.toTypedArray())
    }

    @Parcelize
    private data class ActualString(val value: String) : Text() {
        override fun resolve(resources: Resources): String = value
    }

    abstract fun resolve(resources: Resources): String

    companion object {
        fun string(value: String): Text = ActualString(value)
        fun string(@StringRes res: Int): Text = AndroidResource(res)
        /**
         * The vararg arguments are stored as a list and spread back out as format arguments in
         * resolve.
         */
        fun string(@StringRes res: Int, vararg args: Any): Text = AndroidResourceFormat(res, args.asList())

        fun of(value: String): Text = string(value)
        fun of(@StringRes res: Int): Text = string(res)
    }
}
