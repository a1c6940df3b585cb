/*
 * Stand-in for the package that the kotlin-android-extensions plugin generated from layout/fragment_waitinglist_email.xml (the
 * plugin is gone from Kotlin 2): each view of the layout that has an id, found by that id in the Activity's or Fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_waitinglist_email

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.views.HeaderDescriptionView
import de.lanrovo.coreandroid.ui.widget.TRFabButton
import de.lanrovo.ui.TRAppBarProgress

/**
 * The getter performs a new findViewById on each read and stores nothing. The !! throws
 * NullPointerException when the activity's current content has no view with this id.
 */
val Activity.app_bar: TRAppBarProgress get() = findViewById<TRAppBarProgress>(R.id.app_bar)!!
/**
 * requireView() throws IllegalStateException outside the span from onCreateView to onDestroyView.
 * The lookup covers only this fragment's view.
 */
val Fragment.app_bar: TRAppBarProgress get() = requireView().findViewById<TRAppBarProgress>(R.id.app_bar)!!
val Activity.textHeader: HeaderDescriptionView get() = findViewById<HeaderDescriptionView>(R.id.textHeader)!!
val Fragment.textHeader: HeaderDescriptionView get() = requireView().findViewById<HeaderDescriptionView>(R.id.textHeader)!!
/**
 * The value is cast to EditText on return, so another view class under this id fails with
 * ClassCastException. Because nothing is cached, each read yields whatever view currently holds
 * the id.
 */
val Activity.inputEmail: EditText get() = findViewById<EditText>(R.id.inputEmail)!!
val Fragment.inputEmail: EditText get() = requireView().findViewById<EditText>(R.id.inputEmail)!!
val Activity.textErrorMessage: TextView get() = findViewById<TextView>(R.id.textErrorMessage)!!
val Fragment.textErrorMessage: TextView get() = requireView().findViewById<TextView>(R.id.textErrorMessage)!!
val Activity.textAgb: TextView get() = findViewById<TextView>(R.id.textAgb)!!
val Fragment.textAgb: TextView get() = requireView().findViewById<TextView>(R.id.textAgb)!!
val Activity.buttonGoogleLogin: Button get() = findViewById<Button>(R.id.buttonGoogleLogin)!!
val Fragment.buttonGoogleLogin: Button get() = requireView().findViewById<Button>(R.id.buttonGoogleLogin)!!
val Activity.fabSubmit: TRFabButton get() = findViewById<TRFabButton>(R.id.fabSubmit)!!
val Fragment.fabSubmit: TRFabButton get() = requireView().findViewById<TRFabButton>(R.id.fabSubmit)!!
