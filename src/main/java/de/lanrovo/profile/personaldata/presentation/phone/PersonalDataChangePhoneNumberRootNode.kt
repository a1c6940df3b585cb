/*
 * Runs a phone-number change as a small flow of screens kept on a saved back stack of three target
 * kinds: PUK entry, new-number entry and SMS verification. The auth type in the args picks the
 * first screen. After that, each child node's callbacks either push the next target or leave the
 * whole flow through `back`. `onCreate` injects dependencies before the base setup runs. `View`
 * draws every visible stack entry, chooses a transition by fit-height size, and pads for the
 * status bar when the top screen reports full screen.
 */
package de.lanrovo.profile.personaldata.presentation.phone

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsIgnoringVisibility
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

import de.lanrovo.coreandroid.di.ComponentHolder
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.navigation.core.NavStack
import de.lanrovo.navigation.core.impl.backstack.BackStack
import de.lanrovo.navigation.core.impl.backstack.transitions.rememberBackstackSlider
import de.lanrovo.navigation.mlp.isFitHeightSize
import de.lanrovo.navigation.mlp.isFullScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.result.setResult
import de.lanrovo.navigation.transition.AnimatedTransition
import de.lanrovo.navigation.transition.TransitionHandler
import de.lanrovo.navigation.transition.TransitionState
import de.lanrovo.profile.personaldata.data.datasource.MobileNumberChangeFlow
import de.lanrovo.profile.personaldata.di.PersonalDataComponent
import de.lanrovo.profile.personaldata.domain.model.PhoneNumberChangeResult
import de.lanrovo.profile.personaldata.phone.navigation.args.AuthType
import de.lanrovo.profile.personaldata.phone.navigation.args.ChangePhoneNumberArgs
import de.lanrovo.profile.personaldata.presentation.phone.newphonenumber.EnterNewPhoneNumberArgs
import de.lanrovo.profile.personaldata.presentation.phone.newphonenumber.EnterNewPhoneNumberNode
import de.lanrovo.profile.personaldata.presentation.phone.puk.PersonalDataPukMainNode
import de.lanrovo.profile.personaldata.presentation.phone.verify.VerifyPhoneNumberSmsArgs
import de.lanrovo.profile.personaldata.presentation.phone.verify.VerifyPhoneNumberSmsNode

/**
 * `backStack` defaults to a stack seeded from `args` and restored from `context.savedState`.
 * `back` is the caller's exit for the whole flow, which is different from popping a single screen.
 */
internal class PersonalDataChangePhoneNumberRootNode(
    context: NodeContext,
    args: ChangePhoneNumberArgs,
    private val backStack: BackStack<Target> = BackStack(
        initialElement = when (args.authType) {
            /**
             * PIN auth skips the PUK step. It opens straight on new-number entry with the `ViaPIN`
             * flow and the region and number from the args.
             */
            AuthType.PIN -> Target.NewPhoneNumberScreen(
                EnterNewPhoneNumberArgs(
                    MobileNumberChangeFlow.ViaPIN,
                    args.region,
                    args.phoneNumber
                )
            )

            /**
             * PUK auth starts on the PUK screen. That screen later pushes new-number entry with
             * the flow, region and number taken from its own result.
             */
            AuthType.PUK -> Target.EnterPukScreen(args)
        },
        savedState = context.savedState,
    ),
    val back: () -> Unit,
) : NavigationNode<PersonalDataChangePhoneNumberRootNode.Target>(
    context = context,
    stack = backStack,
) {

    // Targets must be `Parcelable` so the back stack can save and restore them. Each subtype
    // writes only its args, and each subtype's `writeToParcel` must stay paired with its own
    // `CREATOR`.
    sealed interface Target : Parcelable {

        data class EnterPukScreen(val args: ChangePhoneNumberArgs) : Target {

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // `writeParcelable` writes a class name before the content, so the reader uses
                // `readParcelable` with this class's loader. The `!!` makes a null read throw
                // instead of building a target without args.
                parcel.writeParcelable(args, flags)
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<EnterPukScreen> {

                    override fun createFromParcel(source: Parcel): EnterPukScreen =
                        EnterPukScreen(
                            args = source.readParcelable<ChangePhoneNumberArgs>(
                                EnterPukScreen::class.java.classLoader
                            )!!
                        )

                    override fun newArray(size: Int): Array<EnterPukScreen?> = arrayOfNulls(size)
                }
            }
        }

        data class NewPhoneNumberScreen(val args: EnterNewPhoneNumberArgs) : Target {

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The args write their fields directly, with no class name in front. The matching
                // `CREATOR` must therefore read them back with `EnterNewPhoneNumberArgs`'s own
                // creator, in the same order.
                args.writeToParcel(parcel, flags)
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<NewPhoneNumberScreen> {

                    override fun createFromParcel(source: Parcel): NewPhoneNumberScreen =
                        NewPhoneNumberScreen(
                            args = parcelableCreator<EnterNewPhoneNumberArgs>().createFromParcel(source),
                        )

                    override fun newArray(size: Int): Array<NewPhoneNumberScreen?> =
                        arrayOfNulls(size)
                }
            }
        }

        data class VerifyPhoneNumberScreen(val args: VerifyPhoneNumberSmsArgs) : Target {

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The same pairing applies here: the raw args fields are read back through
                // `VerifyPhoneNumberSmsArgs`'s creator.
                args.writeToParcel(parcel, flags)
            }

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<VerifyPhoneNumberScreen> {

                    override fun createFromParcel(source: Parcel): VerifyPhoneNumberScreen =
                        VerifyPhoneNumberScreen(
                            args = parcelableCreator<VerifyPhoneNumberSmsArgs>().createFromParcel(source),
                        )

                    override fun newArray(size: Int): Array<VerifyPhoneNumberScreen?> =
                        arrayOfNulls(size)
                }
            }
        }
    }

    // `single()` throws unless exactly one `ParentComponent` is registered. Injection runs before
    // `super.onCreate()`, so injected members are set by the time the base creation logic runs.
    override fun onCreate() {
        ComponentHolder.components
            .filterIsInstance<PersonalDataComponent.ParentComponent>()
            .single()
            .personalDataComponentFactory
            .create()
            .inject(this)
        super.onCreate()
    }

    // Maps each target to its child node. Calling the PUK screen's or new-number screen's `back`
    // leaves the whole flow. The verify screen's `back` pops only itself, returning to new-number
    // entry. A verified result posts `Unit` as this node's result and then leaves the flow; the
    // result's contents are not used.
    override fun resolve(target: Target, context: NodeContext): NavNode =
        when (target) {
            is Target.EnterPukScreen -> PersonalDataPukMainNode(
                context = context,
                args = target.args,
                nextPhoneNumberScreen = { res ->
                    backStack.push(
                        Target.NewPhoneNumberScreen(
                            EnterNewPhoneNumberArgs(
                                res.flow,
                                res.region,
                                res.phoneNumber,
                            )
                        )
                    )
                },
                back = back,
            )

            is Target.VerifyPhoneNumberScreen -> VerifyPhoneNumberSmsNode(
                context = context,
                input = target.args,
                onResult = { res ->
                    setResult(Unit)
                    back()
                },
                back = backStack::pop
            )

            is Target.NewPhoneNumberScreen -> EnterNewPhoneNumberNode(
                context = context,
                input = target.args,
                onPhoneNumberChanged = { result ->
                    when (result) {
                        // A cancel on new-number entry exits the whole flow rather than popping to
                        // a PUK screen underneath.
                        PhoneNumberChangeResult.Cancel -> back()
                        is PhoneNumberChangeResult.CodeSent -> {
                            // The flow comes from the current target's args, while the process id,
                            // new number and countdown seconds come from the `CodeSent` result.
                            backStack.push(
                                Target.VerifyPhoneNumberScreen(
                                    VerifyPhoneNumberSmsArgs(
                                        result.countdown.processId,
                                        target.args.flow,
                                        result.newPhoneNumber,
                                        result.countdown.countdownInSeconds,
                                    )
                                )
                            )
                        }
                    }
                },
                back = back
            )
        }


    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    override fun View(modifier: Modifier) {
        // Used for the non-full-screen layout only.
        val fillModifier = Modifier.fillMaxSize()
        val backstackSlider: TransitionHandler<BackStack.State> = rememberBackstackSlider()
        val localDensity = LocalDensity.current
        // This is 0×0 until the first layout pass reports a size through `onSizeChanged`.
        var ownSize by remember { mutableStateOf(IntSize(0, 0)) }
        // Keying `remember` on `ownSize` rebuilds the derived dp size on every measured change,
        // using the density current at that point.
        val currentSize by remember(ownSize) {
            derivedStateOf {
                with(localDensity) { ownSize.toSize().toDpSize() }
            }
        }
        // This is null until the stack first emits, and in that case nothing is drawn.
        val screenState: NavStack.ScreenState<Target, BackStack.State>? by subscribeAsState(backStack.screenState, null)
        // Only the topmost visible entry decides whether the whole overlay is laid out full
        // screen.
        val currentElement = screenState?.visible?.lastOrNull()
        val isFullScreen =
            currentElement?.key?.let { navKey -> getChild(navKey) }?.isFullScreen() ?: false
        val overlayModifier =
            modifier
                .then(
                    if (isFullScreen) {
                        // A full-screen top screen gets status-bar inset padding instead of
                        // `fillMaxSize`.
                        Modifier.windowInsetsPadding(WindowInsets.statusBarsIgnoringVisibility)
                    } else {
                        fillModifier
                    }
                )
                .onSizeChanged { ownSize = it }

        Box(modifier = overlayModifier) {
            val snapshot = screenState
            // Keying by element id keeps each child's composition tied to its stack entry when the
            // visible list changes.
            snapshot?.visible?.forEach { navElement ->
                key(navElement.key.id) {
                    val isFitHeight = run {
                        // This is false when no child exists yet for the key.
                        getChild(navElement.key)?.isFitHeightSize() ?: false
                    }
                    // The next visible screen decides the transition; the last screen decides for itself.
                    val nextScreenIsFitHeight = run {
                        // Example: with visible entries `[A, B]`, A has `nextIndex` 1, which is
                        // less than 2, so B's fit-height decides A's transition. B gets
                        // `nextIndex` 2, so B's own value decides for B.
                        val nextIndex = snapshot.visible.indexOf(navElement) + 1
                        if (snapshot.visible.size > nextIndex) {
                            getChild(snapshot.visible[nextIndex].key)
                                ?.isFitHeightSize()
                                ?: false
                        } else {
                            isFitHeight
                        }
                    }
                    // If the next screen (or this one, when it is last) is fit-height, the generic
                    // `AnimatedTransition` is used; otherwise the remembered back-stack slider is
                    // used.
                    val transitionSpec: TransitionHandler<BackStack.State> = when {
                        nextScreenIsFitHeight -> AnimatedTransition()

                        else -> backstackSlider
                    }
                    val elementSize = currentSize
                    // The child node is fetched or created once per element id, not on every
                    // recomposition.
                    val child = remember(navElement.key.id) {
                        getOrCreateChild(navElement.key)
                    }
                    // The state is rebuilt only when `navElement` changes, for example when new
                    // source or destination states arrive. The size captured at that moment is
                    // kept until the element changes.
                    val transitionState =
                        remember(navElement) {
                            TransitionState(
                                elementSize,
                                navElement.sourceState,
                                navElement.destinationState,
                            )
                        }

                    // When the transition ends, the stack is told which element id finished.
                    val handleResult = transitionSpec.handle(transitionState) {
                        stack.onTransitionFinished(navElement.key.id)
                    }
                    // The transition handler's modifier wraps the child, so any animation applies
                    // to the whole child screen.
                    Box(
                        modifier = handleResult.transitionModifier,
                        content = {
                            child.Compose()
                        }
                    )
                }
            }
        }
    }
}
