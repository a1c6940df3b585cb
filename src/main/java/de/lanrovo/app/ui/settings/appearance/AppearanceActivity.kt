package de.lanrovo.app.ui.settings.appearance

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import de.lanrovo.app.R
import de.lanrovo.coreandroid.base.BaseActivity

/**
 * The entry point for displaying the dark mode related UI
 */
class AppearanceActivity : BaseActivity(R.layout.activity_generic_fragment) {

    override val trackingScreenName = AppearanceActivity::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, including recreation, so a restored fragment under the same tag
        // is swapped for a fresh one.
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.frameFragment,
            AppearanceFragment.newInstance(),
            "root_fragment"
        )
        fragmentTransaction.commit()
    }

    companion object {
        /**
         * Entry point for starting this [AppearanceActivity] from whatever context necessary
         *
         * @param activity any valid activity
         */
        fun start(activity: Activity) = activity.run {
            // The passed activity is the Intent context, so this screen starts from that activity.
            startActivity(Intent(this, AppearanceActivity::class.java))
        }
    }
}
