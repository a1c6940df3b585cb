/*
 * Provides the separate network and file steps for sending a collected KycInfo: building a zip
 * archive, fetching an upload URL, uploading a file, and reporting success. Each step is an
 * independent Rx source that nothing here chains together, so the caller decides the order and how
 * values such as the URL and the file are passed between steps.
 */
package de.lanrovo.kyc.fourthline.domain

import android.content.Context

import com.welrora.kyc.KycInfo
import com.welrora.kyc.zipper.Zipper

import de.lanrovo.kyc.fourthline.api.FourthlineApi
import de.lanrovo.kyc.fourthline.api.FourthlineZipUploadApi

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.net.URI

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

class FourthlineDocumentRepository(
    private val api: FourthlineApi,
    private val zipUploadApi: FourthlineZipUploadApi,
    private val zipper: Zipper,
    private val applicationContext: Context
) {
    fun createZip(kyc: KycInfo): Single<URI> {
        // fromCallable defers zip creation until subscription, and subscribeOn(io) runs the file
        // work on the I/O scheduler instead of the subscriber's thread.
        return Single.fromCallable {
            zipper.createZipFile(kyc, applicationContext)
        }.subscribeOn(Schedulers.io())
    }

    fun getUploadUrl(): Single<URI> {
        return api.getUploadUrl()
    }

    fun uploadZip(url: String, file: File): Completable {
        // asRequestBody reads the file when the request is written, not here, so the file must
        // still exist at that point.
        val requestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        return zipUploadApi.uploadZip(url, requestBody)
    }

    fun confirmUploadStatus(): Completable {
        // The body is a JSON string literal, which is why the quotes are part of the value.
        return api.sendUploadStatus("\"SUCCESS\"")
    }
}
