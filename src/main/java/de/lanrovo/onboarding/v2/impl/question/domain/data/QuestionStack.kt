/*
 * A Stack backed by an ArrayDeque whose first element is the top. push adds at the front, and peek
 * and pop read from the front, returning null when the stack is empty.
 */
package de.lanrovo.onboarding.v2.impl.question.domain.data

import android.os.Parcel
import android.os.Parcelable

data class QuestionStack<T : Parcelable>(
    private val stack: ArrayDeque<T>
) : Stack<T> {

    override fun isEmpty(): Boolean = stack.isEmpty()

    override fun peek(): T? = stack.firstOrNull()

    override fun pop(): T? = stack.removeFirstOrNull()

    override fun push(value: T) = stack.addFirst(value)

    override fun size(): Int = stack.size

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the size and then each element with its class name, from top to bottom.
     * createFromParcel appends them in the same order, so the top stays first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(stack.size)
        stack.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuestionStack<*>> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): QuestionStack<*> {
            val arrayDequeSize = parcel.readInt()
            val clazz = QuestionStack::class.java.classLoader
            // The capacity is preset to the stored count, and one element is read per slot.
            val stack = ArrayDeque<Parcelable?>(arrayDequeSize).apply {
                repeat(arrayDequeSize) {
                    add(parcel.readParcelable<Parcelable>(clazz))
                }
            }

            return QuestionStack(stack as ArrayDeque<Parcelable>)
        }

        override fun newArray(size: Int): Array<QuestionStack<*>?> {
            return arrayOfNulls(size)
        }
    }
}
