/*
 * An edit text that keeps the cursor pinned at the end of its text, overriding any selection that
 * starts or ends elsewhere.
 */
package info.cd120.mobilenurse.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CodeDialogInput extends AppCompatEditText {
    public CodeDialogInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text=getText();
        if(text!=null){
            // setSelection calls back here with both ends at the length, and that call then
            // reaches super.
            if(selStart!=text.length()||selEnd!=text.length()){
                setSelection(text.length(),text.length());
                return;
            }
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
