/*
 * Wraps the next response-body converter so that a body with a declared length of zero becomes
 * null and never reaches that converter.
 */
package de.lanrovo.remote.converters

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

internal class NullOnEmptyConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type, annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, Any?> {

        // Passing this factory as the one to skip past makes Retrofit return the converter after
        // it, so the wrapper never delegates to itself. A body of unknown length reports -1, so
        // such bodies still go to the delegate even when they are empty.
        val delegate = retrofit.nextResponseBodyConverter<Any>(converterFactory(), type, annotations)
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null
            else delegate.convert(body)
        }
    }

    fun converterFactory(): NullOnEmptyConverterFactory = this
}
