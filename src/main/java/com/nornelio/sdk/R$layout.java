/*
 * Layout ids. The video call activity inflates activity_video_call.
 */
package com.nornelio.sdk;

public final class R$layout {
    public static final int activity_audio_call = 2131558428;
    public static final int activity_video_call = 2131558452;
}
