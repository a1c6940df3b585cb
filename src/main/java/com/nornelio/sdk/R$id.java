/*
 * Integer view ids for the video call screen, looked up with findViewById to reach its header,
 * footer, buttons and renderers.
 */
package com.nornelio.sdk;

public final class R$id {
    public static final int closeButton = 2131362031;
    public static final int disableTorchButton = 2131362126;
    public static final int enableTorchButton = 2131362197;
    public static final int footer = 2131362233;
    public static final int footerText = 2131362234;
    public static final int header = 2131362273;
    public static final int headerText = 2131362274;
    public static final int localVideo = 2131362421;
    public static final int remoteVideo = 2131362573;
    public static final int root_view = 2131362580;
    public static final int toggleCameraButton = 2131362986;
    public static final int toggleFullscreenButton = 2131362987;
}
