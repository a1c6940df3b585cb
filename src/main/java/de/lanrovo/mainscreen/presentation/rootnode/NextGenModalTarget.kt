/*
 * Models each modal that can open over the main screen as one sealed, hand-written Parcelable
 * hierarchy, so that a target can be written to a Parcel and rebuilt later. Each subtype is either
 * a data object with no payload or a data class with arguments, and each exposes a static CREATOR
 * backed by a nested Creator class. All writing goes through the single writeToParcel on the base
 * class, which switches on the concrete subtype. Reading happens in that subtype's Creator, which
 * must consume the same values in the same order. No subtype tag is written, so the caller must
 * record the concrete class for the right CREATOR to be found on read, as Parcel.writeParcelable
 * does.
 */
package de.lanrovo.mainscreen.presentation.rootnode

import android.os.Parcel
import android.os.Parcelable

import de.lanrovo.accountrecovery.resetphonenumber.navigation.args.ResetPhoneNumberKycArgs
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinKycArgs
import de.lanrovo.accountrecovery.resetpin.navigation.args.ResetPinSecurityQuestionArgs
import de.lanrovo.cards.navigation.CardFlow
import de.lanrovo.cardstransaction.publicapi.models.TransactionAuthenticationInfo
import de.lanrovo.coreandroid.error.ErrorNodeManager
import de.lanrovo.coreandroid.webview.WebViewArgs
import de.lanrovo.customersupport.navigation.ChatTarget
import de.lanrovo.derivativessearch.navigation.DerivativesSearchArgs
import de.lanrovo.featurestories.publicapi.FeatureStoryParams
import de.lanrovo.filterinstruments.navigation.FilterInstrumentListsArgs
import de.lanrovo.instrument.domain.model.ProductContext
import de.lanrovo.instrument.navigation.InstrumentMode
import de.lanrovo.login.LockArgs
import de.lanrovo.login.LockRequestResult
import de.lanrovo.onboarding.v2.publicapi.FlagResolverArgs
import de.lanrovo.onboarding.v2.publicapi.OnboardingArgs
import de.lanrovo.onboardingperk.publicapi.domain.OnboardingPerkExplainer
import de.lanrovo.onboardingperk.publicapi.entrypoint.OnboardingPerkEntryPoint
import de.lanrovo.ordermanager.navigation.OrderManagerParams
import de.lanrovo.payment.publicapi.v2.activation.CheckingAccountActivationParams
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentFlowParams
import de.lanrovo.payment.publicapi.v2.mmf.MmfActivationParams
import de.lanrovo.profile.navigation.ProfileTargetFlow
import de.lanrovo.referral.v2.publicapi.ReferralOverviewBody
import de.lanrovo.referral.v2.publicapi.ReferralEntrySource
import de.lanrovo.savingsvault.publicapi.navigation.SavingsVaultPositionArgs
import de.lanrovo.supersearch.publicapi.domain.model.SuperSearchFullSectionArgs
import de.lanrovo.tracking.parameters.GdprBottomSheetType
import de.lanrovo.wealth.presentation.investment.UnknownInstrumentParams
import de.lanrovo.interest.v3.domain.InterestFlowStarterAction

/**
 * Target of a modal presented on top of the main screen.
 */
public sealed class NextGenModalTarget: Parcelable {

    /**
     * Carries no data. As a data object it has a single instance, and its Creator returns that
     * instance, so a restored AddMoney is the same object rather than a copy.
     */
    internal data object AddMoney: NextGenModalTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<AddMoney> = AddMoneyCreator()
    }

    /**
     * Payload-free like AddMoney: it writes the marker int 1 and is restored by SendMoneyCreator.
     */
    internal data object SendMoney: NextGenModalTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<SendMoney> = SendMoneyCreator()
    }

    /**
     * Carries PaymentFlowParams, written whole with writeParcelable. Because writeParcelable takes
     * a Parcelable, the params type must implement it for that branch to compile.
     */
    internal data class BankTransfer(val params: PaymentFlowParams): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BankTransfer> = BankTransferCreator()
        }
    }

    /**
     * Payload-free; InvestCreator discards the marker int and returns this instance.
     */
    internal data object Invest: NextGenModalTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<Invest> = InvestCreator()
    }

    /**
     * Payload-free and restored by BrowseCreator the same way as Invest.
     */
    internal data object Browse: NextGenModalTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<Browse> = BrowseCreator()
    }

    /**
     * The id is written as a raw string, and WatchlistCreator reads it back with readString()!!. A
     * parcel that lacks the string therefore makes restore throw a NullPointerException.
     */
    internal data class Watchlist(
        val id: String
    ): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Watchlist> = WatchlistCreator()
        }
    }

    /**
     * targetFlow is parcelled as a whole ProfileTargetFlow. ProfileCreator passes Profile's class
     * loader so that the nested class can be resolved on read.
     */
    internal data class Profile(
        val targetFlow: ProfileTargetFlow,
    ): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Profile> = ProfileCreator()
        }
    }

    /**
     * Payload-free; NextGenFlowContainerCreator restores it as the same singleton.
     */
    internal data object NextGenFlowContainer: NextGenModalTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<NextGenFlowContainer> = NextGenFlowContainerCreator()
    }

    /**
     * The two fields are parcelled in declaration order: isin as a string, then mode as a
     * Parcelable, and InstrumentCreator reads them in that order. For Instrument("X", m) the
     * parcel holds the string X followed by m's class name and data. Reading the Parcelable first
     * would take X as a class name.
     */
    internal data class Instrument(
        val isin: String,
        val mode: InstrumentMode
    ): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Instrument> = InstrumentCreator()
        }
    }

    /**
     * The three cards objects below carry no card data and do not extend BaseCardsFlow.
     * writeToParcel therefore gives each its own marker branch instead of writing a cardsFlow.
     */
    internal data object CardsSettings: NextGenModalTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<CardsSettings> = CardsSettingsCreator()
    }
    internal data object CardsTerminate: NextGenModalTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<CardsTerminate> = CardsTerminateCreator()
    }
    internal data object CardsSpendingLimit: NextGenModalTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<CardsSpendingLimit> = CardsSpendingLimitCreator()
    }

    /**
     * Base of the cards modals, each carrying the [CardFlow.NodeFlow] to open.
     */
    internal abstract class BaseCardsFlow: NextGenModalTarget() {
        /**
         * Shared by CardsFlow and CardsFullScreenFlow so that writeToParcel can write both through
         * one is BaseCardsFlow branch, which parcels only cardsFlow. The first matching when
         * branch wins, so a new subclass holding more state would need its own branch placed above
         * that one, plus a Creator that reads the extra fields.
         */
        abstract val cardsFlow: CardFlow.NodeFlow
    }

    /**
     * Holds the same payload as CardsFullScreenFlow and differs only in type. Data-class equality
     * never treats one as the other, and the class recorded on write decides which one is rebuilt.
     */
    internal data class CardsFlow(
        override val cardsFlow: CardFlow.NodeFlow,
    ): BaseCardsFlow() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CardsFlow> = CardsFlowCreator()
        }
    }

    internal data class CardsFullScreenFlow(
        override val cardsFlow: CardFlow.NodeFlow,
    ): BaseCardsFlow() {
        companion object {
            /**
             * CardsFullScreenFlowCreator reads the same CardFlow.NodeFlow as CardsFlowCreator but
             * wraps it in this type.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<CardsFullScreenFlow> = CardsFullScreenFlowCreator()
        }
    }

    /**
     * webViewArgs is parcelled as a whole WebViewArgs, and WebViewCreator reads it back using
     * WebView's class loader.
     */
    internal data class WebView(
        val webViewArgs: WebViewArgs
    ): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WebView> = WebViewCreator()
        }
    }

    /**
     * The OnboardingArgs is written with writeParcelable and rebuilt by OnboardingCreator, which
     * asserts non-null with !! to match the non-null property.
     */
    internal data class Onboarding(val startScreen: OnboardingArgs): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Onboarding> = OnboardingCreator()
        }
    }

    /**
     * FlagResolverArgs is parcelled whole, the same way as Onboarding's arguments, but under its
     * own type and Creator.
     */
    internal data class OnboardingFlagResolver(val args: FlagResolverArgs): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnboardingFlagResolver> = OnboardingFlagResolverCreator()
        }
    }

    /**
     * Payload-free; ConfirmPersonalInformationCreator consumes the marker int and returns this
     * instance.
     */
    internal data object ConfirmPersonalInformation: NextGenModalTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfirmPersonalInformation> = ConfirmPersonalInformationCreator()
    }

    /**
     * Wraps SuperSearchFullSectionArgs, which is written with writeParcelable and read back by
     * SuperSearchFullSectionCreator.
     */
    internal data class SuperSearchFullSection(val args: SuperSearchFullSectionArgs): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuperSearchFullSection> = SuperSearchFullSectionCreator()
        }
    }

    /**
     * chatTarget is parcelled as a ChatTarget Parcelable, and ChatCreator restores it with Chat's
     * class loader.
     */
    internal data class Chat(val chatTarget: ChatTarget): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Chat> = ChatCreator()
        }
    }

    /**
     * The three account recovery targets each wrap a different args type: ResetPhoneNumberKycArgs,
     * ResetPinSecurityQuestionArgs and ResetPinKycArgs. Each has its own Creator that reads back
     * exactly that type.
     */
    internal data class AccountRecoveryResetPhoneNumberKycStatus(val args: ResetPhoneNumberKycArgs): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AccountRecoveryResetPhoneNumberKycStatus> = AccountRecoveryResetPhoneNumberKycStatusCreator()
        }
    }

    internal data class AccountRecoveryResetPin(val args: ResetPinSecurityQuestionArgs): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AccountRecoveryResetPin> = AccountRecoveryResetPinCreator()
        }
    }

    internal data class AccountRecoveryResetPinKycStatus(val args: ResetPinKycArgs): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AccountRecoveryResetPinKycStatus> = AccountRecoveryResetPinKycStatusCreator()
        }
    }

    /**
     * OrderManagerParams is parcelled whole, and OrderManagerCreator requires it to be present on
     * read.
     */
    internal data class OrderManager(val params: OrderManagerParams): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderManager> = OrderManagerCreator()
        }
    }
    /**
     * InstrumentList and TopBarFilter wrap the same FilterInstrumentListsArgs. Data-class equals
     * also compares the class, so two targets with equal args but different types are never equal,
     * and each is restored by its own Creator.
     */
    internal data class InstrumentList(val args: FilterInstrumentListsArgs): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InstrumentList> = InstrumentListCreator()
        }
    }
    internal data class TopBarFilter(val args: FilterInstrumentListsArgs): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TopBarFilter> = TopBarFilterCreator()
        }
    }
    /**
     * Payload-free; TopMoversCreator reads and drops the marker int.
     */
    internal data object TopMovers: NextGenModalTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<TopMovers> = TopMoversCreator()
    }
    /**
     * Opening the instrument quiz
     */
    internal data class Quiz(val instrumentId: String, val productContext: ProductContext): NextGenModalTarget() {
        /**
         * instrumentId is written first as a string and productContext second as a Parcelable;
         * QuizCreator relies on that order.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Quiz> = QuizCreator()
        }
    }

    /**
     * Opening the Checking Account activation
     */
    internal data class CheckingAccountActivation(val params: CheckingAccountActivationParams): NextGenModalTarget() {
        /**
         * CheckingAccountActivationParams is parcelled whole and rebuilt by
         * CheckingAccountActivationCreator.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CheckingAccountActivation> = CheckingAccountActivationCreator()
        }
    }

    /**
     * Wraps MmfActivationParams, which MmfActivationCreator reads back with MmfActivation's class
     * loader.
     */
    internal data class MmfActivation(val args: MmfActivationParams): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MmfActivation> = MmfActivationCreator()
        }
    }

    /**
     * Payload-free, unlike MmfActivation; MmfAllocationRulesCreator restores it as the singleton.
     */
    internal data object MmfAllocationRules: NextGenModalTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<MmfAllocationRules> = MmfAllocationRulesCreator()
    }

    /**
     * Public, unlike most targets. errorType is written with writeParcelable, so
     * ErrorNodeManager.ErrorNodeType must implement Parcelable, and ErrorDialogCreator reads it
     * back as that type.
     */
    public data class ErrorDialog(
        public val errorType: ErrorNodeManager.ErrorNodeType
    ): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ErrorDialog> = ErrorDialogCreator()
        }
    }

    /**
     * args is parcelled as its name string rather than as an object, and GDPRBottomSheetCreator
     * looks it up again with GdprBottomSheetType.valueOf. Because the stored text is the name,
     * renaming a constant leaves earlier parcels holding a name that valueOf cannot resolve, which
     * makes restore throw.
     */
    public data class GDPRBottomSheet(
        public val args: GdprBottomSheetType
    ): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GDPRBottomSheet> = GDPRBottomSheetCreator()
        }
    }

    /**
     * UnknownInstrumentParams is parcelled whole and restored by UnknownInstrumentScreenCreator.
     */
    internal data class UnknownInstrumentScreen(val args: UnknownInstrumentParams): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UnknownInstrumentScreen> = UnknownInstrumentScreenCreator()
        }
    }

    /**
     * featureStoryParams is written with writeParcelable, and LaunchFeatureStoryCreator reads it
     * with LaunchFeatureStory's class loader.
     */
    public data class LaunchFeatureStory(val featureStoryParams: FeatureStoryParams): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LaunchFeatureStory> = LaunchFeatureStoryCreator()
        }
    }

    /**
     * referralEntrySource is parcelled by name, like GDPRBottomSheet's args, and
     * ReferralOverviewCreator resolves it with ReferralEntrySource.valueOf.
     */
    public data class ReferralOverview(val referralEntrySource: ReferralEntrySource): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReferralOverview> = ReferralOverviewCreator()
        }
    }

    /**
     * The nested ReferralOverviewBody.Explainer type is parcelled whole and restored by
     * ReferralExplainerScreenCreator.
     */
    public data class ReferralExplainerScreen(val referralExplainer: ReferralOverviewBody.Explainer): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ReferralExplainerScreen> = ReferralExplainerScreenCreator()
        }
    }

    /**
     * Mixes two encodings: onboardingPerkExplainer is written as a Parcelable and entryPoint as
     * its name. OnboardingPerkExplainerScreenCreator reads the Parcelable first, then resolves the
     * name with valueOf.
     */
    public data class OnboardingPerkExplainerScreen(val onboardingPerkExplainer: OnboardingPerkExplainer, val entryPoint: OnboardingPerkEntryPoint): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OnboardingPerkExplainerScreen> = OnboardingPerkExplainerScreenCreator()
        }
    }

    /**
     * invitationId is written as a raw string, and InvitationDetailsCreator asserts that it is
     * present on read.
     */
    public data class InvitationDetails(val invitationId: String): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InvitationDetails> = InvitationDetailsCreator()
        }
    }

    /**
     * Stores its id the same way as Watchlist, as one string; the two stay distinct only through
     * their class and Creator.
     */
    public data class ScheduledTransferDetails(val id: String): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScheduledTransferDetails> = ScheduledTransferDetailsCreator()
        }
    }
    
    /**
     * DerivativesSearchArgs is parcelled whole and read back by DerivativesSearchCreator.
     */
    public data class DerivativesSearch(val args: DerivativesSearchArgs): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DerivativesSearch> = DerivativesSearchCreator()
        }
    }

    /**
     * Wraps TransactionAuthenticationInfo, which is written with writeParcelable and read back by
     * TransactionAuthenticationChallengeCreator.
     */
    public data class TransactionAuthenticationChallenge(
        val transactionAuthenticationInfo: TransactionAuthenticationInfo
    ): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransactionAuthenticationChallenge> = TransactionAuthenticationChallengeCreator()
        }
    }

    /**
     * result is the only nullable field among the targets. It is written with writeParcelable even
     * when null, and LockScreenCreator reads it without !!, so a LockScreen saved with no result
     * comes back with result null.
     */
    public data class LockScreen(
        val lockArgs: LockArgs,
        val result: LockRequestResult?
    ): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LockScreen> = LockScreenCreator()
        }
    }

    /**
     * interestFlowStarterAction is parcelled by name, and InterestV3Creator resolves it with
     * InterestFlowStarterAction.valueOf.
     */
    public data class InterestV3(val interestFlowStarterAction: InterestFlowStarterAction): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InterestV3> = InterestV3Creator()
        }
    }

    /**
     * Public payload-free target; DocumentUploadFlowCreator consumes its marker int.
     */
    public data object DocumentUploadFlow : NextGenModalTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentUploadFlow> = DocumentUploadFlowCreator()
    }

    /**
     * Public payload-free target, restored as its singleton by SourceOfWealthSurveyCreator.
     */
    public data object SourceOfWealthSurvey : NextGenModalTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<SourceOfWealthSurvey> = SourceOfWealthSurveyCreator()
    }

    /**
     * Both fields are strings, written isin first and positionId second. Both reads are
     * readString, so a change in order would not fail: LeveragedPosition("A", "B") would simply
     * come back with isin B and positionId A.
     */
    internal data class LeveragedPosition(
        val isin: String,
        val positionId: String
    ): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LeveragedPosition> = LeveragedPositionCreator()
        }
    }

    /**
     * SavingsVaultPosition and SavingsVaultTopup share SavingsVaultPositionArgs and are parcelled
     * identically; only the class recorded on write tells them apart on read.
     */
    public data class SavingsVaultPosition(val args: SavingsVaultPositionArgs): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavingsVaultPosition> = SavingsVaultPositionCreator()
        }
    }

    /**
     * Payload-free; SavingsVaultSelectionCreator returns this instance after reading the marker.
     */
    public data object SavingsVaultSelection: NextGenModalTarget() {
        @JvmField
        val CREATOR: Parcelable.Creator<SavingsVaultSelection> = SavingsVaultSelectionCreator()
    }

    public data class SavingsVaultTopup(val args: SavingsVaultPositionArgs): NextGenModalTarget() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavingsVaultTopup> = SavingsVaultTopupCreator()
        }
    }

    /**
     * Shared by every subtype and always returns 0, so no target reports special contents such as
     * file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Each Creator below mirrors one writeToParcel branch. readParcelable receives the subtype's
     * class loader so that the nested Parcelable class can be found. The !! turns a missing value
     * into a NullPointerException during restore, rather than producing a target that holds null
     * in a non-null property.
     */
    internal class AccountRecoveryResetPhoneNumberKycStatusCreator : Parcelable.Creator<AccountRecoveryResetPhoneNumberKycStatus> {
        override fun createFromParcel(parcel: Parcel): AccountRecoveryResetPhoneNumberKycStatus = AccountRecoveryResetPhoneNumberKycStatus(parcel.readParcelable<ResetPhoneNumberKycArgs>(AccountRecoveryResetPhoneNumberKycStatus::class.java.classLoader)!!)

        /**
         * newArray completes the Creator contract for typed array reads; arrayOfNulls returns an
         * array of the requested size with every slot null, for the caller to fill.
         */
        override fun newArray(size: Int): Array<AccountRecoveryResetPhoneNumberKycStatus?> = arrayOfNulls(size)
    }

    internal class AccountRecoveryResetPinCreator : Parcelable.Creator<AccountRecoveryResetPin> {
        override fun createFromParcel(parcel: Parcel): AccountRecoveryResetPin = AccountRecoveryResetPin(parcel.readParcelable<ResetPinSecurityQuestionArgs>(AccountRecoveryResetPin::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<AccountRecoveryResetPin?> = arrayOfNulls(size)
    }

    internal class AccountRecoveryResetPinKycStatusCreator : Parcelable.Creator<AccountRecoveryResetPinKycStatus> {
        override fun createFromParcel(parcel: Parcel): AccountRecoveryResetPinKycStatus = AccountRecoveryResetPinKycStatus(parcel.readParcelable<ResetPinKycArgs>(AccountRecoveryResetPinKycStatus::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<AccountRecoveryResetPinKycStatus?> = arrayOfNulls(size)
    }

    internal class AddMoneyCreator : Parcelable.Creator<AddMoney> {
        override fun createFromParcel(parcel: Parcel): AddMoney {
            // Consumes the marker int written for AddMoney. Without this read the int would stay
            // unread, and any value stored after this target in the same Parcel would be read from
            // the wrong position.
            parcel.readInt()
            // Returns the existing singleton rather than a new instance, so the restored target is
            // identical to the original.
            return AddMoney
        }

        override fun newArray(size: Int): Array<AddMoney?> = arrayOfNulls(size)
    }

    internal class BankTransferCreator : Parcelable.Creator<BankTransfer> {
        override fun createFromParcel(parcel: Parcel): BankTransfer = BankTransfer(parcel.readParcelable<PaymentFlowParams>(BankTransfer::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<BankTransfer?> = arrayOfNulls(size)
    }

    internal class BrowseCreator : Parcelable.Creator<Browse> {
        override fun createFromParcel(parcel: Parcel): Browse {
            // The marker's value is never checked. Only the read itself matters, because it keeps
            // the parcel position in step with what was written.
            parcel.readInt()
            return Browse
        }

        override fun newArray(size: Int): Array<Browse?> = arrayOfNulls(size)
    }

    internal class ChatCreator : Parcelable.Creator<Chat> {
        override fun createFromParcel(parcel: Parcel): Chat = Chat(parcel.readParcelable<ChatTarget>(Chat::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<Chat?> = arrayOfNulls(size)
    }

    internal class CheckingAccountActivationCreator : Parcelable.Creator<CheckingAccountActivation> {
        override fun createFromParcel(parcel: Parcel): CheckingAccountActivation = CheckingAccountActivation(parcel.readParcelable<CheckingAccountActivationParams>(CheckingAccountActivation::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<CheckingAccountActivation?> = arrayOfNulls(size)
    }

    internal class DerivativesSearchCreator : Parcelable.Creator<DerivativesSearch> {
        override fun createFromParcel(parcel: Parcel): DerivativesSearch = DerivativesSearch(parcel.readParcelable<DerivativesSearchArgs>(DerivativesSearch::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<DerivativesSearch?> = arrayOfNulls(size)
    }

    internal class InvestCreator : Parcelable.Creator<Invest> {
        override fun createFromParcel(parcel: Parcel): Invest {
            parcel.readInt()
            return Invest
        }

        override fun newArray(size: Int): Array<Invest?> = arrayOfNulls(size)
    }

    internal class WatchlistCreator : Parcelable.Creator<Watchlist> {
        /**
         * A single readString matches the single writeString in the Watchlist branch.
         */
        override fun createFromParcel(parcel: Parcel): Watchlist = Watchlist(parcel.readString()!!)

        override fun newArray(size: Int): Array<Watchlist?> = arrayOfNulls(size)
    }

    internal class ProfileCreator : Parcelable.Creator<Profile> {
        override fun createFromParcel(parcel: Parcel): Profile = Profile(parcel.readParcelable<ProfileTargetFlow>(Profile::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
    }

    internal class CardsSettingsCreator : Parcelable.Creator<CardsSettings> {
        override fun createFromParcel(parcel: Parcel): CardsSettings {
            parcel.readInt()
            return CardsSettings
        }

        override fun newArray(size: Int): Array<CardsSettings?> = arrayOfNulls(size)
    }

    internal class CardsSpendingLimitCreator : Parcelable.Creator<CardsSpendingLimit> {
        override fun createFromParcel(parcel: Parcel): CardsSpendingLimit {
            parcel.readInt()
            return CardsSpendingLimit
        }

        override fun newArray(size: Int): Array<CardsSpendingLimit?> = arrayOfNulls(size)
    }

    internal class CardsTerminateCreator : Parcelable.Creator<CardsTerminate> {
        override fun createFromParcel(parcel: Parcel): CardsTerminate {
            parcel.readInt()
            return CardsTerminate
        }

        override fun newArray(size: Int): Array<CardsTerminate?> = arrayOfNulls(size)
    }

    internal class CardsFlowCreator : Parcelable.Creator<CardsFlow> {
        /**
         * Reads only the CardFlow.NodeFlow, which the shared BaseCardsFlow branch writes for both
         * cards flow types.
         */
        override fun createFromParcel(parcel: Parcel): CardsFlow = CardsFlow(parcel.readParcelable<CardFlow.NodeFlow>(CardsFlow::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<CardsFlow?> = arrayOfNulls(size)
    }

    internal class CardsFullScreenFlowCreator : Parcelable.Creator<CardsFullScreenFlow> {
        override fun createFromParcel(parcel: Parcel): CardsFullScreenFlow = CardsFullScreenFlow(parcel.readParcelable<CardFlow.NodeFlow>(CardsFullScreenFlow::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<CardsFullScreenFlow?> = arrayOfNulls(size)
    }

    internal class TopMoversCreator : Parcelable.Creator<TopMovers> {
        override fun createFromParcel(parcel: Parcel): TopMovers {
            parcel.readInt()
            return TopMovers
        }

        override fun newArray(size: Int): Array<TopMovers?> = arrayOfNulls(size)
    }

    internal class InstrumentCreator : Parcelable.Creator<Instrument> {
        /**
         * Kotlin evaluates constructor arguments left to right, so readString runs before
         * readParcelable, matching the order in which writeToParcel wrote isin and mode.
         */
        override fun createFromParcel(parcel: Parcel): Instrument = Instrument(parcel.readString()!!, parcel.readParcelable<InstrumentMode>(Instrument::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<Instrument?> = arrayOfNulls(size)
    }

    internal class LaunchFeatureStoryCreator : Parcelable.Creator<LaunchFeatureStory> {
        override fun createFromParcel(parcel: Parcel): LaunchFeatureStory = LaunchFeatureStory(parcel.readParcelable<FeatureStoryParams>(LaunchFeatureStory::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<LaunchFeatureStory?> = arrayOfNulls(size)
    }

    internal class MmfAllocationRulesCreator : Parcelable.Creator<MmfAllocationRules> {
        override fun createFromParcel(parcel: Parcel): MmfAllocationRules {
            parcel.readInt()
            return MmfAllocationRules
        }

        override fun newArray(size: Int): Array<MmfAllocationRules?> = arrayOfNulls(size)
    }

    internal class MmfActivationCreator : Parcelable.Creator<MmfActivation> {
        override fun createFromParcel(parcel: Parcel): MmfActivation = MmfActivation(parcel.readParcelable<MmfActivationParams>(MmfActivation::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<MmfActivation?> = arrayOfNulls(size)
    }

    internal class NextGenFlowContainerCreator : Parcelable.Creator<NextGenFlowContainer> {
        override fun createFromParcel(parcel: Parcel): NextGenFlowContainer {
            parcel.readInt()
            return NextGenFlowContainer
        }

        override fun newArray(size: Int): Array<NextGenFlowContainer?> = arrayOfNulls(size)
    }

    internal class OnboardingCreator : Parcelable.Creator<Onboarding> {
        override fun createFromParcel(parcel: Parcel): Onboarding = Onboarding(parcel.readParcelable<OnboardingArgs>(Onboarding::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<Onboarding?> = arrayOfNulls(size)
    }

    internal class OnboardingFlagResolverCreator : Parcelable.Creator<OnboardingFlagResolver> {
        override fun createFromParcel(parcel: Parcel): OnboardingFlagResolver = OnboardingFlagResolver(parcel.readParcelable<FlagResolverArgs>(OnboardingFlagResolver::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<OnboardingFlagResolver?> = arrayOfNulls(size)
    }

    internal class DocumentUploadFlowCreator : Parcelable.Creator<DocumentUploadFlow> {
        override fun createFromParcel(parcel: Parcel): DocumentUploadFlow {
            parcel.readInt()
            return DocumentUploadFlow
        }

        override fun newArray(size: Int): Array<DocumentUploadFlow?> = arrayOfNulls(size)
    }

    internal class SourceOfWealthSurveyCreator : Parcelable.Creator<SourceOfWealthSurvey> {
        override fun createFromParcel(parcel: Parcel): SourceOfWealthSurvey {
            parcel.readInt()
            return SourceOfWealthSurvey
        }

        override fun newArray(size: Int): Array<SourceOfWealthSurvey?> = arrayOfNulls(size)
    }

    internal class SendMoneyCreator : Parcelable.Creator<SendMoney> {
        override fun createFromParcel(parcel: Parcel): SendMoney {
            parcel.readInt()
            return SendMoney
        }

        override fun newArray(size: Int): Array<SendMoney?> = arrayOfNulls(size)
    }

    internal class SuperSearchFullSectionCreator : Parcelable.Creator<SuperSearchFullSection> {
        override fun createFromParcel(parcel: Parcel): SuperSearchFullSection = SuperSearchFullSection(parcel.readParcelable<SuperSearchFullSectionArgs>(SuperSearchFullSection::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<SuperSearchFullSection?> = arrayOfNulls(size)
    }

    internal class TopBarFilterCreator : Parcelable.Creator<TopBarFilter> {
        override fun createFromParcel(parcel: Parcel): TopBarFilter = TopBarFilter(parcel.readParcelable<FilterInstrumentListsArgs>(TopBarFilter::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<TopBarFilter?> = arrayOfNulls(size)
    }

    internal class TransactionAuthenticationChallengeCreator : Parcelable.Creator<TransactionAuthenticationChallenge> {
        override fun createFromParcel(parcel: Parcel): TransactionAuthenticationChallenge = TransactionAuthenticationChallenge(parcel.readParcelable<TransactionAuthenticationInfo>(TransactionAuthenticationChallenge::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<TransactionAuthenticationChallenge?> = arrayOfNulls(size)
    }

    internal class UnknownInstrumentScreenCreator : Parcelable.Creator<UnknownInstrumentScreen> {
        override fun createFromParcel(parcel: Parcel): UnknownInstrumentScreen = UnknownInstrumentScreen(parcel.readParcelable<UnknownInstrumentParams>(UnknownInstrumentScreen::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<UnknownInstrumentScreen?> = arrayOfNulls(size)
    }

    internal class WebViewCreator : Parcelable.Creator<WebView> {
        override fun createFromParcel(parcel: Parcel): WebView = WebView(parcel.readParcelable<WebViewArgs>(WebView::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<WebView?> = arrayOfNulls(size)
    }

    internal class LeveragedPositionCreator : Parcelable.Creator<LeveragedPosition> {
        /**
         * Left-to-right evaluation makes the first readString supply isin and the second supply
         * positionId, in the order they were written.
         */
        override fun createFromParcel(parcel: Parcel): LeveragedPosition = LeveragedPosition(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<LeveragedPosition?> = arrayOfNulls(size)
    }

    internal class InstrumentListCreator : Parcelable.Creator<InstrumentList> {
        override fun createFromParcel(parcel: Parcel): InstrumentList = InstrumentList(parcel.readParcelable<FilterInstrumentListsArgs>(InstrumentList::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<InstrumentList?> = arrayOfNulls(size)
    }

    internal class LockScreenCreator : Parcelable.Creator<LockScreen> {
        /**
         * Both reads use LockScreen's class loader. The second has no !!, so a null result written
         * by the LockScreen branch is restored as null.
         */
        override fun createFromParcel(parcel: Parcel): LockScreen = LockScreen(parcel.readParcelable<LockArgs>(LockScreen::class.java.classLoader)!!, parcel.readParcelable<LockRequestResult>(LockScreen::class.java.classLoader))

        override fun newArray(size: Int): Array<LockScreen?> = arrayOfNulls(size)
    }

    internal class InterestV3Creator : Parcelable.Creator<InterestV3> {
        /**
         * readString()!! must yield a name that valueOf accepts; an unknown name makes the lookup
         * throw and aborts restore.
         */
        override fun createFromParcel(parcel: Parcel): InterestV3 = InterestV3(InterestFlowStarterAction.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<InterestV3?> = arrayOfNulls(size)
    }

    internal class ConfirmPersonalInformationCreator : Parcelable.Creator<ConfirmPersonalInformation> {
        override fun createFromParcel(parcel: Parcel): ConfirmPersonalInformation {
            parcel.readInt()
            return ConfirmPersonalInformation
        }

        override fun newArray(size: Int): Array<ConfirmPersonalInformation?> = arrayOfNulls(size)
    }

    internal class GDPRBottomSheetCreator : Parcelable.Creator<GDPRBottomSheet> {
        /**
         * Reverses the branch that writes args.name: the string is read and turned back into a
         * GdprBottomSheetType with valueOf.
         */
        override fun createFromParcel(parcel: Parcel): GDPRBottomSheet = GDPRBottomSheet(GdprBottomSheetType.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<GDPRBottomSheet?> = arrayOfNulls(size)
    }

    internal class ErrorDialogCreator : Parcelable.Creator<ErrorDialog> {
        override fun createFromParcel(parcel: Parcel): ErrorDialog = ErrorDialog(parcel.readParcelable<ErrorNodeManager.ErrorNodeType>(ErrorDialog::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<ErrorDialog?> = arrayOfNulls(size)
    }

    internal class InvitationDetailsCreator : Parcelable.Creator<InvitationDetails> {
        override fun createFromParcel(parcel: Parcel): InvitationDetails = InvitationDetails(parcel.readString()!!)

        override fun newArray(size: Int): Array<InvitationDetails?> = arrayOfNulls(size)
    }

    internal class SavingsVaultPositionCreator : Parcelable.Creator<SavingsVaultPosition> {
        override fun createFromParcel(parcel: Parcel): SavingsVaultPosition = SavingsVaultPosition(parcel.readParcelable<SavingsVaultPositionArgs>(SavingsVaultPosition::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<SavingsVaultPosition?> = arrayOfNulls(size)
    }

    internal class SavingsVaultTopupCreator : Parcelable.Creator<SavingsVaultTopup> {
        override fun createFromParcel(parcel: Parcel): SavingsVaultTopup = SavingsVaultTopup(parcel.readParcelable<SavingsVaultPositionArgs>(SavingsVaultTopup::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<SavingsVaultTopup?> = arrayOfNulls(size)
    }

    internal class QuizCreator : Parcelable.Creator<Quiz> {
        /**
         * Left to right, instrumentId is read first and then the ProductContext, matching the Quiz
         * branch.
         */
        override fun createFromParcel(parcel: Parcel): Quiz = Quiz(parcel.readString()!!, parcel.readParcelable<ProductContext>(Quiz::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<Quiz?> = arrayOfNulls(size)
    }

    internal class SavingsVaultSelectionCreator : Parcelable.Creator<SavingsVaultSelection> {
        override fun createFromParcel(parcel: Parcel): SavingsVaultSelection {
            parcel.readInt()
            return SavingsVaultSelection
        }

        override fun newArray(size: Int): Array<SavingsVaultSelection?> = arrayOfNulls(size)
    }

    internal class OnboardingPerkExplainerScreenCreator: Parcelable.Creator<OnboardingPerkExplainerScreen> {
        /**
         * The explainer is read before the entry point name, because the
         * OnboardingPerkExplainerScreen branch writes them in that order.
         */
        override fun createFromParcel(parcel: Parcel): OnboardingPerkExplainerScreen = OnboardingPerkExplainerScreen(parcel.readParcelable<OnboardingPerkExplainer>(OnboardingPerkExplainerScreen::class.java.classLoader)!!, OnboardingPerkEntryPoint.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<OnboardingPerkExplainerScreen?> = arrayOfNulls(size)
    }

    internal class OrderManagerCreator: Parcelable.Creator<OrderManager> {
        override fun createFromParcel(parcel: Parcel): OrderManager = OrderManager(parcel.readParcelable<OrderManagerParams>(OrderManager::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<OrderManager?> = arrayOfNulls(size)
    }

    internal class ReferralOverviewCreator : Parcelable.Creator<ReferralOverview> {
        /**
         * Restores the entry source from its name; the string must match one that
         * ReferralEntrySource.valueOf accepts.
         */
        override fun createFromParcel(parcel: Parcel): ReferralOverview = ReferralOverview(ReferralEntrySource.valueOf(parcel.readString()!!))

        override fun newArray(size: Int): Array<ReferralOverview?> = arrayOfNulls(size)
    }

    internal class ReferralExplainerScreenCreator: Parcelable.Creator<ReferralExplainerScreen> {
        override fun createFromParcel(parcel: Parcel): ReferralExplainerScreen = ReferralExplainerScreen(parcel.readParcelable<ReferralOverviewBody.Explainer>(ReferralExplainerScreen::class.java.classLoader)!!)

        override fun newArray(size: Int): Array<ReferralExplainerScreen?> = arrayOfNulls(size)
    }

    internal class ScheduledTransferDetailsCreator: Parcelable.Creator<ScheduledTransferDetails> {
        override fun createFromParcel(parcel: Parcel): ScheduledTransferDetails = ScheduledTransferDetails(parcel.readString()!!)

        override fun newArray(size: Int): Array<ScheduledTransferDetails?> = arrayOfNulls(size)
    }

    /**
     * Holds every subtype's write logic in one place, so each branch must stay in step with its
     * Creator: same values, same order and same encoding, whether Parcelable, raw string or name.
     * flags is passed unchanged to nested writeParcelable calls. Adding a subtype needs a branch
     * here, a CREATOR field and a Creator that reads what the branch writes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Objects hold no state and write only a marker value.
        when (this) {
            is AccountRecoveryResetPhoneNumberKycStatus -> parcel.writeParcelable(args, flags)
            is AccountRecoveryResetPin -> parcel.writeParcelable(args, flags)
            is AccountRecoveryResetPinKycStatus -> parcel.writeParcelable(args, flags)
            is AddMoney -> parcel.writeInt(1)
            is BankTransfer -> parcel.writeParcelable(params, flags)
            is Browse -> parcel.writeInt(1)
            is Chat -> parcel.writeParcelable(chatTarget, flags)
            is CheckingAccountActivation -> parcel.writeParcelable(params, flags)
            is ConfirmPersonalInformation -> parcel.writeInt(1)
            is DerivativesSearch -> parcel.writeParcelable(args, flags)
            is DocumentUploadFlow -> parcel.writeInt(1)
            is ErrorDialog -> parcel.writeParcelable(errorType, flags)
            is GDPRBottomSheet -> parcel.writeString(args.name)
            is Instrument -> { parcel.writeString(isin); parcel.writeParcelable(mode, flags) }
            is InstrumentList -> parcel.writeParcelable(args, flags)
            is InterestV3 -> parcel.writeString(interestFlowStarterAction.name)
            is Invest -> parcel.writeInt(1)
            is InvitationDetails -> parcel.writeString(invitationId)
            is LaunchFeatureStory -> parcel.writeParcelable(featureStoryParams, flags)
            is LeveragedPosition -> { parcel.writeString(isin); parcel.writeString(positionId) }
            is LockScreen -> {
                // lockArgs is written first because LockScreenCreator reads it first.
                parcel.writeParcelable(lockArgs, flags)
                // result may be null; writeParcelable then records a null marker, which
                // readParcelable turns back into null.
                parcel.writeParcelable(result, flags)
            }
            is MmfActivation -> parcel.writeParcelable(args, flags)
            is MmfAllocationRules -> parcel.writeInt(1)
            is NextGenFlowContainer -> parcel.writeInt(1)
            is Onboarding -> parcel.writeParcelable(startScreen, flags)
            is OnboardingFlagResolver -> parcel.writeParcelable(args, flags)
            is OnboardingPerkExplainerScreen -> {
                // The explainer is written first as a Parcelable, matching the first read in
                // OnboardingPerkExplainerScreenCreator.
                parcel.writeParcelable(onboardingPerkExplainer, flags)
                // entryPoint is stored by name and later resolved with
                // OnboardingPerkEntryPoint.valueOf.
                parcel.writeString(entryPoint.name)
            }
            is OrderManager -> parcel.writeParcelable(params, flags)
            is Profile -> parcel.writeParcelable(targetFlow, flags)
            is Quiz -> { parcel.writeString(instrumentId); parcel.writeParcelable(productContext, flags) }
            is ReferralExplainerScreen -> parcel.writeParcelable(referralExplainer, flags)
            is ReferralOverview -> parcel.writeString(referralEntrySource.name)
            is SavingsVaultPosition -> parcel.writeParcelable(args, flags)
            is SavingsVaultSelection -> parcel.writeInt(1)
            is SavingsVaultTopup -> parcel.writeParcelable(args, flags)
            is ScheduledTransferDetails -> parcel.writeString(id)
            is SendMoney -> parcel.writeInt(1)
            is SourceOfWealthSurvey -> parcel.writeInt(1)
            is SuperSearchFullSection -> parcel.writeParcelable(args, flags)
            is TopBarFilter -> parcel.writeParcelable(args, flags)
            is TopMovers -> parcel.writeInt(1)
            is TransactionAuthenticationChallenge -> parcel.writeParcelable(transactionAuthenticationInfo, flags)
            is UnknownInstrumentScreen -> parcel.writeParcelable(args, flags)
            is Watchlist -> parcel.writeString(id)
            is WebView -> parcel.writeParcelable(webViewArgs, flags)
            is BaseCardsFlow -> parcel.writeParcelable(cardsFlow, flags)
            is CardsSettings -> parcel.writeInt(1)
            is CardsTerminate -> parcel.writeInt(1)
            is CardsSpendingLimit -> parcel.writeInt(1)
        }
    }
}
