/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/circle_countdown_view.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the view it is read on.
 */
package kotlinx.android.synthetic.main.circle_countdown_view.view

import android.view.View
import android.widget.TextView
import de.lanrovo.app.R
import de.lanrovo.app.ui.views.progress.CircularProgressBar

val View.textCountdown: TextView get() = findViewById<TextView>(R.id.textCountdown)!!
val View.progressBarCircle: CircularProgressBar get() = findViewById<CircularProgressBar>(R.id.progressBarCircle)!!
