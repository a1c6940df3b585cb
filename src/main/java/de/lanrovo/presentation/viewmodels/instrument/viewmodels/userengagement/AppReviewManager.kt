/*
 * Adapts the Play review flow request into an RxJava Single that callers can chain with other
 * streams.
 */
package de.lanrovo.presentation.viewmodels.instrument.viewmodels.userengagement

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import io.reactivex.rxjava3.core.Single
import java.util.Optional
import javax.inject.Inject

class AppReviewManager @Inject constructor(private val reviewManager: ReviewManager) {


    fun requestReviewFlow(): Single<Optional<ReviewInfo>> {
        // A failed task is emitted as an empty Optional, not as an error.
        return Single.create { emitter ->
            reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                emitter.onSuccess(if (task.isSuccessful) Optional.of(task.result) else Optional.empty())
            }
        }
    }
}
