package info.cd120.mobilenurse.ui.agreement;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.ui.GeneralWebActivity;

/** The service-code dialog: one digit per cell, the code handed on only when six are typed. */
@RunWith(RobolectricTestRunner.class)
public class CodeInputDialogTest {

    @Test
    public void handsOnCodeOnlyAtSixDigits() {
        GeneralWebActivity activity = Robolectric.buildActivity(GeneralWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralWebActivity.class)
                        .putExtra("url", "https://static.example/blank.html")).setup().get();
        List<String> events = new ArrayList<>();
        CodeInputDialog dialog = new CodeInputDialog(activity);
        dialog.setListener(new CodeInputDialog.CodeInputListener() {
            @Override
            public void onScanClicked() {
                events.add("scan");
            }

            @Override
            public void onCodeEntered(String code) {
                events.add(code);
            }
        });
        dialog.show();
        Editable input = ((EditText) dialog.findViewById(R.id.input)).getText();

        input.append("12345");
        assertEquals("12345 ", cells(dialog));
        assertEquals(List.of(), events);

        input.append("6");
        input.append("7");
        assertEquals("123456", cells(dialog));
        assertEquals(List.of("123456"), events);

        // Correcting the last digit hands on the new code; five digits hand on nothing.
        input.delete(5, 6);
        assertEquals("12345 ", cells(dialog));
        input.append("9");
        dialog.findViewById(R.id.scan).performClick();
        assertEquals(List.of("123456", "123459", "scan"), events);
    }

    /** The six cells' text, a blank cell as a space. */
    private static String cells(CodeInputDialog dialog) {
        LinearLayout codes = dialog.findViewById(R.id.codes);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < codes.getChildCount(); i++) {
            CharSequence cell = ((TextView) codes.getChildAt(i)).getText();
            text.append(cell.length() == 0 ? " " : cell);
        }
        return text.toString();
    }
}
