package com.welrora.core.internal

/**
 * The outcome of a step: a value, or the throwable that stopped it.
 */
sealed class Try<out T> {

    val isSuccess: Boolean get() = this is Success

    data class Success<out T>(val value: T) : Try<T>()

    data class Failure(val exception: Throwable) : Try<Nothing>()

    companion object {
        fun raiseError(exception: Throwable): Try<Nothing> = Failure(exception)

        fun <T> just(value: T): Try<T> = Success(value)

        /** Runs [block]: its value is a success, anything it throws a failure. */
        inline operator fun <T> invoke(block: () -> T): Try<T> =
            try {
                Success(block())
            } catch (e: Throwable) {
                Failure(e)
            }
    }
}

fun <T> success(value: T): Try<T> = Try.Success(value)

fun failure(exception: Throwable): Try<Nothing> = Try.Failure(exception)

@JvmName("failureOf")
fun Throwable.failure(): Try<Nothing> = Try.Failure(this)

/** Runs [action] on a failure's throwable; a success is left alone. */
fun <T> Try<T>.handleError(action: (Throwable) -> Unit): Try<T> {
    if (this is Try.Failure) action(exception)
    return this
}

/** Replaces a failure with what [recover] makes of its throwable; a success passes through. */
fun <T> Try<T>.handleErrorWith(recover: (Throwable) -> Try<T>): Try<T> =
    when (this) {
        is Try.Success -> this
        is Try.Failure -> recover(exception)
    }
