package de.lanrovo.customersupport.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import de.lanrovo.customersupport.contact.ContactFormActivity
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Opens customer support on a [ChatTarget] for the screens that offer help.
 */
interface ChatBotNodeFactory {
    fun create(context: NodeContext, target: ChatTarget, onClose: () -> Unit): NavNode
}

/**
 * A conversation started with context data goes to the support contact form, under the context's
 * category; the node itself shows nothing and closes once the form is opened.
 */
class ChatBotNodeFactoryImpl @Inject constructor() : ChatBotNodeFactory {
    override fun create(context: NodeContext, target: ChatTarget, onClose: () -> Unit): NavNode = ChatBotNode(context, target, onClose)
}

private class ChatBotNode(context: NodeContext, private val target: ChatTarget, private val onClose: () -> Unit) : NavNode(context) {

    override fun onCreate() {
        super.onCreate()
        val conversation = (target as? ChatTarget.Conversation)?.target as? ConversationTarget.CreateConversationWithDataTarget
        ContactFormActivity.start(interop.activity as FragmentActivity, REQUEST_CODE, conversation?.contextCategory ?: GENERIC_CATEGORY)
    }

    override fun onResume() {
        super.onResume()
        onClose()
    }

    @Composable
    override fun View(modifier: Modifier) = Unit

    private companion object {
        const val REQUEST_CODE = 4711
        const val GENERIC_CATEGORY = "generic"
    }
}
