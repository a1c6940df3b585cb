/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/registration_progress_row.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the view it is read on.
 */
package kotlinx.android.synthetic.main.registration_progress_row.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.lanrovo.app.R

val View.wrapperProgressRow: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.wrapperProgressRow)!!
val View.viewProgressWrapper: LinearLayout get() = findViewById<LinearLayout>(R.id.viewProgressWrapper)!!
val View.iconProgressStepCheck: ImageView get() = findViewById<ImageView>(R.id.iconProgressStepCheck)!!
val View.textProgressStep: TextView get() = findViewById<TextView>(R.id.textProgressStep)!!
val View.viewProgressRowHorizBorder: View get() = findViewById<View>(R.id.viewProgressRowHorizBorder)!!
