package info.cd120.mobilenurse.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars for a 1 to 5 rating: tapping a star selects it and all before it. Taps
 * are ignored while the view is disabled (a review already given is only shown).
 */
public class StarView extends LinearLayout implements View.OnClickListener {
    private static final int COUNT = 5;
    private static final int ON = Color.parseColor("#FFB400");
    private static final int OFF = Color.parseColor("#DDDDDD");

    /** Number of selected stars, 0 to 5. */
    private int selection = COUNT;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(this);
            addView(star);
        }
        updateStars();
    }

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = Math.max(0, Math.min(COUNT, selection));
        updateStars();
    }

    @Override
    public void onClick(View v) {
        if (isEnabled()) {
            setSelection(indexOfChild(v) + 1);
        }
    }

    private void updateStars() {
        for (int i = 0; i < COUNT; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < selection ? ON : OFF);
        }
    }
}
