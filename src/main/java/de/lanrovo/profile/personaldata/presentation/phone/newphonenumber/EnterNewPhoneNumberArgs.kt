/*
 * Parcelable arguments bundling a mobile-number change flow, a region and a phone number string;
 * @Parcelize generates the parceling code.
 */
package de.lanrovo.profile.personaldata.presentation.phone.newphonenumber

import android.os.Parcelable

import de.lanrovo.common.feature.models.Region
import de.lanrovo.profile.personaldata.data.datasource.MobileNumberChangeFlow

import kotlinx.parcelize.Parcelize

@Parcelize
data class EnterNewPhoneNumberArgs(
    val flow: MobileNumberChangeFlow,
    val region: Region,
    val phoneNumber: String
) : Parcelable
