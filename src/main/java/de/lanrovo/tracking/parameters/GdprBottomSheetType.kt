package de.lanrovo.tracking.parameters

/**
 * Which consent the GDPR bottom sheet asks for; a modal target keeps it by its constant name.
 */
enum class GdprBottomSheetType {
    TRACKING,
}
