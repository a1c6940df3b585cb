// Stand-in for the Zendesk support SDK's callback types (com.zendesk.service), which no registry here serves: the
// members that de.lanrovo.customersupport.ZendeskApi calls, written from that caller.
package com.zendesk.service

/** Receives the one answer of a Zendesk call: its result or an error. */
abstract class ZendeskCallback<T> {

    abstract fun onSuccess(response: T)

    abstract fun onError(response: ErrorResponse)
}

/** Why a Zendesk call failed, and the body of the answer that told so. */
class ErrorResponse(val reason: String, val responseBody: String = "")
