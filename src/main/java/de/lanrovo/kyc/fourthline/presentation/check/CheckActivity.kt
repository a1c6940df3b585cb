package de.lanrovo.kyc.fourthline.presentation.check

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import de.lanrovo.coreandroid.base.BaseActivity
import de.lanrovo.kyc.fourthline.R

internal class CheckActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName: String = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on first creation; on recreation the restored fragment in frameFragment is
        // kept, otherwise a new CheckFragment tagged "root_fragment" is added.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.frameFragment, CheckFragment.newInstance(), "root_fragment")
                commit()
            }
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, CheckActivity::class.java))
        }
    }
}
