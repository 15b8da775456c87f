/*
 * Shifts each ViewPager2 page sideways against its offset and shrinks it vertically as it moves
 * away from the centre.
 */
package app.viewpager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ParallaxPageTransformer(private val translationFactor: Float) : ViewPager2.PageTransformer {

    override fun transformPage(
        view: View,
        position: Float,
    ) {
        view.translationX = - position *
            translationFactor * 0.75f // Adjust parallax effect

        // Position 1 gives 0.95; position 0 gives 1.
        val scale = 1 - abs(position) * 0.05f
        view.scaleY = scale // Slight scaling effect
    }
}
