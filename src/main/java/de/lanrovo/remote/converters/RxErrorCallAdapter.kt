/*
 * Wraps Retrofit's RxJava 3 call adapter and rewrites the errors of each stream it returns. adapt
 * lets the delegate build the Completable, Observable, Flowable, Single or Maybe, then adds an
 * onErrorResumeNext that passes the throwable through transformError. HTTP failures are sorted by
 * status code and, where needed, by parsing the error body with the injected PayloadConverter into
 * a BackendErrorException. Some network exceptions map to fixed connection errors, and any other
 * throwable passes through unchanged.
 */
package de.lanrovo.remote.converters

import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException

import de.lanrovo.common.feature.domain.error.BackendErrorException
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.common.feature.domain.error.ResponseErrorType
import de.lanrovo.data.converters.PayloadConverter

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

import java.lang.reflect.Type
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLPeerUnverifiedException

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

import timber.log.Timber

class RxErrorCallAdapter(
    annotations: Array<Annotation>,
    newType: Type,
    retrofit: Retrofit,
    defaultScheduler: Scheduler,
    private val payloadConverter: PayloadConverter
) : CallAdapter<Any, Any> {
    /**
     * newType must be an RxJava 3 type: for other types get returns null and the cast throws while
     * this adapter is constructed. createWithScheduler makes the delegate subscribe on
     * defaultScheduler.
     */
    private val delegate =
        RxJava3CallAdapterFactory.createWithScheduler(defaultScheduler)
            .get(newType, annotations, retrofit) as CallAdapter<Any, Any>

    /**
     * Retrofit uses this to pick the body converter, for example KycStateRemoteModel for
     * Single<KycStateRemoteModel>.
     */
    override fun responseType(): Type {
        return delegate.responseType()
    }

    override fun adapt(call: Call<Any>): Any {
        return when (val target = delegate.adapt(call)) {
            is Completable -> target.onErrorResumeNext() { Completable.error(transformError(it)) }
            is Observable<*> -> target.onErrorResumeNext { Observable.error(transformError(it)) }
            is Flowable<*> -> target.onErrorResumeNext { throwable: Throwable -> Flowable.error(transformError(throwable)) }
            is Single<*> -> target.onErrorResumeNext { Single.error(transformError(it)) }
            is Maybe<*> -> target.onErrorResumeNext { throwable: Throwable -> Maybe.error(transformError(throwable)) }
            else -> target
        }
    }

    /**
     * Produces the replacement error emitted downstream; it must return, not throw, because a
     * throw inside onErrorResumeNext would replace the original error.
     */
    private fun transformError(e: Throwable): Throwable {
        return when (e) {
            is HttpException -> {
                when {
                    // Only codes above 500 count here: 502 gives SERVER_ERROR with code 502, while
                    // 500 itself goes to the body-parsing branch.
                    e.code() > 500 -> {
                        getServerError(e.code())
                    }
                    // The 401, 409 and 423 cases apply only when the error body is empty; the same
                    // codes with a body fall through to parsing.
                    e.code() == 401 && e.hasEmptyErrorBody() -> {
                        // Empty response error in case of 401
                        getAuthenticationError(e.code())
                    }
                    e.code() == 409 && e.hasEmptyErrorBody() -> {
                        getEntryNotPossibleError(e.code())
                    }
                    e.code() == 423 && e.hasEmptyErrorBody() -> {
                        getAdminLockedError(e.code())
                    }
                    else -> {
                        // A missing response or error body becomes "". With GsonPayloadConverter,
                        // parsing "" yields null, so a 400 with no body becomes
                        // BackendErrorException(unknownError, 400).
                        val errorBody = e.response()?.errorBody()?.string() ?: ""
                        try {
                            val errors = payloadConverter
                                .convert(errorBody, ResponseError.BackendErrorList::class.java)
                            // Only the first backend error is kept; a null or empty list falls
                            // back to ResponseError.unknownError, and the HTTP code is kept in
                            // either case.
                            BackendErrorException(
                                errors?.errors?.getOrNull(0) ?: ResponseError.unknownError, httpCode = e.code()
                            )
                        } catch (exception: JsonSyntaxException) {
                            // On malformed JSON the original HttpException is returned, so callers
                            // still see the raw status.
                            Timber.e(exception, "Could not parse json")
                            e
                        } catch (exception: JsonParseException) {
                            Timber.e(exception, "Could not parse json")
                            e
                        }
                    }
                }
            }
            is UnknownHostException -> {
                // A failed DNS lookup and a failed certificate peer check both map to the same
                // generic connection error.
                getGenericNoConnectionError()
            }
            is SocketTimeoutException -> {
                // A timeout is reported as no internet connection rather than as a generic
                // connection error.
                getNoInternetConnectionError()
            }
            is SSLPeerUnverifiedException -> {
                getGenericNoConnectionError()
            }
            else -> {
                e
            }
        }
    }

    /**
     * These factories differ only in error type and code; the connection errors use a fixed 400
     * that no server sent.
     */
    private fun getGenericNoConnectionError(): BackendErrorException {
        return BackendErrorException(
            ResponseError.BackendError(
                ResponseErrorType.GENERIC_CONNECTION_ERROR, "",
                null, null
            ), 400
        )
    }

    private fun getServerError(code: Int): BackendErrorException {
        return BackendErrorException(
            ResponseError.BackendError(
                ResponseErrorType.SERVER_ERROR, "",
                null, null
            ), code
        )
    }

    private fun getAuthenticationError(code: Int): BackendErrorException {
        return BackendErrorException(
            ResponseError.BackendError(
                ResponseErrorType.AUTHENTICATION_ERROR, "",
                null, null
            ), code
        )
    }

    private fun getEntryNotPossibleError(code: Int): BackendErrorException {
        return BackendErrorException(
            ResponseError.BackendError(
                ResponseErrorType.ENTRY_NOT_POSSIBLE, "",
                null, null
            ), code
        )
    }

    private fun getAdminLockedError(code: Int): BackendErrorException {
        return BackendErrorException(
            ResponseError.BackendError(
                ResponseErrorType.ADMIN_LOCKED, "",
                null, null
            ), code
        )
    }


    private fun getNoInternetConnectionError(): BackendErrorException {
        return BackendErrorException(
            ResponseError.BackendError(
                ResponseErrorType.NO_INTERNET_CONNECTION, "",
                null, null
            ), 400
        )
    }

    /**
     * True only for an explicit length of zero: an unknown length of -1 or a missing response
     * counts as not empty.
     */
    private fun HttpException.hasEmptyErrorBody(): Boolean {
        return this.response()?.errorBody()?.contentLength() == 0L
    }

}
