/*
 * Holds string resource ids as plain Int values, so profile flows can hand texts along without a
 * Context and turn them into text only where they are shown. Each property is read from the
 * generated R class once, when the object is first used.
 */
package de.lanrovo.profile.impl

/**
 * Texts of the profile screens that their flows pass on as resource ids.
 */
object ProfileStrings {
    val documentVerificationDismissMessage: Int = R.string.profile_impl_request_not_finished_dialog
    val uploadIdCardFrontSideTitle: Int = R.string.profile_upload_id_card_front_side_title
    val uploadIdCardBackSideTitle: Int = R.string.upload_id_card_back_side_header
    val uploadPassportTitle: Int = R.string.profile_upload_passport_title
    val uploadMarriageCertificateTitle: Int = R.string.profile_upload_marriage_certificate_title
    val uploadNameChangeCertificateTitle: Int = R.string.profile_upload_name_change_certificate_title
    val uploadNaturalisationCertificateTitle: Int = R.string.profile_upload_naturalisation_certificate_title
}
