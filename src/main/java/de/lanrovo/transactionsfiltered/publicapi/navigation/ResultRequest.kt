package de.lanrovo.transactionsfiltered.publicapi.navigation

/**
 * Marks a transactions list that was opened for a result.
 */
object ResultRequest
