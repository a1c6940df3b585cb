/*
 * Defines the actions a timeline item can carry as a sealed hierarchy, and hand-writes Android
 * Parcelable support for every case so an action can travel inside Bundles and Intents. Each
 * case's writeToParcel writes its fields in a fixed order, and its CREATOR reads them back in that
 * same order. A Parcel stores no field names or tags, so the two sides must stay mirrored: one
 * extra or missing read shifts every value after it. Cases without data write a single int, which
 * their CREATOR reads and discards. Nested holders and AttributeActionButton are written inline
 * inside their parent, with an int flag before optional ones and an int count before lists.
 */
package de.lanrovo.remote.models.response.timeline

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.remote.models.response.action.Action
import de.lanrovo.remote.models.response.savingsplan.SavingPlan
import java.math.BigDecimal
import kotlinx.parcelize.parcelableCreator

/**
 * Every subclass must provide describeContents, writeToParcel and a static CREATOR field that
 * Parcel can find by name. Because the class is sealed, a `when` over AttributeAction is
 * exhaustive only over the cases declared here, so adding a case breaks exhaustive matches until
 * they handle it.
 */
sealed class AttributeAction : Action, Parcelable {

    /**
     * Holds an account state plus optional group ids; a null list and an empty list stay distinct
     * after a round trip.
     */
    data class OnboardingFlow(
        val accountState: String,
        val groupIds: List<String>?
    ) : AttributeAction() {

        companion object CREATOR : Parcelable.Creator<OnboardingFlow> {

            /**
             * readString()!! throws NullPointerException if null was written for accountState.
             * createStringArrayList returns null when writeStringList was given null, so groupIds
             * keeps its null.
             */
            override fun createFromParcel(parcel: Parcel): OnboardingFlow =
                with(parcel) { OnboardingFlow(readString()!!, createStringArrayList()) }

            override fun newArray(size: Int): Array<OnboardingFlow?> = arrayOfNulls(size)
        }

        /**
         * Zero means the written content holds no file descriptors; every case in this hierarchy
         * returns the same value.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes accountState first, then groupIds, matching the read order in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(accountState)
                writeStringList(groupIds)
            }
        }
    }

    /**
     * Carries only an id string, written as the single value in its parcel.
     */
    data class InstrumentDetail(val id: String) : AttributeAction() {

        companion object CREATOR : Parcelable.Creator<InstrumentDetail> {

            /**
             * The !! requires that a non-null id was written, which writeToParcel guarantees
             * because id is non-nullable.
             */
            override fun createFromParcel(parcel: Parcel): InstrumentDetail =
                InstrumentDetail(parcel.readString()!!)

            override fun newArray(size: Int): Array<InstrumentDetail?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
        }
    }

    /**
     * All three fields are plain strings. The whole payload is copied into the parcel, so its
     * length counts toward the Binder transaction size when the action travels through an Intent.
     */
    data class Download(
        val fileName: String,
        val mimeType: String,
        val payload: String
    ) : AttributeAction() {

        companion object CREATOR : Parcelable.Creator<Download> {

            /**
             * Kotlin evaluates constructor arguments left to right, so these three readString
             * calls consume fileName, mimeType and payload in exactly the order writeToParcel
             * writes them.
             */
            override fun createFromParcel(parcel: Parcel): Download =
                Download(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Download?> =
                arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(fileName)
                writeString(mimeType)
                writeString(payload)
            }
        }
    }

    /**
     * Carries one url string and nothing else.
     */
    data class PdfModal(val url: String) : AttributeAction() {
        companion object CREATOR : Parcelable.Creator<PdfModal> {
            override fun createFromParcel(parcel: Parcel): PdfModal = PdfModal(parcel.readString()!!)

            override fun newArray(size: Int): Array<PdfModal?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        /**
         * The expression body returns the Unit result of writeString, which satisfies the Unit
         * return type of writeToParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)
    }

    /**
     * Singleton with no data. writeToParcel writes the int 1 only as filler, and the CREATOR reads
     * one int back so the stream stays aligned; the value read is never checked. apply returns the
     * existing None instance, so reference equality with None still holds after unparceling.
     */
    object None : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<None> {
            override fun createFromParcel(source: Parcel) = None.apply { source.readInt() }
            override fun newArray(size: Int): Array<None?> = arrayOfNulls(size)
        }
    }

    /**
     * As a data object, Unknown gets a generated toString of "Unknown" and structural equals; its
     * wire form is the same single int as None.
     */
    data object Unknown : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(source: Parcel) = Unknown.apply { source.readInt() }
            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }
    }

    /**
     * This case and every object declared after it, through CashManager, uses the same one-int
     * form: write 1, read and drop one int, return the singleton. Changing the write without
     * changing the matching read would misalign any data parceled after the action.
     */
    object ResendVerificationEmail : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ResendVerificationEmail> {
            override fun createFromParcel(source: Parcel) = ResendVerificationEmail.apply { source.readInt() }
            override fun newArray(size: Int): Array<ResendVerificationEmail?> = arrayOfNulls(size)
        }
    }

    object ReKyc : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReKyc> {
            override fun createFromParcel(source: Parcel) = ReKyc.apply { source.readInt() }
            override fun newArray(size: Int): Array<ReKyc?> = arrayOfNulls(size)
        }
    }

    object SourceOfWealthDocumentUpload : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<SourceOfWealthDocumentUpload> {
            override fun createFromParcel(source: Parcel) = SourceOfWealthDocumentUpload.apply { source.readInt() }
            override fun newArray(size: Int): Array<SourceOfWealthDocumentUpload?> = arrayOfNulls(size)
        }
    }

    object PaymentMethodList : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentMethodList> {
            override fun createFromParcel(source: Parcel) = PaymentMethodList.apply { source.readInt() }
            override fun newArray(size: Int): Array<PaymentMethodList?> = arrayOfNulls(size)
        }
    }

    object Referral : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Referral> {
            override fun createFromParcel(source: Parcel) = Referral.apply { source.readInt() }
            override fun newArray(size: Int): Array<Referral?> = arrayOfNulls(size)
        }
    }

    object ContinueOnboarding : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ContinueOnboarding> {
            override fun createFromParcel(source: Parcel) = ContinueOnboarding.apply { source.readInt() }
            override fun newArray(size: Int): Array<ContinueOnboarding?> = arrayOfNulls(size)
        }
    }

    /**
     * Another data object in the one-int form; only its toString and equals differ from the plain
     * objects around it.
     */
    data object ConfirmPersonalInfo : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfirmPersonalInfo> {
            override fun createFromParcel(source: Parcel) = ConfirmPersonalInfo.apply { source.readInt() }
            override fun newArray(size: Int): Array<ConfirmPersonalInfo?> = arrayOfNulls(size)
        }
    }

    object OrderDetail : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderDetail> {
            override fun createFromParcel(source: Parcel) = OrderDetail.apply { source.readInt() }
            override fun newArray(size: Int): Array<OrderDetail?> = arrayOfNulls(size)
        }
    }

    object QesFlow : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<QesFlow> {
            override fun createFromParcel(source: Parcel) = QesFlow.apply { source.readInt() }
            override fun newArray(size: Int): Array<QesFlow?> = arrayOfNulls(size)
        }
    }

    object OrderManager : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderManager> {
            override fun createFromParcel(source: Parcel) = OrderManager.apply { source.readInt() }
            override fun newArray(size: Int): Array<OrderManager?> = arrayOfNulls(size)
        }
    }

    object SavingsVaultInvest : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<SavingsVaultInvest> {
            override fun createFromParcel(source: Parcel) = SavingsVaultInvest.apply { source.readInt() }
            override fun newArray(size: Int): Array<SavingsVaultInvest?> = arrayOfNulls(size)
        }
    }

    object KycReUpload : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<KycReUpload> {
            override fun createFromParcel(source: Parcel) = KycReUpload.apply { source.readInt() }
            override fun newArray(size: Int): Array<KycReUpload?> = arrayOfNulls(size)
        }
    }

    object NoReferenceAccountSet : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<NoReferenceAccountSet> {
            override fun createFromParcel(source: Parcel) = NoReferenceAccountSet.apply { source.readInt() }
            override fun newArray(size: Int): Array<NoReferenceAccountSet?> = arrayOfNulls(size)
        }
    }

    object Search : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Search> {
            override fun createFromParcel(source: Parcel) = Search.apply { source.readInt() }
            override fun newArray(size: Int): Array<Search?> = arrayOfNulls(size)
        }
    }

    object StockPerkDetail : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<StockPerkDetail> {
            override fun createFromParcel(source: Parcel) = StockPerkDetail.apply { source.readInt() }
            override fun newArray(size: Int): Array<StockPerkDetail?> = arrayOfNulls(size)
        }
    }

    object CashManager : AttributeAction() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<CashManager> {
            override fun createFromParcel(source: Parcel) = CashManager.apply { source.readInt() }
            override fun newArray(size: Int): Array<CashManager?> = arrayOfNulls(size)
        }
    }

    /**
     * Wraps a nested SavingsPlan together with a flag; showNewSavingPlan defaults to false when
     * omitted at construction.
     */
    data class EditSavingsPlan(
        val savingsPlan: SavingsPlan,
        val showNewSavingPlan: Boolean = false
    ) : AttributeAction() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditSavingsPlan> =
                object : Parcelable.Creator<EditSavingsPlan> {
                    // Reads the nested plan's fields first by delegating to SavingsPlan.CREATOR,
                    // then one int for the flag, where any nonzero value counts as true.
                    override fun createFromParcel(source: Parcel): EditSavingsPlan =
                        EditSavingsPlan(
                            savingsPlan = SavingsPlan.CREATOR.createFromParcel(source),
                            showNewSavingPlan = source.readInt() != 0
                        )

                    override fun newArray(size: Int): Array<EditSavingsPlan?> =
                        arrayOfNulls(size)

                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The plan is written inline with no presence marker because it is non-nullable. The
            // Boolean is then written as 1 or 0 so the reader's `!= 0` test restores it.
            savingsPlan.writeToParcel(dest, flags)
            dest.writeInt(if (showNewSavingPlan) 1 else 0)
        }
    }

    data class TimelineDetail(val id: String) : AttributeAction() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TimelineDetail> =
                object : Parcelable.Creator<TimelineDetail> {
                    override fun createFromParcel(source: Parcel): TimelineDetail =
                        TimelineDetail(
                            id = source.readString()!!
                        )

                    override fun newArray(size: Int): Array<TimelineDetail?> =
                        arrayOfNulls(size)

                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
        }
    }

    /**
     * SavingsPlan is a Parcelable value holder, not an AttributeAction. It reaches a parcel only
     * through EditSavingsPlan, which writes its fields inline.
     */
    data class SavingsPlan(
        val id: String,
        val instrumentId: String,
        val amount: BigDecimal,
        val currency: String,
        val interval: SavingPlan.IntervalType,
        val startDate: SavingPlan.StartDate
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavingsPlan> =
                object : Parcelable.Creator<SavingsPlan> {
                    // Reads six values in write order: id, instrumentId, the serialized amount,
                    // currency, the interval name, then the StartDate fields. parcelableCreator
                    // comes from kotlinx.parcelize and looks up the CREATOR of
                    // SavingPlan.StartDate at runtime.
                    override fun createFromParcel(source: Parcel): SavingsPlan =
                        SavingsPlan(
                            id = source.readString()!!,
                            instrumentId = source.readString()!!,
                            amount = source.readSerializable() as BigDecimal,
                            currency = source.readString()!!,
                            interval = SavingPlan.IntervalType.valueOf(
                                source.readString()!!
                            ),
                            startDate = parcelableCreator<SavingPlan.StartDate>().createFromParcel(
                                source
                            )
                        )

                    override fun newArray(size: Int): Array<SavingsPlan?> =
                        arrayOfNulls(size)

                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(instrumentId)
            // BigDecimal goes through Java serialization, which keeps both unscaled value and
            // scale, so an amount of 10.50 comes back as 10.50, not 10.5. The cast on the read
            // side throws ClassCastException if the value read is not a BigDecimal.
            dest.writeSerializable(amount)
            dest.writeString(currency)
            // The enum travels as its constant name. IntervalType.valueOf throws
            // IllegalArgumentException if that name no longer matches a constant, so renaming one
            // breaks reading parcels written with the old name.
            dest.writeString(interval.name)
            // StartDate writes its own fields inline with no length prefix, so it must be the last
            // value written here to match the read order.
            startDate.writeToParcel(dest, flags)
        }
    }

    data class Deeplink(val link: String) : AttributeAction() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Deeplink> {
                override fun createFromParcel(parcel: Parcel): Deeplink {
                    return Deeplink(
                        link = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Deeplink?> {
                    return arrayOfNulls(size)
                }

            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(link)
        }
    }

    /**
     * A title and description with an optional button. A presence int before the button tells the
     * reader whether any button fields follow.
     */
    data class Dialog(
        val title: String,
        val description: String,
        val button: AttributeActionButton?
    ) : AttributeAction() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Dialog> {
                // Reads the presence int, then builds a button only when it is nonzero. For
                // example, with no button the parcel holds title, description and 0, and the
                // reader stops after the 0 with button = null.
                override fun createFromParcel(parcel: Parcel) = Dialog(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    button = parcel.readInt().let { hasButton ->
                        if (hasButton == 0) null else
                            AttributeActionButton.CREATOR.createFromParcel(parcel)
                    }
                )

                override fun newArray(size: Int): Array<Dialog?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(description)
            // The flag must come before the button's own fields, because the reader decides from
            // it whether to call AttributeActionButton.CREATOR at all.
            if (button == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                button.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Same wire layout as Dialog (title, description, flag, optional button), but a separate class
     * with its own CREATOR, so the two are never read in place of each other.
     */
    data class FullscreenMessage(
        val title: String,
        val description: String,
        val button: AttributeActionButton?
    ) : AttributeAction() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FullscreenMessage> {
                override fun createFromParcel(parcel: Parcel) = FullscreenMessage(
                    title = parcel.readString()!!,
                    description = parcel.readString()!!,
                    button = parcel.readInt().let { hasButton ->
                        if (hasButton == 0) null else
                            AttributeActionButton.CREATOR.createFromParcel(parcel)
                    }
                )

                override fun newArray(size: Int): Array<FullscreenMessage?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(description)
            if (button == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                button.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Survey-style content: three required strings, an optional subtitle, and a list of
     * Explanation entries written as a count followed by each entry.
     */
    data class CustomerInformation(
        val surveyType: String,
        val requestedEventId: String,
        val explanationTitle: String,
        val explanationSubtitle: String?,
        val explanation: List<Explanation>
    ) : AttributeAction() {

        /**
         * One explanation row; subtitle may be null and is read without !!, so null round-trips.
         */
        data class Explanation(
            val title: String,
            val subtitle: String?
        ) : Parcelable {
            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Explanation> {
                    // Only title is forced non-null on read; a null subtitle is written and read
                    // back as null.
                    override fun createFromParcel(parcel: Parcel) = Explanation(
                        title = parcel.readString()!!,
                        subtitle = parcel.readString()
                    )

                    override fun newArray(size: Int): Array<Explanation?> =
                        arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(title)
                dest.writeString(subtitle)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<CustomerInformation> {
                // explanationSubtitle is the only nullable string here and is read without !!. The
                // list is rebuilt by reading the count and calling Explanation.CREATOR that many
                // times.
                override fun createFromParcel(parcel: Parcel) = CustomerInformation(
                    surveyType = parcel.readString()!!,
                    requestedEventId = parcel.readString()!!,
                    explanationTitle = parcel.readString()!!,
                    explanationSubtitle = parcel.readString(),
                    explanation = buildList {
                        // A count of 0 yields an empty list. Kotlin's repeat does nothing for a
                        // negative count, so a negative value also yields an empty list.
                        repeat(parcel.readInt()) {
                            add(Explanation.CREATOR.createFromParcel(parcel))
                        }
                    }
                )

                override fun newArray(size: Int): Array<CustomerInformation?> =
                    arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeString(surveyType)
                writeString(requestedEventId)
                writeString(explanationTitle)
                writeString(explanationSubtitle)
                // The size must be written before the entries so the reader knows how many
                // Explanation blocks to consume; for three entries the parcel holds 3 and then
                // three title and subtitle pairs.
                writeInt(explanation.size)
                explanation.forEach { it.writeToParcel(dest, flags) }
            }
        }
    }

    /**
     * Carries a template name and a free-form map whose values may be any type Parcel.writeValue
     * supports, including null.
     */
    data class Chat(
        val templateName: String,
        val data: Map<String, Any?>
    ) : AttributeAction() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Chat> = object : Parcelable.Creator<Chat> {
                // Rebuilds the map by reading the entry count, then one key and one value per
                // entry. buildMap preserves insertion order, so iteration order matches the order
                // written.
                override fun createFromParcel(source: Parcel): Chat =
                    Chat(
                        templateName = source.readString()!!,
                        data = buildMap {
                            // readValue is given Chat's class loader so that Parcelable or
                            // Serializable values in the map can be resolved to their classes
                            // while reading.
                            repeat(source.readInt()) {
                                put(
                                    key = source.readString()!!,
                                    value = source.readValue(Chat::class.java.classLoader),
                                )
                            }
                        }
                    )

                override fun newArray(size: Int): Array<Chat?> =
                    arrayOfNulls(size)

            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(templateName)
            dest.writeInt(data.size)
            // Each entry is written as its key string followed by writeValue, which tags the value
            // with its type. A value whose type Parcel cannot marshal makes writeValue throw
            // RuntimeException partway through the write.
            for ((key, value) in data) {
                dest.writeString(key)
                dest.writeValue(value)
            }
        }
    }

    /**
     * Carries one url string, in the same form as PdfModal.
     */
    data class BrowserModal(val url: String) : AttributeAction() {
        companion object CREATOR : Parcelable.Creator<BrowserModal> {
            override fun createFromParcel(parcel: Parcel): BrowserModal = BrowserModal(parcel.readString()!!)
            override fun newArray(size: Int): Array<BrowserModal?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)
    }

    /**
     * Same single-url wire form as BrowserModal, distinguished only by its class and CREATOR.
     */
    data class AuthenticatedBrowserModal(val url: String) : AttributeAction() {
        companion object CREATOR : Parcelable.Creator<AuthenticatedBrowserModal> {
            override fun createFromParcel(parcel: Parcel): AuthenticatedBrowserModal = AuthenticatedBrowserModal(parcel.readString()!!)

            override fun newArray(size: Int): Array<AuthenticatedBrowserModal?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)
    }

    /**
     * verificationTransfer is a three-state value (null, true or false) encoded as a presence int
     * followed, only when present, by a value int.
     */
    data class RedirectCashAccount(
        val verificationTransfer: Boolean?
    ) : AttributeAction() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RedirectCashAccount> =
                object : Parcelable.Creator<RedirectCashAccount> {
                    // Reads the presence int first and reads a second int only when it is nonzero.
                    // For example, the bytes 1, 0 give false, 1, 1 give true, and a lone 0 gives
                    // null.
                    override fun createFromParcel(source: Parcel): RedirectCashAccount =
                        RedirectCashAccount(
                            verificationTransfer = if (source.readInt() == 0) null else source.readInt() != 0
                        )

                    override fun newArray(size: Int): Array<RedirectCashAccount?> =
                        arrayOfNulls(size)

                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writing a single 0 for null, with no value int after it, matches the reader, which
            // skips the second read in that case.
            if (verificationTransfer == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(
                    if (verificationTransfer) 1 else 0
                )
            }
        }
    }

    /**
     * Screen content made of a title, optional header image, ordered steps, an optional footer and
     * a required button. The CREATOR reads them in exactly that order.
     */
    data class Explainer(
        val title: String,
        val headerImage: String?,
        val steps: List<Step>,
        val footer: Footer?,
        val button: AttributeActionButton
    ) : AttributeAction() {

        /**
         * One row of the explainer: an icon constant, a title and an optional description.
         */
        data class Step(
            val icon: Icon,
            val title: String,
            val description: String?
        ) : Parcelable {
            /**
             * Constants travel by name, so adding one is compatible with existing parcels, but
             * renaming or removing one makes valueOf throw on parcels that still carry the old
             * name.
             */
            enum class Icon {
                BULLET,
                BULLET_GRAY,
                BULLET_BLUE,
                CHECKMARK,
                NUMBER,
                PERCENTAGE,
                PRESENT,
                TR_FLAG_OUTLINE;
            }

            companion object CREATOR : Parcelable.Creator<Step> {
                /**
                 * valueOf throws IllegalArgumentException for an unrecognised icon name and
                 * NullPointerException via !! for a null one; description is read as nullable.
                 */
                override fun createFromParcel(parcel: Parcel): Step = Step(
                    icon = Icon.valueOf(parcel.readString()!!),
                    title = parcel.readString()!!,
                    description = parcel.readString()
                )

                override fun newArray(size: Int): Array<Step?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(icon.name)
                dest.writeString(title)
                dest.writeString(description)
            }
        }

        /**
         * Footer text plus a list of documents, written as a count followed by each Document's
         * fields.
         */
        data class Footer(
            val text: String,
            val documents: List<Document>
        ) : Parcelable {

            companion object CREATOR : Parcelable.Creator<Footer> {
                override fun createFromParcel(parcel: Parcel): Footer = Footer(
                    text = parcel.readString()!!,
                    documents = buildList {
                        // Reads the document count, then calls Document.CREATOR that many times; a
                        // count of 0 yields an empty list.
                        repeat(parcel.readInt()) {
                            add(Document.CREATOR.createFromParcel(parcel))
                        }
                    }
                )

                override fun newArray(size: Int): Array<Footer?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(text)
                // Writes the count before the documents so the reader's repeat loop consumes the
                // right number of entries.
                dest.writeInt(documents.size)
                for (document in documents) {
                    document.writeToParcel(dest, flags)
                }
            }
        }

        /**
         * A document reference made of three required strings, written in the order id, title,
         * url.
         */
        data class Document(
            val id: String,
            val title: String,
            val url: String
        ) : Parcelable {

            companion object CREATOR : Parcelable.Creator<Document> {
                override fun createFromParcel(parcel: Parcel): Document = Document(
                    id = parcel.readString()!!,
                    title = parcel.readString()!!,
                    url = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Document?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(title)
                dest.writeString(url)
            }
        }


        /**
         * The Explainer's fields are read in the same order writeToParcel writes them.
         */
        companion object CREATOR : Parcelable.Creator<Explainer> {
            /**
             * Reads title, the nullable headerImage, a step count with that many steps, a footer
             * flag with an optional footer, and then the button. For example, two steps and no
             * footer reads title, image, 2, step, step, 0, button.
             */
            override fun createFromParcel(parcel: Parcel): Explainer = Explainer(
                title = parcel.readString()!!,
                headerImage = parcel.readString(),
                steps = buildList {
                    repeat(parcel.readInt()) {
                        add(Step.CREATOR.createFromParcel(parcel))
                    }
                },
                footer = with(parcel.readInt()) {
                    if (this == 0) null else Footer.CREATOR.createFromParcel(parcel)
                },
                button = AttributeActionButton.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Explainer?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(headerImage)
            dest.writeInt(steps.size)
            for (step in steps) {
                step.writeToParcel(dest, flags)
            }
            // Writes the flag before the footer so the reader knows whether Footer fields follow.
            if (footer != null) {
                dest.writeInt(1)
                footer.writeToParcel(dest, flags)
            } else {
                dest.writeInt(0)
            }
            // The button is non-nullable, so it is written last with no presence flag; the reader
            // always parses one.
            button.writeToParcel(dest, flags)
        }
    }

    /**
     * Carries one token string, written and read as the only value in the parcel.
     */
    data class PinResetRequired(val token: String) : AttributeAction() {
        companion object CREATOR : Parcelable.Creator<PinResetRequired> {
            override fun createFromParcel(parcel: Parcel): PinResetRequired = PinResetRequired(parcel.readString()!!)
            override fun newArray(size: Int): Array<PinResetRequired?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(token)
    }

    /**
     * Carries the id of the order to delete as its single string.
     */
    data class DeleteOrder(val id: String) : AttributeAction() {
        companion object CREATOR : Parcelable.Creator<DeleteOrder> {
            override fun createFromParcel(parcel: Parcel): DeleteOrder = DeleteOrder(parcel.readString()!!)
            override fun newArray(size: Int): Array<DeleteOrder?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(id)
    }

    /**
     * Same single-id form as DeleteOrder, for a savings plan id; the two differ only by class and
     * CREATOR.
     */
    data class DeleteSavingsPlan(val id: String) : AttributeAction() {
        companion object CREATOR : Parcelable.Creator<DeleteSavingsPlan> {
            override fun createFromParcel(parcel: Parcel): DeleteSavingsPlan = DeleteSavingsPlan(parcel.readString()!!)
            override fun newArray(size: Int): Array<DeleteSavingsPlan?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(id)
    }

}
