/*
 * Tells whether a response class may arrive empty; only PortfolioResponse.MessageOfTheDay is
 * listed, and a class must match it exactly.
 */
package de.lanrovo.data.subscription

import de.lanrovo.data.models.response.PortfolioResponse

import javax.inject.Inject

class JsonResponseChecks @Inject constructor() {

    private val expectedEmptyResponses: List<Class<*>> = listOf(
        PortfolioResponse.MessageOfTheDay::class.java
    )

    fun <R> emptyResponseExpectedFrom(clazz: Class<R>): Boolean =
        expectedEmptyResponses.contains(clazz)
}
