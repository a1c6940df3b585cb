package de.lanrovo.remote.converters

import de.lanrovo.data.converters.PayloadConverter
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Hands every call to an RxErrorCallAdapter, which runs it on defaultScheduler and turns its
 * failures into BackendErrorException.
 */
class RxErrorCallAdapterFactory(
    private val defaultScheduler: Scheduler = Schedulers.io(),
    private val payloadConverter: PayloadConverter
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *> {
        return RxErrorCallAdapter(annotations, returnType, retrofit, defaultScheduler, payloadConverter)
    }
}
