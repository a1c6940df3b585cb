package de.lanrovo.kyc.fourthline.v2.impl.presentation.selfie

import android.Manifest
import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.coreandroid.extensions.permissionGranted
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext

/**
 * Takes the customer's selfie in [FourthlineSelfieActivity] (asking for the camera first where it is not granted),
 * the first one or, with [recapture], a new one that the QES asks for; the scan keeps it for the upload. With the
 * selfie taken the flow goes on ([nextAction]), without it goes back ([backAction]).
 */
class SelfieNode(
    context: NodeContext,
    recapture: Boolean,
    private val nextAction: () -> Unit,
    private val backAction: () -> Unit,
) : Node(context) {

    private val selfie = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) nextAction() else backAction()
    }

    override fun onCreate() {
        super.onCreate()
        if (nodeContext.savedState == null) {
            val activity = interop.activity
            selfie.launch(FourthlineSelfieActivity.intent(activity, !activity.permissionGranted(Manifest.permission.CAMERA)))
        }
    }

    @Composable
    override fun View(modifier: Modifier) = FeatureLoading(modifier)
}
