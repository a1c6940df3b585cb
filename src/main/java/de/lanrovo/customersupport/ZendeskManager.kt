/*
 * Supports a customer request by first calling requireIdentity with the name and email, then
 * uploading every attachment, folding the returned tokens into one list, and making a single
 * Zendesk request with the message, those tokens and the built tags.
 */
package de.lanrovo.customersupport

import de.lanrovo.coreandroid.manager.customerservice.CustomerServiceManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

/**
 * [CustomerServiceManager] implementation that connects to Zendesk
 */
class ZendeskManager(
    private val zendeskApi: ZendeskApi,
    private val metadataProvider: TicketMetadataProvider
) : CustomerServiceManager {

    override fun init() = zendeskApi.init()

    override fun sendRequest(
        categoryTitle: String,
        name: String,
        email: String,
        message: String,
        attachments: List<CustomerServiceManager.Attachment>,
        tags: CustomerServiceManager.Tags
    ): Completable {
        zendeskApi.requireIdentity(name, email)
        // flatMapSingle lets uploads finish in any order, so token order may differ from
        // attachment order; with no attachments, reduce still emits its empty seed.
        return Observable
            .fromIterable(attachments)
            .flatMapSingle { zendeskApi.uploadAttachment(it) }
            .reduce(emptyList<String>(), { list, token -> list + token })
            .flatMapCompletable { zendeskApi.makeRequest(message, it, createTags(tags)) }
    }

    private fun createTags(tags: CustomerServiceManager.Tags): List<String> {
        // The app version is appended after the categorization, platform and jurisdiction raw
        // value.
        return listOf(tags.categorization, tags.platform, tags.jurisdiction.rawValue) +
            metadataProvider.appVersion
    }

    /**
     * Thrown when a customer support request fails.
     */
    class RequestFailed(message: String) : Exception(message)
}
