/*
 * A RecyclerView that builds its LinearLayoutManager and an optional divider from XML attributes,
 * with vertical orientation when none is given.
 */
package info.cd120.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import me.elvis.commonlib.decoration.DividerItemDecoration;

public final class ListRecyclerView extends RecyclerView {

    public ListRecyclerView(Context context) {
        this(context, null);
    }

    public ListRecyclerView(Context context, AttributeSet attrs) {
        // Both shorter constructors end here with defStyleAttr 0.
        this(context, attrs, 0);
    }

    public ListRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ListRecyclerView);
        // recyclerview 默认就是 vertical
        int orientation = array.getInt(R.styleable.ListRecyclerView_android_orientation, RecyclerView.VERTICAL);
        // The layout is never reversed.
        setLayoutManager(new LinearLayoutManager(context, orientation, false));

        Drawable drawable = array.getDrawable(R.styleable.ListRecyclerView_android_divider);
        // A divider is added only when android:divider is set. It uses the list's orientation and
        // the android:dividerHeight pixel size, which is 0 when absent.
        if (drawable != null) {
            DividerItemDecoration divider = new DividerItemDecoration(context, orientation);
            divider.setDivider(drawable, array.getDimensionPixelSize(R.styleable.ListRecyclerView_android_dividerHeight, 0));
            addItemDecoration(divider);
        }
        // Recycled after the last attribute read, because the divider height comes from the same
        // array.
        array.recycle();
    }

}
