/*
 * @Keep stops code shrinking from removing or renaming this holder.
 */
package de.lanrovo.kyc.webid.di

import androidx.annotation.Keep

import de.evvono.mobile_app.sdk.IWebIdMobileAppSdk

@Keep
class WebIdSdkWrapper(val sdk: IWebIdMobileAppSdk)
