/*
 * Keeps the latest result of getPersonalData in Compose state, refreshed in onResume, and builds
 * four action rows from it. Each row calls open with a PersonalData target, and the address and
 * citizenship targets carry the values their rows show. Until the first result arrives, the list
 * is empty.
 */
package de.lanrovo.profile.personaldata.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.common.feature.models.Region
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.impl.R
import de.lanrovo.profile.navigation.ProfileTargetFlow.PersonalData
import de.lanrovo.profile.personaldata.data.model.PersonalDataApiModel
import de.lanrovo.profile.personaldata.data.repository.PersonalDataRepository
import de.lanrovo.profile.personaldata.di.personalDataComponent
import javax.inject.Inject

/**
 * The personal data menu: the customer's name, address, citizenships and mobile number, read again each time it
 * shows; a tap opens the change of one.
 */
class PersonalDataMainNode(
    context: NodeContext,
    private val open: (PersonalData) -> Unit,
) : NavNode(context) {

    @Inject
    lateinit var personalDataRepository: PersonalDataRepository

    /**
     * Because this is Compose state, each assignment from the observer recomposes View.
     */
    private var personalData by mutableStateOf<PersonalDataApiModel?>(null)

    override fun onCreate() {
        // The repository must be injected before onResume reads it.
        personalDataComponent().inject(this)
        super.onCreate()
    }

    override fun onResume() {
        // The result is turned into an Observable for observe, and each emitted value replaces
        // personalData.
        observe(personalDataRepository.getPersonalData().toObservable()) { personalData = it }
    }

    @Composable
    override fun View(modifier: Modifier) {
        // Copied to a local so the null check smart-casts, since the delegated property cannot be.
        val data = personalData
        ListScreen(
            title = Text.string(R.string.profile_personal_data_title),
            items = if (data == null) emptyList() else with(data) {
                // Built once so the row text and ChangeAddress use the same address.
                val home = UserAddress(address.street, address.streetNo, address.postalCode, address.city, Region(address.countryCode))
                // Each country code becomes a Region; the same list, in the same order, is shown
                // and passed to ChangeCitizenship.
                val regions = citizenships.map(::Region)
                listOf(
                    ListItem.Action(Text.string(R.string.profile_personal_data_name, "$firstName $lastName")) { open(PersonalData.ChangeName) },
                    ListItem.Action(
                        Text.string(R.string.profile_personal_data_address, "${home.street} ${home.houseNumber}, ${home.postalCode} ${home.city}, ${home.country.countryName()}"),
                    ) { open(PersonalData.ChangeAddress(home)) },
                    ListItem.Action(Text.string(R.string.profile_personal_data_citizenship, regions.joinToString { it.countryName() })) {
                        open(PersonalData.ChangeCitizenship(regions))
                    },
                    ListItem.Action(Text.string(R.string.profile_personal_data_mobile_number, phoneNumber)) {
                        // The phone number change always starts at PinRequired.
                        open(PersonalData.ChangePhoneNumber.PinRequired)
                    },
                )
            },
            modifier = modifier,
        )
    }
}
