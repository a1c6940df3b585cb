package de.lanrovo.kyc.fourthline.v2.publicapi

import de.lanrovo.kyc.fourthline.domain.FourthlineLocation

/** The phone's position (longitude and latitude) that the location repository emits. */
public typealias TradeDirection = FourthlineLocation
