/*
 * Extends the platform KeyboardView so that keys whose first code is -4 (Keyboard.KEYCODE_DONE)
 * get their own background. onDraw lets the superclass paint the whole keyboard first, then paints
 * over each such key: drawKeyBackground fills the key rectangle with a drawable resource, and
 * drawKeyLabel draws the label or icon again on top of it. The stored Context is used to load that
 * drawable, and the keyboard field is read again from getKeyboard on every draw.
 */
package me.elvis.common.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.lang.reflect.Field;
import java.util.List;

import me.elvis.common.R;

public class MyKeyBoardView extends KeyboardView {
    private Context context;
    private Keyboard keyboard;

    public MyKeyBoardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    public MyKeyBoardView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.context = context;
    }

    /**
     * Loads the drawable for the given resource ID, sizes it to the key's rectangle and paints it.
     * The key's pressed or checked look comes only from the drawable state it copies from the key.
     */
    private void drawKeyBackground(int i, Canvas canvas, Keyboard.Key key) {
        Drawable drawable = this.context.getResources().getDrawable(i);
        int[] currentDrawableState = key.getCurrentDrawableState();
        // Keys whose first code is 0 keep the drawable's default state, so they never show a
        // pressed or checked look.
        if (key.codes[0] != 0) {
            drawable.setState(currentDrawableState);
        }
        int i2 = key.x;
        int i3 = key.y;
        drawable.setBounds(i2, i3, key.width + i2, key.height + i3);
        drawable.draw(canvas);
    }

    /**
     * Draws the label in white, or the icon if there is no label. Text size comes from
     * KeyboardView's private mLabelTextSize field through reflection. If that lookup fails, the
     * paint keeps its default text size.
     */
    private void drawKeyLabel(Canvas canvas, Keyboard.Key key) {
        Typeface typeface;
        Rect rect = new Rect();
        Paint paint = new Paint();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setAntiAlias(true);
        paint.setColor(-1);
        int i = 0;
        if (key.label != null) {
            // Labels of one character, and keys with two or more codes, use the regular typeface;
            // longer labels on keys with a single code are drawn bold. Both branches read the same
            // text size.
            if (key.label.toString().length() <= 1 || key.codes.length >= 2) {
                try {
                    Field declaredField = KeyboardView.class.getDeclaredField("mLabelTextSize");
                    declaredField.setAccessible(true);
                    i = ((Integer) declaredField.get(this)).intValue();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                }
                if (i > 0) {
                    paint.setTextSize(i);
                }
                typeface = Typeface.DEFAULT;
            } else {
                try {
                    Field declaredField2 = KeyboardView.class.getDeclaredField("mLabelTextSize");
                    declaredField2.setAccessible(true);
                    i = ((Integer) declaredField2.get(this)).intValue();
                } catch (NoSuchFieldException e3) {
                    e3.printStackTrace();
                } catch (IllegalAccessException e4) {
                    e4.printStackTrace();
                }
                if (i > 0) {
                    paint.setTextSize(i);
                }
                typeface = Typeface.DEFAULT_BOLD;
            }
            paint.setTypeface(typeface);
            paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), rect);
            // x is the key's center because the paint aligns text to the center; the baseline is
            // the vertical center plus half the text height, e.g. y=100, height=60 and a text
            // height of 20 give a baseline of 140.
            canvas.drawText(key.label.toString(), (key.x + (key.width / 2)), key.y + (key.height / 2) + (rect.height() / 2), paint);
        } else if (key.icon != null) {
            // Centers the icon at its natural size, e.g. a key at x=0 that is 100 wide with a
            // 32-wide icon gets a left edge of 34 and a right edge of 66.
            key.icon.setBounds(key.x + ((key.width - key.icon.getIntrinsicWidth()) / 2), key.y + ((key.height - key.icon.getIntrinsicHeight()) / 2), (key.x + ((key.width - key.icon.getIntrinsicWidth()) / 2)) + key.icon.getIntrinsicWidth(), key.y + ((key.height - key.icon.getIntrinsicHeight()) / 2) + key.icon.getIntrinsicHeight());
            key.icon.draw(canvas);
        }
    }

    @Override // android.inputmethodservice.KeyboardView, android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.keyboard = getKeyboard();
        List<Keyboard.Key> keys = this.keyboard != null ? this.keyboard.getKeys() : null;
        if (keys != null) {
            for (Keyboard.Key key : keys) {
                if (key.codes[0] == -4) {
                    drawKeyBackground(R.drawable.bg_keyboardview_yes, canvas, key);
                    drawKeyLabel(canvas, key);
                }
            }
        }
    }
}
