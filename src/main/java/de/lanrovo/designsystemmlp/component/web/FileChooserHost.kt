package de.lanrovo.designsystemmlp.component.web

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResultLauncher

/**
 * An activity that can run a web page's file chooser: a web view keeps the page's callback here
 * and starts the chooser intent through the launcher, whose result goes back to the callback.
 */
interface FileChooserHost {
    var fileChooserValueCallback: ValueCallback<Array<Uri?>?>?

    val fileChooserResultLauncher: ActivityResultLauncher<Intent>
}
