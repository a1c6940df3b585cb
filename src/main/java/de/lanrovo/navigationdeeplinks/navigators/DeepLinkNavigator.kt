package de.lanrovo.navigationdeeplinks.navigators

import javax.inject.Inject

/**
 * Smallest form for the main screen's graph (issue 9); the deep links' part writes its navigation.
 */
class DeepLinkNavigator @Inject constructor()
