package de.lanrovo.customersupport.navigation

/**
 * What a chat opens with: a chat target of customer support or a destination of another feature
 * that hands its own data to the chat.
 */
interface ChatDestination
