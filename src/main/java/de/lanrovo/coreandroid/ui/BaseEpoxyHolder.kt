/*
 * Epoxy holder base that keeps the item view passed to bindView and gives subclasses lazily
 * resolved child views. Each bind delegate finds its view on first read and caches it, so reads
 * must come after bindView.
 */
package de.lanrovo.coreandroid.ui

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.annotation.IdRes
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Base `EpoxyHolder` implementation.
 * Stores the view reference and provides accessors for all views using `bind<V>(id: Int)` function.
 *
 * @property rootView Root view of the holder.
 */
abstract class BaseEpoxyHolder : EpoxyHolder() {

    /**
     * Reading rootView, context or resources before bindView throws, because this lateinit is set
     * only there.
     */
    private lateinit var view: View
    val rootView: View
        get() = view

    val context: Context
        get() = view.context
    val resources: Resources
        get() = view.resources

    override fun bindView(itemView: View) {
        view = itemView
    }

    /**
     * A missing id throws IllegalStateException naming both the id and the property.
     */
    protected fun <V : View> bind(@IdRes id: Int): ReadOnlyProperty<BaseEpoxyHolder, V> =
        Lazy { holder, prop ->
            holder.view.findViewById(id)
                ?: error("View ID $id for '${prop.name}' not found.")
        }

    private class Lazy<out V>(
        private val initializer: (BaseEpoxyHolder, KProperty<*>) -> V
    ) : ReadOnlyProperty<BaseEpoxyHolder, V> where V : Any {
        private object EMPTY

        /**
         * EMPTY marks a view that is not yet resolved; after the first read the found view is
         * returned without another lookup.
         */
        private var value: Any? = EMPTY

        @Suppress("UNCHECKED_CAST")
        override fun getValue(
            thisRef: BaseEpoxyHolder,
            property: KProperty<*>
        ): V =
            when (value) {
                EMPTY -> initializer(thisRef, property).also { value = it }
                else -> value
            } as V
    }
}
