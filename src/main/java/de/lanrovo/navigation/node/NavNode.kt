package de.lanrovo.navigation.node

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.navigation.mlp.ModalNodeConfig
import de.lanrovo.navigation.node.compsitresolvers.PublicTarget
import de.lanrovo.navigation.node.lifecycle.ViewModelOwnerNode
import de.lanrovo.navigation.node.result.NodeResultListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/**
 * A node of the navigation tree: one screen, or (as NavigationNode) a flow whose children are the
 * entries of its stack. Its parent builds it in resolve and composes it with Compose. It is a
 * lifecycle and view model owner: CREATED when built, RESUMED while composed (capped by the host
 * activity), DESTROYED when its entry leaves the parent's stack, which clears its view models and
 * subscriptions.
 */
abstract class NavNode(val nodeContext: NodeContext) : LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory {

    val parent: NavigationNode<*>? get() = nodeContext.parent

    val isRoot: Boolean get() = nodeContext.parent == null

    val interop: Interop get() = nodeContext.interop

    /** How this node is shown as a modal entry; null for the default, dismissible full size. */
    open val modalNodeConfig: ModalNodeConfig? = null

    internal var resultKey: NodeResultListener<*>? = null

    private val lifecycleRegistry = LifecycleRegistry(this)
    private val disposables = CompositeDisposable()
    private val launchers = mutableListOf<ActivityResultLauncher<*>>()
    private var created = false

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override val viewModelStore: ViewModelStore = ViewModelStore()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelProvider.NewInstanceFactory()

    /** The node's own view. */
    @Composable
    abstract fun View(modifier: Modifier)

    /** Draws the node: its view, with the node resumed while it is in the composition and on top. */
    @Composable
    fun Compose() {
        val hostLifecycle = LocalLifecycleOwner.current.lifecycle
        DisposableEffect(this, hostLifecycle) {
            val observer = LifecycleEventObserver { _, _ ->
                composedState = minOf(hostLifecycle.currentState, Lifecycle.State.RESUMED)
                updateLifecycle(effectiveState())
            }
            hostLifecycle.addObserver(observer)
            onDispose {
                hostLifecycle.removeObserver(observer)
                composedState = Lifecycle.State.CREATED
                updateLifecycle(effectiveState())
            }
        }
        CompositionLocalProvider(LocalLifecycleOwner provides this) {
            (this as? NavigationNode<*>)?.BackHandling()
            View(Modifier)
        }
    }

    /** Whether this node's entry is the active one of its parent's stack; only then it is resumed. */
    internal var isOnTop: Boolean = true
        set(value) {
            field = value
            if (composedState != null) updateLifecycle(effectiveState())
        }

    private var composedState: Lifecycle.State? = null

    private fun effectiveState(): Lifecycle.State {
        val state = composedState ?: Lifecycle.State.CREATED
        return if (isOnTop) state else minOf(state, Lifecycle.State.STARTED)
    }

    /** Called once, when the parent has built this node. Subclasses inject here, then call super. */
    open fun onCreate() {
        created = true
    }

    /** Called each time the node becomes RESUMED. */
    open fun onResume() {}

    /** Moves the node's lifecycle; DESTROYED is final. */
    open fun updateLifecycle(state: Lifecycle.State) {
        val current = lifecycleRegistry.currentState
        if (current == Lifecycle.State.DESTROYED || current == state) return
        if (state == Lifecycle.State.DESTROYED && current == Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
        lifecycleRegistry.currentState = state
        when (state) {
            Lifecycle.State.RESUMED -> {
                onResume()
                nodeContext.hierarchyObserver?.onNodeResumed(this)
            }
            Lifecycle.State.DESTROYED -> {
                disposables.dispose()
                launchers.forEach { it.unregister() }
                viewModelStore.clear()
            }
            else -> Unit
        }
    }

    /** The name screen views of this node are tracked under; null for nodes that are not tracked. */
    open fun screenName(): String? = null

    /** Writes what this node needs after recreation into [state]; it comes back as nodeContext.savedState. */
    open fun onSaveInstanceState(state: MutableMap<String, Any?>) {}

    /** Tells the parent that this node is done; the root node finishes the host activity. */
    open fun finish() {
        val parent = parent
        if (parent == null) {
            interop.activity.finish()
        } else {
            parent.onChildRequestedFinish(this, null)
        }
    }

    /**
     * Asks the tree to open [target], a screen of another feature: the request goes up to the
     * first ancestor that overrides this to open it.
     */
    open fun pushPublicTarget(target: PublicTarget) {
        val parent = parent
        if (parent == null) {
            Timber.w("No node opens the public target %s", target)
        } else {
            parent.pushPublicTarget(target)
        }
    }

    /** Subscribes on the main thread until the node is destroyed; errors are logged. */
    fun <T : Any> observe(observable: Observable<T>, onNext: (T) -> Unit): Disposable =
        observable.observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext, Timber::e)
            .also { disposables.add(it) }

    /** Like observe, handing on each event once. */
    fun <T : Any> Observable<Consumable<T>>.consume(onNext: (T) -> Unit): Disposable =
        observe(this) { it.consume(onNext) }

    @JvmName("consumeOf")
    fun <T : Any> consume(observable: Observable<Consumable<T>>, onNext: (T) -> Unit): Disposable =
        observable.consume(onNext)

    /** Registers with the host activity's result registry, until the node is destroyed. */
    fun <I, O> registerForActivityResult(
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncher<I> =
        interop.activity.activityResultRegistry
            .register("${nodeContext.id}#${launchers.size}", contract, callback)
            .also { launchers.add(it) }

    internal fun create() {
        if (!created) onCreate()
        ((this as? ViewModelOwnerNode<*>)?.viewModel as? LifecycleObserver)?.let { lifecycleRegistry.addObserver(it) }
        if (lifecycleRegistry.currentState == Lifecycle.State.INITIALIZED) {
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
    }

    internal fun saveInstanceState(): Map<String, Any?> = LinkedHashMap<String, Any?>().also { onSaveInstanceState(it) }
}
