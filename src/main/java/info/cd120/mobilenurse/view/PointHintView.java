/*
 * A horizontal row of dot images that marks the current page. setPointCount rebuilds one normal
 * dot per item and selects the first, and setCurrent moves the selected drawable between dots.
 * bindViewPager sizes the row from the pager's adapter and keeps it in step with page selections
 * and adapter swaps.
 */
package info.cd120.mobilenurse.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.Util;

import info.cd120.mobilenurse.R;

/**
 * 点指示器
 */
public class PointHintView extends LinearLayout{
    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    private int dotSize;
    private int dotMargin;
    private int count=0;
    private int current=0;
    private ImageView[] dots;
    public PointHintView(Context context) {
        this(context,null);
    }

    public PointHintView(Context context, AttributeSet attrs) {
        this(context, attrs,0);

    }

    public PointHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta=context.obtainStyledAttributes(attrs,R.styleable.PointHintView);
        normalDrawable=ta.getDrawable(0);
        selectedDrawable=ta.getDrawable(1);
        // Styleable indices 0 to 3 give the normal drawable, the selected drawable, the size and
        // the spacing; size and spacing default to 5dp.
        dotSize=ta.getDimensionPixelSize(2,dpToPx(5));
        dotMargin=ta.getDimensionPixelSize(3,dpToPx(5));
        ta.recycle();
    }

    private int dpToPx(float dip){
        return Util.dip2px(getContext(),dip);
    }

    /**设置点数量*/
    public void setPointCount(int count){
        removeAllViews();
        current=0;
        setOrientation(HORIZONTAL);
        this.count=count;
        dots=new ImageView[count];
        for(int i=0;i<count;i++) {
            dots[i] = new ImageView(getContext());
            LayoutParams dotLp=new LayoutParams(dotSize,dotSize);
            // Only dots after the first get a left margin, so the spacing falls between dots and
            // never before the first.
            if(i>0)
                dotLp.setMargins(dotMargin,0,0,0);
            dots[i].setLayoutParams(dotLp);
            dots[i].setImageDrawable(normalDrawable);
            addView(dots[i]);
        }
        // current was reset to 0 above, so setCurrent clears an index that exists in the new
        // array.
        setCurrent(0);
    }

    /**绑定ViewPager 直接通过PagerAdapter设置点数量*/
    public void bindViewPager(ViewPager pager){
        PagerAdapter adapter=pager.getAdapter();
        if(adapter!=null){
            // The count is read once; changes in the same adapter are not tracked, only adapter
            // replacements below.
            setPointCount(adapter.getCount());
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrent(position);
            }
        });
        pager.addOnAdapterChangeListener((viewPager, oldAdapter, newAdapter) -> {
            if(newAdapter!=null){
                setPointCount(newAdapter.getCount());
            }
        });
    }

    public void setCurrent(int position){
        // Out-of-range positions are ignored; with a count of 0, including before any dots exist,
        // every position is ignored.
        if(position<0||position>count-1)
            return;
        // Example: count 3, current 0, setCurrent(2) turns dot 0 back to normal and selects dot 2.
        dots[current].setImageDrawable(normalDrawable);
        dots[position].setImageDrawable(selectedDrawable);
        current=position;
    }
}
