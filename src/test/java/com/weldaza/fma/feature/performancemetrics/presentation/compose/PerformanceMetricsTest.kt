/*
 * Renders compose content inside a Robolectric activity and inspects its semantics tree to check
 * texts, descriptions, test tags and the back click. The helpers find the compose root under the
 * window's decor view and flatten the unmerged semantics tree in order. They then read the Text,
 * ContentDescription and TestTag properties, which the tests compare with expected resource
 * strings.
 */
package com.weldaza.fma.feature.performancemetrics.presentation.compose

import android.content.res.Resources
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.weldaza.st.judemedicalcenter35641.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PerformanceMetricsTest {

    /**
     * Searches the view tree depth first for the first view that is a compose root, giving null if
     * there is none.
     */
    private fun View.composeRoot(): ViewRootForTest? =
        this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

    /**
     * Flattens the tree in pre-order, parent before children, so list order follows the tree; the
     * tag-order check for type 0 relies on this.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Collects the Text values of the node and all its descendants; on the unmerged tree a tile's
     * two lines come from its child Text nodes.
     */
    private fun SemanticsNode.texts() = all().flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /**
     * Joins several descriptions with ", " and gives null when the node has none.
     */
    private fun SemanticsNode.description() =
        config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()

    /** All semantics nodes of [content], shown in an activity. */
    private fun show(content: @Composable () -> Unit): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        // Idling the main looper lets the pending composition and layout finish before the tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps tile children as separate nodes so texts() can read each line;
        // the !! fails the test if no compose root exists.
        return activity.window.decorView.composeRoot()!!.semanticsOwner.unmergedRootSemanticsNode.all()
    }

    /**
     * Returns the first node with the tag, or null, so assertNull can check that a tile is absent.
     */
    private fun List<SemanticsNode>.tagged(tag: String) =
        firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    @Test
    fun topBarShowsTitleAndGoesBack() {
        var backPresses = 0
        val nodes = show(ClassesActivityListScaffoldContent { backPresses++ })
        // nodes.first() is the root, so this also checks that the whole content holds exactly one
        // text.
        assertEquals(listOf("Your activity"), nodes.first().texts())
        // Looks for a clickable node whose subtree holds the "Back" description, i.e. the button
        // around the arrow, then calls its click action directly.
        val back = nodes.first { node -> node.all().any { it.description() == "Back" } && SemanticsActions.OnClick in node.config }
        back.config[SemanticsActions.OnClick].action!!()
        assertEquals(1, backPresses)
    }

    @Test
    fun tileShowsTheMetricsOfItsActivityType() {
        // For type 1, 1.8 miles shows "1.8" and picks the singular from 1; 12345 points become
        // "12.3K" and 10500.0 max watts become "10.5K".
        val cycling = show { ClassTileSummary(1.8, 500, 0, 0, 12345, 1, 150.0, 10500.0) }
        assertEquals(listOf("1.8", "Mile"), cycling.tagged("tag_miles")!!.texts())
        assertEquals("1.8 Mile", cycling.tagged("tag_miles")!!.description())
        assertEquals(listOf("150/10.5K", "Watts"), cycling.tagged("tag_watts")!!.texts())
        assertEquals("Average 150, maximum 10.5 thousand watts", cycling.tagged("tag_watts")!!.description())
        assertEquals(listOf("12.3K", "Points"), cycling.tagged("tag_points")!!.texts())
        assertEquals("12.3 thousand Points", cycling.tagged("tag_points")!!.description())
        assertNull(cycling.tagged("tag_bpm"))

        // Type 2 shows heart rate as raw numbers, and one point picks the singular label; miles
        // and watts are absent.
        val running = show { ClassTileSummary(2.0, 500, 120, 180, 1, 2, 150.0, 200.0) }
        assertEquals(listOf("120/180", "BPM"), running.tagged("tag_bpm")!!.texts())
        assertEquals("Average 120, maximum 180 beats per minute", running.tagged("tag_bpm")!!.description())
        assertEquals(listOf("1", "Point"), running.tagged("tag_points")!!.texts())
        assertNull(running.tagged("tag_miles") ?: running.tagged("tag_watts"))

        val other = show { ClassTileSummary(2.0, 500, 120, 180, 1, 0, 150.0, 200.0) }
        // Type 0 leaves only calories and points, in that order, and no other node carries a tag.
        assertEquals(listOf("tag_calories", "tag_points"), other.mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) })
    }

    @Test
    fun largeValuesReadInThousands() {
        val resources: Resources = RuntimeEnvironment.getApplication().resources
        // Checks the boundary: 9999 stays plain, and 10000 is the first value shown in thousands.
        assertEquals("9999", 9999.formatLargeInt(resources))
        assertEquals("10K", 10000.formatLargeInt(resources))
        assertEquals("12.3 thousand", 12345.formatLargeInt(resources, R.string.summary_thousands_description))
        // 3.46 is below the threshold, so it is only rounded to one decimal.
        assertEquals("3.5", 3.46.formatLargeDecimal(resources))
        assertEquals("10K", 10000.0.formatLargeDecimal(resources))
        assertEquals("12.3 thousand", 12345.0.formatLargeDecimal(resources, R.string.summary_thousands_description))
    }
}
