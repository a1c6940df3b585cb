package de.lanrovo.profile.personaldata.phone.navigation.args

/**
 * How the phone number change was authorised: with the PIN on this device, or with a PUK letter.
 */
enum class AuthType {
    PIN,
    PUK,
}
