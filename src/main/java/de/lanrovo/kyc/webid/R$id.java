/*
 * Int ids for the views in this module's layouts: buttons, text views, a pin entry, a progress
 * bar, local and remote video surfaces, and wrapper containers. Each is a static final int set
 * from a constant expression, so Java copies the value into every class that reads it; a changed
 * id only takes effect in code compiled again against this class.
 */
package de.lanrovo.kyc.webid;

public final class R$id {
  public static final int app_bar = 2131361880;

  public static final int buttonCamera = 2131361946;

  public static final int buttonCancel = 2131361947;

  public static final int buttonCancelProcess = 2131361948;

  public static final int buttonEnterTan = 2131361952;

  public static final int buttonTorch = 2131361988;

  public static final int frameFragment = 2131362241;

  public static final int pinCodeView = 2131362527;

  public static final int progressbarBar = 2131362543;

  public static final int submitButton = 2131362677;

  public static final int surfaceLocalVideo = 2131362680;

  public static final int surfaceRemoteVideo = 2131362681;

  public static final int textContractId = 2131362785;

  public static final int textDescription = 2131362801;

  public static final int textDescriptionQueue = 2131362802;

  public static final int textErrorMessage = 2131362815;

  public static final int textHeader = 2131362835;

  public static final int textInfo = 2131362846;

  public static final int textQueueNumber = 2131362897;

  public static final int wrapperContractId = 2131363051;

  public static final int wrapperQueue = 2131363085;

  public static final int wrapperRemoteVideo = 2131363087;
}
