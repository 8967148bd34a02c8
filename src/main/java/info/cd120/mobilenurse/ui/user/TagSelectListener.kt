/*
 * Toggles a tag in a TagFlowLayout dialog. A click adds the tag's string to the host's selected
 * collection or removes it, restyles the tag to match, and then asks the host to refresh its
 * count.
 */
package info.cd120.mobilenurse.ui.user

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import info.cd120.mobilenurse.R

internal class TagSelectListener(private val host: ProfileActivity.TagSelectDialog) :
    TagFlowLayout.OnTagClickListener {
    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        // Expects each tag view to be a ViewGroup whose first child is a TextView; any other
        // layout throws ClassCastException.
        val textView = (view as ViewGroup).getChildAt(0) as TextView
        val item = host.options[position] as String
        if (host.selected.contains(item)) {
            textView.setTextColor(ContextCompat.getColor(host.profileActivity, R.color.color404040))
            textView.setBackgroundResource(R.drawable.shape_skill_bg)
            host.selected.remove(item)
        } else {
            textView.setTextColor(Color.WHITE)
            textView.setBackgroundResource(R.drawable.shape_skill_bg_checked)
            host.selected.add(item)
        }
        host.updateCount()
        // Returning true marks the click as handled.
        return true
    }
}
