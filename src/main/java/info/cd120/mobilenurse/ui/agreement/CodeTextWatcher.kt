/*
 * Mirrors the typed code into the dialog's row of text views, one character per view, and blanks
 * the views past the text's length. It notifies the dialog's listener once exactly six characters
 * are present.
 */
package info.cd120.mobilenurse.ui.agreement

import android.text.Editable
import android.widget.LinearLayout
import android.widget.TextView
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.common.SimpleTextWatcher

internal class CodeTextWatcher(private val dialog: CodeInputDialog) : SimpleTextWatcher() {
  override fun afterTextChanged(s: Editable) {
    var i = 0
    val len = dialog.findViewById<LinearLayout>(R.id.codes)!!.childCount
    while (i < len) {
      (dialog.findViewById<LinearLayout>(R.id.codes)!!.getChildAt(i) as TextView).text =
          if (i < s.length) s[i].toString() else ""
      i++
    }

    if (s.length == 6) {
      dialog.listener?.onCodeEntered(s.toString())
    }
  }
}
