/*
 * Emits the None unit value so subscribers receive a bare signal.
 */
package de.lanrovo.coreandroid.extensions

import com.gojuno.koptional.None
import io.reactivex.rxjava3.subjects.PublishSubject

fun PublishSubject<None>.fire() {
    onNext(None)
}
