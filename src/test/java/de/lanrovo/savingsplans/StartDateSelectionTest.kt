/*
 * Gives StartDateSelectionController two start dates and waits until its adapter holds the built
 * models. It then lays the rows out in a real RecyclerView and clicks the second date's row,
 * expecting exactly that date to reach the listener.
 */
package de.lanrovo.savingsplans

import android.app.Application
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import de.lanrovo.app.R
import de.lanrovo.common.feature.savingsplan.api.SavingPlan
import de.lanrovo.savingsplans.presentation.startdate.StartDateViewState
import de.lanrovo.savingsplans.ui.fragments.startdate.StartDateSelectionController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Savings plan start date: the controller lists one radio row per offered date with a divider between rows, and a
 * tap on a row hands that row's date on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartDateSelectionTest {

    @Test
    fun tappingARowPicksItsStartDate() {
        val first = SavingPlan.StartDate(SavingPlan.StartDateType.DAY_OF_MONTH, 1, null)
        val second = SavingPlan.StartDate(SavingPlan.StartDateType.DAY_OF_MONTH, 15, null)
        // Collects every date the listener receives, so the final assertion also catches extra or
        // repeated calls.
        val picked = mutableListOf<SavingPlan.StartDate>()
        val controller = StartDateSelectionController()
        controller.startDateOnClickListener = { picked += it }
        controller.startDates = listOf(
            StartDateViewState(first, "1st of the month", "Next on 1 Jan", false),
            StartDateViewState(second, "15th of the month", "Next on 15 Jan", false)
        )

        // The controller builds its models on Epoxy's background thread and hands them to the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        // Two dates give three items: a row, a divider and a row. Idling the main looper lets the
        // posted models land. After ten seconds the loop gives up and the assertion below fails.
        while (controller.adapter.itemCount < 3 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(3, controller.adapter.itemCount)

        // The rows are inflated in the app's theme, so themed attributes in their layouts resolve
        // as they would in the app.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_LanroVo)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = controller.adapter
            // Measuring and laying out at 1080 by 1920 makes the RecyclerView create child views.
            // Without layout there would be no child to click.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // Child 2 is the second date's row, after the first row and the divider.
        list.getChildAt(2).performClick()

        assertEquals(listOf(second), picked)
    }
}
