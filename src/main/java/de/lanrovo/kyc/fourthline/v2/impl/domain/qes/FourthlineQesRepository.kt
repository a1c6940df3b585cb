/*
 * Wraps FourthlineQesApi for the flow's screens. Each changing call (start, confirm, selfie
 * upload) is chained to a fresh status request, and callers receive the resulting
 * FourthlineQesStatus. status() returns the raw API model. qesStatus() maps that model to the
 * public status by enum name. The API proxy is built once per repository.
 */
package de.lanrovo.kyc.fourthline.v2.impl.domain.qes

import android.graphics.Bitmap
import android.os.Build
import de.lanrovo.kyc.fourthline.domain.FourthlineLocation
import de.lanrovo.kyc.fourthline.v2.impl.api.FourthlineQesApi
import de.lanrovo.kyc.fourthline.v2.impl.api.qes.FourthlineQesConfirmRequestApiModel
import de.lanrovo.kyc.fourthline.v2.impl.api.qes.FourthlineQesStartRequestApiModel
import de.lanrovo.kyc.fourthline.v2.impl.api.qes.FourthlineQesStatusApiModel
import de.lanrovo.kyc.fourthline.v2.publicapi.FourthlineQesStatus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.ByteArrayOutputStream
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit

/** The QES calls of the flow's screens, on the customer's session. */
class FourthlineQesRepository @Inject constructor(
    @Named("authorizationOkHttpClient") okHttpClient: OkHttpClient,
    retrofitBuilder: Retrofit.Builder,
) {
    /**
     * Built in the initializer, so each repository instance owns one Retrofit and proxy.
     */
    private val api = retrofitBuilder.client(okHttpClient).build().create(FourthlineQesApi::class.java)

    fun status(): Single<FourthlineQesStatusApiModel> = api.status()

    /** Starts the signature from the phone at [location]; the status then tells the next step. */
    fun start(location: FourthlineLocation): Single<FourthlineQesStatus> =
        api.start(
            FourthlineQesStartRequestApiModel(
                FourthlineQesStartRequestApiModel.DeviceMetadataRequestApiModel(
                    Build.MODEL, Locale.getDefault().country, location.longitude, location.latitude,
                ),
            ),
        ).flatMap { qesStatus() }

    /**
     * andThen subscribes to qesStatus() only after confirm completes; if confirm fails, no status
     * is requested and the error reaches the caller.
     */
    fun confirm(otp: String): Single<FourthlineQesStatus> = api.confirm(FourthlineQesConfirmRequestApiModel(otp)).andThen(qesStatus())

    /**
     * defer puts the JPEG encoding at subscription time, so the bitmap is compressed on the thread
     * that subscribes.
     */
    fun uploadSelfie(selfie: Bitmap): Single<FourthlineQesStatus> = Completable.defer {
        // Quality 90 on Bitmap.compress's 0–100 scale; the whole JPEG is held in memory before the
        // upload.
        val jpeg = ByteArrayOutputStream().also { selfie.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        api.uploadSelfie(jpeg.toRequestBody("image/jpeg".toMediaType()))
    }.andThen(qesStatus())

    /**
     * A backend status named X becomes QesStatus.valueOf("X"). A name with no matching constant
     * makes valueOf throw IllegalArgumentException, which the Single emits as its error.
     */
    fun qesStatus(): Single<FourthlineQesStatus> =
        api.status().map { FourthlineQesStatus(FourthlineQesStatus.QesStatus.valueOf(it.status.name)) }
}
