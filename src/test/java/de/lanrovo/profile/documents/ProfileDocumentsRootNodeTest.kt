package de.lanrovo.profile.documents

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.common.core.tracking.interactor.TrackErrorEventUseCase
import de.lanrovo.common.core.tracking.repository.TrackingRepository
import de.lanrovo.coreandroid.di.DiComponentRegistry
import de.lanrovo.domain.interactor.documents.GetDocumentCenterUseCase
import de.lanrovo.domain.model.user.DocumentCenterDocument
import de.lanrovo.domain.repository.user.DocumentsRepository
import de.lanrovo.navigation.host.TreeHost
import de.lanrovo.presentation.viewmodels.settings.documentcenter.DocumentCenterViewModel
import de.lanrovo.profile.documents.di.DocumentComponent
import de.lanrovo.profile.documents.presentation.ProfileDocumentsRootNode
import de.lanrovo.profile.documents.presentation.general.GeneralDocumentsNode
import de.lanrovo.profile.documents.presentation.main.DocumentNavigationNode
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.observer
import de.lanrovo.testing.NodeScreens.settle
import de.lanrovo.testing.NodeScreens.texts
import de.lanrovo.testing.NodeScreens.top
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The profile's documents: the general documents are loaded once from the document center, and one opens in a viewer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileDocumentsRootNodeTest {

    class HostActivity : AppCompatActivity() {
        internal lateinit var root: ProfileDocumentsRootNode

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContent {
                TreeHost(this, true, observer) { context -> ProfileDocumentsRootNode(context).also { root = it } }
            }
        }
    }

    private val document = DocumentCenterDocument("1", "Terms", "General terms", "application/pdf", "https://127.0.0.1/terms.pdf")
    private var loads = 0
    private val documentsRepository = object : DocumentsRepository {
        override fun getDocumentCenterDocumentList() = Single.fromCallable { loads++; listOf(document) }
    }

    private val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = DocumentCenterViewModel(
            GetDocumentCenterUseCase(documentsRepository),
            TrackErrorEventUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingRepository::class.java)) { _, _, _ -> null } as TrackingRepository),
        ) as T
    }

    /** The documents' component as the application's graph hands it out: it gives the general documents node the view model factory. */
    private val parent = object : DocumentComponent.ParentComponent {
        override val documentComponentFactory = object : DocumentComponent.Factory {
            override fun create(): DocumentComponent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DocumentComponent::class.java)) { _, _, args ->
                (args[0] as? GeneralDocumentsNode)?.viewModelFactory = viewModelFactory
            } as DocumentComponent
        }
    }

    @After
    fun tearDown() {
        DiComponentRegistry.components.remove(parent)
    }

    @Test
    fun `the general documents are loaded once and a document opens in a viewer`() {
        DiComponentRegistry.components.add(parent)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        settle()
        assertTrue(host.root.top() is DocumentNavigationNode)

        host.click("General documents")
        assertTrue(host.root.top() is GeneralDocumentsNode)
        assertTrue("Terms" in host.texts())
        assertEquals(1, loads)

        host.click("Terms")
        val chooser = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(document.url, view.dataString)
        assertEquals(document.contentType, view.type)
    }
}
