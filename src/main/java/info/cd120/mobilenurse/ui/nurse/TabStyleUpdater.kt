/*
 * Called with a selected page position to restyle the two tab titles and move the indicator.
 * Position 0 selects tab1, and any other value selects tab2. The selected title gets the first
 * color resource and bold, and the other title gets the second color and a normal weight. The
 * indicator's constraints are then re-anchored to the selected title's id.
 */
package info.cd120.mobilenurse.ui.nurse

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import info.cd120.mobilenurse.R

/**
 * Highlights the selected tab title and moves the indicator under it.
 */
internal class TabStyleUpdater(private val fragment: HomeFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val indicator = fragment.requireView().findViewById<ImageView>(R.id.tab_indicator)
        val params = indicator.layoutParams as ConstraintLayout.LayoutParams
        val indicatorId: Int
        // Only 0 maps to tab1, so 1, 2 or a negative position all highlight tab2.
        if (position == 0) {
            fragment.requireView().findViewById<TextView>(R.id.tab1)
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), 2131099698))
            fragment.requireView().findViewById<TextView>(R.id.tab1).typeface = Typeface.DEFAULT_BOLD
            fragment.requireView().findViewById<TextView>(R.id.tab2)
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), 2131099706))
            fragment.requireView().findViewById<TextView>(R.id.tab2).typeface = Typeface.DEFAULT
            indicatorId = R.id.tab1
        } else {
            fragment.requireView().findViewById<TextView>(R.id.tab1)
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), 2131099706))
            fragment.requireView().findViewById<TextView>(R.id.tab1).typeface = Typeface.DEFAULT
            fragment.requireView().findViewById<TextView>(R.id.tab2)
                .setTextColor(ContextCompat.getColor(fragment.requireActivity(), 2131099698))
            fragment.requireView().findViewById<TextView>(R.id.tab2).typeface = Typeface.DEFAULT_BOLD
            indicatorId = R.id.tab2
        }
        // With its top on the title's bottom and both sides on the title's sides, the indicator
        // sits centered just below the selected title.
        params.topToBottom = indicatorId
        params.leftToLeft = indicatorId
        params.rightToRight = indicatorId
        // Setting the params back on the view makes the new constraints take effect.
        fragment.requireView().findViewById<ImageView>(R.id.tab_indicator).layoutParams = params
    }
}
