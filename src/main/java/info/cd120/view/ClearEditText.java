/*
 * An edit field whose right-hand compound drawable is a clear icon that empties the text when
 * tapped. initView loads the icon from android:drawableRight or a library default, registers a
 * text watcher and a focus listener built around this view, makes the view its own IconEditText
 * icon-click listener, and starts with the icon hidden. Showing or hiding the icon goes through
 * setClearVisible, which replaces only the right slot and keeps the other three drawables.
 */
package info.cd120.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

public final class ClearEditText extends IconEditText implements IconEditText.OnIconClickListener {

    private final ClearTextWatcher textWatcher = new ClearTextWatcher(this);

    /**
     * Held even while hidden, so the right slot can be set to it again or to null at any time.
     */
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Runs once per instance, because the one-argument constructor delegates to the two-argument
     * one.
     */
    private final void initView(Context context, AttributeSet attr) {
        TypedArray array = context.obtainStyledAttributes(attr, R.styleable.ClearEditText);
        clearIcon = array.getDrawable(R.styleable.ClearEditText_android_drawableRight);
        if (clearIcon == null) {
            clearIcon = ContextCompat.getDrawable(context, R.drawable.view_lib_ic_delete);
        }

        // Recycled only after the drawable is read, since getDrawable needs the array.
        array.recycle();

        addTextChangedListener(textWatcher);
        setOnFocusChangeListener(new ClearFocusListener(this));
        setOnIconClickListener(this);
        // Starts hidden, which also removes a drawableRight that the EditText constructor placed
        // from XML.
        updateCompoundDrawables(false);
    }

    public static final void setClearVisible(ClearEditText text, boolean show) {
        text.updateCompoundDrawables(show);
    }

    private final void updateCompoundDrawables(boolean show) {
        Drawable[] drawables = getCompoundDrawables();
        // Intrinsic bounds give the icon the same size that IconEditText uses for its hit
        // rectangle.
        setCompoundDrawablesWithIntrinsicBounds(drawables[getLEFT()],
                drawables[getTOP()],
                show ? clearIcon : null,
                drawables[getBOTTOM()]);
    }

    @Override
    public void onIconClick(int index) {
        // Only the right icon clears the text, and setText also passes through the registered text
        // watcher. Taps on the other three icons are ignored.
        if (index == getRIGHT()) {
            setText("");
        }
    }

}
