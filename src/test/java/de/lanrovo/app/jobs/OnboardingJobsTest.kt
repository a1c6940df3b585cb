package de.lanrovo.app.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import de.lanrovo.app.R
import de.lanrovo.host.AppHost
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.mainscreen.presentation.rootnode.FlowNodeFactory
import de.lanrovo.mainscreen.presentation.rootnode.NextGenFlowNode.NextGenFlowTarget
import de.lanrovo.mainscreen.presentation.rootnode.NextGenModalTarget
import de.lanrovo.mainscreen.presentation.rootnode.NextGenRootNode
import de.lanrovo.onboarding.v2.publicapi.OnboardingArgs
import de.lanrovo.onboarding.v2.publicapi.phonenumber.PhoneNumberArgs
import de.lanrovo.onboarding.v2.impl.address.OnboardingAddressNode
import de.lanrovo.onboarding.v2.impl.birthplace.presentation.BirthplaceNode
import de.lanrovo.onboarding.v2.impl.countryresidence.presentation.CountryResidenceArgs
import de.lanrovo.onboarding.v2.impl.countryresidence.presentation.ui.CountryResidenceNode
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.CustomerDocumentUploadParentNode
import de.lanrovo.onboarding.v2.impl.documentverification.presentation.singleupload.SingleUploadParentNode
import de.lanrovo.onboarding.v2.impl.domain.question.model.OnboardingQuestion
import de.lanrovo.onboarding.v2.impl.domain.question.model.OnboardingQuestionAnswer
import de.lanrovo.onboarding.v2.impl.experience.presentation.ExperienceLevelNode
import de.lanrovo.onboarding.v2.impl.question.navigation.QuestionFlowNodeRoot
import de.lanrovo.onboarding.v2.impl.question.navigation.data.QuestionFlowArgs
import de.lanrovo.onboarding.v2.impl.taxresidency.navigation.TaxResidencyFlowNode
import de.lanrovo.testing.NodeScreens
import de.lanrovo.testing.NodeScreens.click
import de.lanrovo.testing.NodeScreens.enter
import de.lanrovo.testing.NodeScreens.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The newer onboarding's steps on the app's graph against the backend stand-in, each screen (node) in a host of its
 * own as the onboarding's modal would show it: the intro of the signed-out app (in the main screen's root), the country
 * of residence before the account has a session; once it has one, the address by hand and from the search, the
 * birthplace by hand and from the city search, a tax residency with its tax ID (none in the USA) and the tax ID of one
 * on the list, a proof of address (another one after the wrong one is removed), both sides of a residence permit or
 * its sticker in the passport, the answers to the onboarding's questions and the experience with each asset class.
 */
@RunWith(AppHost::class)
class OnboardingJobsTest : NodeScreenJobs() {

    /** Opens the search that [button] names, looks for [query], picks [result] and waits until [country] shows without the search. */
    private fun Activity.pickFromSearch(button: String, query: String, result: String, country: String) {
        // The button may not be composed yet when the node has just opened, so the click waits for
        // its label first.
        waitFor(button)
        click(button)
        // The search's hint text is the sign that the search has opened and will take the typed
        // query.
        waitFor(app.getString(R.string.address_search_hint))
        enter(query)
        waitFor(result)
        click(result)
        // Both conditions are needed: the country name shows that the pick reached the form, and
        // the hint going away shows that the search has closed, so the next click acts on the form
        // rather than the search.
        NodeScreens.until(this) { country in texts() && app.getString(R.string.address_search_hint) !in texts() }
    }

    /** Adds a photo [name] of the gallery through the file picker of the upload screen on top. */
    private fun Activity.addPhoto(name: String) {
        // The add-file label is waited for because the upload screen on top may still be composing
        // after the previous step.
        waitFor(app.getString(R.string.onboarding_upload_add_file))
        click(app.getString(R.string.onboarding_upload_add_file))
        waitFor(app.getString(R.string.file_picker_image))
        click(app.getString(R.string.file_picker_image))
        // Robolectric's shadow records the intent that the file picker started for a result;
        // reading the next one takes it off the queue, so each pick reads it exactly once.
        val pick = shadowOf(this).nextStartedActivityForResult.intent
        val photo = Uri.parse("content://de.lanrovo.gallery/$name.jpg")
        shadowOf(contentResolver).registerInputStream(photo, ByteArray(2048) { it.toByte() }.inputStream())
        // Hands the picker's request back with RESULT_OK and the photo's URI as data, as a gallery
        // pick would.
        shadowOf(this).receiveResult(pick, Activity.RESULT_OK, Intent().setData(photo))
        // This helper takes the add-file label going away as the sign that the photo is attached.
        NodeScreens.until(this) { app.getString(R.string.onboarding_upload_add_file) !in texts() }
    }

    /** Picks [country] in the country search that the row named [row] opens, and waits until the search has gone. */
    private fun Activity.pickCountry(row: String, country: String) {
        // The row shows the current country or its label, and tapping it opens the country search.
        click(row)
        waitFor(country)
        click(country)
        // The country name alone may already show in the search list, so the search title must
        // also be gone before the pick counts as done.
        NodeScreens.until(this) { country in texts() && app.getString(R.string.country_search_title) !in texts() }
    }

    @Test
    fun theSignedOutCustomerChoosesToLogInOrToOpenAnAccount() {
        // The main screen's root as NextGenActivity makes it for a signed-out app (InitialTargetResolver: the intro).
        lateinit var root: NextGenRootNode
        // The factory's result is cast and kept so that the test can read the root's navigation
        // stack; the cast throws if the Intro target yields another kind of node.
        val screen = open { (FlowNodeFactory(it, NextGenFlowTarget.Intro) as NextGenRootNode).also { node -> root = node } }
        // Builds the modal target that each intro button is expected to push, differing only in
        // the phone-number flow.
        fun phoneNumberScreen(flow: PhoneNumberArgs.Flow) = NextGenModalTarget.Onboarding(OnboardingArgs.PhoneNumberScreen(PhoneNumberArgs(flow)))
        screen.waitFor(app.getString(R.string.onboarding_intro_login))
        screen.click(app.getString(R.string.onboarding_intro_login))
        // The last entry of the root's stack is the newest target, so after the login tap it must
        // be the phone-number screen in its Login flow.
        assertEquals(phoneNumberScreen(PhoneNumberArgs.Flow.Login), root.stack.state.value!!.last().key.target)
        (screen as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // settle lets the back navigation finish before the click looks for the create-account
        // text.
        NodeScreens.settle()
        screen.click(app.getString(R.string.onboarding_intro_create_account))
        // The account-creation tap pushes its own target, which is now the last entry on the
        // stack.
        assertEquals(phoneNumberScreen(PhoneNumberArgs.Flow.AccountCreation), root.stack.state.value!!.last().key.target)
    }

    @Test
    fun aNewCustomerPicksTheCountryTheyLiveInAndLearnsTheAccountsOpenThere() {
        val registration = synchronized(standIn.bank) { standIn.bank.createRegistration("+43660" + (1_000_000..9_999_999).random(), "host", "AT") }
        var accountTypes: List<String>? = null
        // accountTypes stays null until the node calls next with the types the backend allows, so
        // it also serves as the flag that marks completion.
        val screen = open { CountryResidenceNode(it, CountryResidenceArgs(registration.id), next = { types -> accountTypes = types }, back = {}) }
        screen.waitFor(app.getString(R.string.address_country))
        // The country row is named by the same address-country string that the address and
        // birthplace screens use.
        screen.pickCountry(app.getString(R.string.address_country), "Austria")
        screen.click(app.getString(R.string.feature_continue))
        NodeScreens.until(screen) { accountTypes != null }
        assertEquals(listOf("PRIVATE"), accountTypes)
    }

    @Test
    fun theCustomerGivesTheExperienceWithFundsSharesAndDerivatives() {
        customer.logIn()
        var done = false
        val screen = open { ExperienceLevelNode(it, onCompleteExperience = { done = true }, back = {}) }
        // The three asset questions share the same level labels, so each level is clicked only
        // after its asset's label shows. In this way each click lands on the question for that
        // asset.
        screen.waitFor(app.getString(R.string.onboarding_experience_funds))
        screen.click(app.getString(R.string.onboarding_experience_novice))
        screen.waitFor(app.getString(R.string.onboarding_experience_stocks))
        screen.click(app.getString(R.string.onboarding_experience_intermediate))
        screen.waitFor(app.getString(R.string.onboarding_experience_derivatives))
        screen.click(app.getString(R.string.onboarding_experience_expert))
        NodeScreens.until(screen) { done }
        assertEquals(mapOf("fund" to "NOVICE", "stock" to "INTERMEDIATE", "derivative" to "EXPERT"),
            synchronized(standIn.bank) { customer.account.experience.toMap() })
    }

    @Test
    fun theCustomerEntersTheAddressByHand() {
        customer.logIn()
        var sent = false
        val screen = open { OnboardingAddressNode(it, next = { sent = true }, back = {}) }
        screen.waitFor(app.getString(R.string.address_street))
        // The four values typed here come back, in this order, as street, house number, zip and
        // city in the assertion below.
        screen.enter("Lindenallee", "12", "50968", "Köln")
        screen.pickCountry(app.getString(R.string.address_country), "Germany")
        screen.click(app.getString(R.string.feature_continue))
        NodeScreens.until(screen) { sent }
        synchronized(standIn.bank) {
            // The country was picked by its name, Germany, but the account stores its two-letter
            // code.
            with(customer.account) { assertEquals(listOf("Lindenallee", "12", "50968", "Köln", "DE"), listOf(street, houseNo, zip, city, country)) }
        }
    }

    @Test
    fun theCustomerPicksTheAddressFromTheSearch() {
        customer.logIn()
        var sent = false
        val screen = open { OnboardingAddressNode(it, next = { sent = true }, back = {}) }
        // The query is the full result text, which is then clicked as it stands. Austria must show
        // in the form once the search has closed.
        screen.pickFromSearch(app.getString(R.string.address_search), "Ringstraße 1, 1010 Wien, Austria", "Ringstraße 1, 1010 Wien, Austria", "Austria")
        screen.click(app.getString(R.string.feature_continue))
        NodeScreens.until(screen) { sent }
        synchronized(standIn.bank) {
            // The single search result is split into street, house number, zip, city and country
            // code on the account.
            with(customer.account) { assertEquals(listOf("Ringstraße", "1", "1010", "Wien", "AT"), listOf(street, houseNo, zip, city, country)) }
        }
    }

    @Test
    fun theCustomerEntersTheBirthplaceByHand() {
        customer.logIn()
        var sent = false
        val screen = open { BirthplaceNode(it, next = { sent = true }, back = {}) }
        screen.waitFor(app.getString(R.string.onboarding_birthplace_city))
        // Only one text field is filled here: the city. The country comes from the picker.
        screen.enter("Graz")
        screen.pickCountry(app.getString(R.string.address_country), "Austria")
        screen.click(app.getString(R.string.feature_continue))
        NodeScreens.until(screen) { sent }
        // The birthplace and its country are checked together as a pair of the city name and the
        // two-letter code.
        assertEquals("Graz" to "AT", synchronized(standIn.bank) { customer.account.birthplace to customer.account.birthcountry })
    }

    @Test
    fun theCustomerPicksTheBirthplaceFromTheCitySearch() {
        customer.logIn()
        var sent = false
        val screen = open { BirthplaceNode(it, next = { sent = true }, back = {}) }
        // The query is a prefix ("Mad"), so the city search must complete it to Madrid, and the
        // form then shows Spain as its country.
        screen.pickFromSearch(app.getString(R.string.onboarding_birthplace_search_city), "Mad", "Madrid", "Spain")
        screen.click(app.getString(R.string.feature_continue))
        NodeScreens.until(screen) { sent }
        assertEquals("Madrid" to "ES", synchronized(standIn.bank) { customer.account.birthplace to customer.account.birthcountry })
    }

    @Test
    fun theCustomerAddsATaxResidencyWithItsTaxIdAndGoesOn() {
        customer.logIn()
        var done = false
        val screen = open { TaxResidencyFlowNode(it, onComplete = { done = true }, back = {}) }
        screen.waitFor(app.getString(R.string.onboarding_tax_residencies_add))
        // Add opens the list of countries, from which Austria is picked.
        screen.click(app.getString(R.string.onboarding_tax_residencies_add))
        screen.waitFor("Austria")
        screen.click("Austria")
        screen.waitFor(app.getString(R.string.tax_tin))
        screen.enter("123456789")
        // The first Continue saves the tax ID; the residency list then shows it, which the next
        // wait checks before the second Continue ends the flow.
        screen.click(app.getString(R.string.feature_continue))
        screen.waitFor("123456789")
        screen.click(app.getString(R.string.feature_continue))
        NodeScreens.until(screen) { done }
        // Residencies are keyed by two-letter country code, and each maps to its tax ID.
        assertEquals("123456789", synchronized(standIn.bank) { customer.account.taxResidencies["AT"] })
    }

    @Test
    fun theCustomerGivesTheTaxIdOfTheResidencyOnTheListAndGoesOn() {
        // Germany is seeded with a null tax ID, so the flow starts with it listed but lacking an
        // ID.
        synchronized(standIn.bank) { customer.account.taxResidencies["DE"] = null }
        customer.logIn()
        var done = false
        val screen = open { TaxResidencyFlowNode(it, onComplete = { done = true }, back = {}) }
        screen.waitFor("Germany")
        screen.click("Germany")
        screen.waitFor(app.getString(R.string.tax_tin))
        screen.enter("12345678901")
        screen.click(app.getString(R.string.feature_continue))
        NodeScreens.until(screen) { done }
        // The map must hold only the seeded country, now with the ID, so no second residency was
        // added.
        assertEquals(mapOf("DE" to "12345678901"), synchronized(standIn.bank) { customer.account.taxResidencies.toMap() })
    }

    @Test
    fun aTaxResidencyInTheUsaIsNotAddedAndTheCustomerLearnsWhy() {
        customer.logIn()
        val screen = open { TaxResidencyFlowNode(it, onComplete = {}, back = {}) }
        screen.waitFor(app.getString(R.string.onboarding_tax_residencies_add))
        screen.click(app.getString(R.string.onboarding_tax_residencies_add))
        screen.waitFor("United States")
        screen.click("United States")
        // Picking the USA shows the FATCA message instead of asking for a tax ID.
        screen.waitFor(app.getString(R.string.onboarding_tax_residencies_fatca))
        // The message alone is not enough; the account must also hold no residency at all.
        assertTrue(synchronized(standIn.bank) { customer.account.taxResidencies.isEmpty() })
    }

    @Test
    fun theCustomerUploadsAUtilityBillAsProofOfAddress() {
        customer.logIn()
        var done = false
        val screen = open {
            // The single-upload target starting at the document types lets the customer choose
            // which proof of address to send.
            CustomerDocumentUploadParentNode(it, CustomerDocumentUploadParentNode.Target.SingleUpload(SingleUploadParentNode.Target.DocumentTypes), next = { done = true })
        }
        screen.waitFor("Utility bill")
        screen.click("Utility bill")
        screen.addPhoto("bill")
        screen.click(app.getString(R.string.feature_continue))
        NodeScreens.until(screen) { done }
        val document = synchronized(standIn.bank) { customer.account.documents.last() }
        assertEquals("utilityBill", document.description)
        assertTrue(standIn.log.lines.contains("document ${document.id} of ${customer.phone} uploaded (2048 bytes)"))
    }

    @Test
    fun theCustomerRemovesTheWrongDocumentAndUploadsABankStatementInstead() {
        customer.logIn()
        // The logged-in account may already hold documents, so only those added after this count
        // are checked.
        val before = synchronized(standIn.bank) { customer.account.documents.size }
        var done = false
        val screen = open {
            CustomerDocumentUploadParentNode(it, CustomerDocumentUploadParentNode.Target.SingleUpload(SingleUploadParentNode.Target.DocumentTypes), next = { done = true })
        }
        screen.waitFor("Utility bill")
        screen.click("Utility bill")
        screen.addPhoto("bill")
        // Remove takes the attached bill off before any Continue, so the document types show
        // again.
        screen.click(app.getString(R.string.document_upload_remove))
        screen.waitFor("Bank statement")
        screen.click("Bank statement")
        screen.addPhoto("statement")
        screen.click(app.getString(R.string.feature_continue))
        NodeScreens.until(screen) { done }
        // Only the bank statement is new on the account, so the removed bill was never kept.
        assertEquals(listOf("bankStatement"), synchronized(standIn.bank) { customer.account.documents.drop(before).map { it.description } })
    }

    @Test
    fun theCustomerUploadsBothSidesOfTheResidencePermitCard() {
        customer.logIn()
        var done = false
        // The residence-permit target first asks whether the permit is a card or a sticker in the
        // passport.
        val screen = open { CustomerDocumentUploadParentNode(it, CustomerDocumentUploadParentNode.Target.ResidencePermit, next = { done = true }) }
        screen.waitFor(app.getString(R.string.onboarding_residence_permit_card))
        screen.click(app.getString(R.string.onboarding_residence_permit_card))
        screen.addPhoto("front")
        screen.click(app.getString(R.string.feature_continue))
        // After the card's front, the screen asks for the back side; the two pages give two
        // documents.
        screen.waitFor(app.getString(R.string.onboarding_residence_permit_back))
        screen.addPhoto("back")
        screen.click(app.getString(R.string.feature_continue))
        NodeScreens.until(screen) { done }
        // The last two documents are both described as RESIDENCE_PERMIT, one for each side.
        assertEquals(listOf("RESIDENCE_PERMIT", "RESIDENCE_PERMIT"), synchronized(standIn.bank) { customer.account.documents.takeLast(2).map { it.description } })
    }

    @Test
    fun theCustomerUploadsTheResidencePermitStickerInThePassport() {
        customer.logIn()
        val before = synchronized(standIn.bank) { customer.account.documents.size }
        var done = false
        val screen = open { CustomerDocumentUploadParentNode(it, CustomerDocumentUploadParentNode.Target.ResidencePermit, next = { done = true }) }
        screen.waitFor(app.getString(R.string.onboarding_residence_permit_sticker))
        screen.click(app.getString(R.string.onboarding_residence_permit_sticker))
        screen.addPhoto("sticker")
        screen.click(app.getString(R.string.feature_continue))
        NodeScreens.until(screen) { done }
        // The sticker path stores exactly one new document, unlike the card's two.
        assertEquals(listOf("RESIDENCE_PERMIT"), synchronized(standIn.bank) { customer.account.documents.drop(before).map { it.description } })
    }

    @Test
    fun theCustomerAnswersTheOnboardingQuestionsOneByOne() {
        customer.logIn()
        // The local builder gives a question with a null third argument, and its answers come from
        // pairs of answer id and shown text.
        fun question(id: String, title: String, vararg answers: Pair<String, String>) =
            OnboardingQuestion(id, title, null, answers.map { (answer, text) -> OnboardingQuestionAnswer(answer, text) })
        val work = question("employment", "What do you do for a living?", "employed" to "Employed", "self_employed" to "Self-employed")
        val income = question("income", "How much do you earn a year?", "up_to_50k" to "Up to 50,000 €", "over_50k" to "Over 50,000 €")
        var answered = false
        // The flow gets both questions and the one to start with; it moves on to the income
        // question by itself once the first is answered.
        val screen = open { QuestionFlowNodeRoot(it, QuestionFlowArgs(listOf(work, income), work), next = { answered = true }, back = {}) }
        screen.waitFor(work.title)
        // Answers are clicked by their shown text, but the account stores their ids.
        screen.click("Self-employed")
        screen.waitFor(income.title)
        screen.click("Over 50,000 €")
        NodeScreens.until(screen) { answered }
        assertEquals(mapOf("employment" to "self_employed", "income" to "over_50k"), synchronized(standIn.bank) { customer.account.questionAnswers.toMap() })
    }
}
