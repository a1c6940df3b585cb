// Stand-in for the Zendesk core SDK (zendesk.core), which no registry here serves and whose service cannot be reached
// here: the members that de.lanrovo.customersupport.ZendeskApi calls, written from that caller. It keeps the account
// and the identity that it is given, so that zendesk.support.Support and a test can see them.
package zendesk.core

import android.content.Context

enum class Zendesk {
    INSTANCE;

    var url: String? = null
        private set
    var applicationId: String? = null
        private set
    var oauthClientId: String? = null
        private set
    var identity: Identity? = null
        private set

    val isInitialized: Boolean
        get() = url != null && applicationId != null && oauthClientId != null

    fun init(context: Context, url: String, applicationId: String, oauthClientId: String) {
        this.url = url
        this.applicationId = applicationId
        this.oauthClientId = oauthClientId
    }

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }
}

/** Who the tickets are sent as. */
interface Identity

/** A user known by no account of the service, only by the name and email that the app gives. */
class AnonymousIdentity(val name: String? = null, val email: String? = null) : Identity {

    class Builder {
        private var name: String? = null
        private var email: String? = null

        fun withNameIdentifier(name: String) = apply { this.name = name }

        fun withEmailIdentifier(email: String) = apply { this.email = email }

        fun build(): Identity = AnonymousIdentity(name, email)
    }
}
