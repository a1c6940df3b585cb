/*
 * Loads the account's creation date into a BehaviorSubject of UiModel, so each new subscriber gets
 * the latest state at once.
 */
package de.lanrovo.profile.statements.presentation.account

import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.profile.statements.data.StatementsRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.LocalDate
import javax.inject.Inject

/**
 * The date the account was opened, from which account statements can be chosen.
 */
class AccountStatementsViewModel @Inject constructor(
    private val statementsRepository: StatementsRepository,
) : BaseViewModel() {

    data class UiModel(val accountCreationDate: LocalDate? = null, val failed: Boolean = false)

    private val state = BehaviorSubject.createDefault(UiModel())

    val uiModel: Observable<UiModel> = state

    init {
        load()
    }

    fun load() {
        // Clears any earlier failure or date first, so a retry shows the empty state until the
        // repository answers with a date or an error.
        state.onNext(UiModel())
        statementsRepository.getAccountCreationDate().observe({ state.onNext(UiModel(it)) }, { state.onNext(UiModel(failed = true)) })
    }
}
