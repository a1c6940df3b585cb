package de.lanrovo.navigationdeeplinks

/** The deep link graph under the name that the flows' events use. */
typealias DeepLink = de.lanrovo.navigationdeeplinks.graph.DeepLink
