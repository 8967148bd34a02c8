package info.cd120.mobilenurse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

/**
 * 自适应TabLayout
 * 当能放下时 fixed模式
 * 放不下时 scroll模式
 */
public class AdaptTabLayout extends TabLayout {

    public AdaptTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    protected void onMeasure(int width,int height){
        setTabMode(TabLayout.MODE_SCROLLABLE);
        super.onMeasure(width,height);
        // TabLayout has one direct child, the tab strip, so the widths of the strip's tab views
        // are summed and compared with the strip's own width.
        if(getChildCount()==1){
            ViewGroup container=(ViewGroup)getChildAt(0);
            int childMeasureWidth=0;
            for(int i=0;i<container.getChildCount();i++)
                childMeasureWidth+=container.getChildAt(i).getMeasuredWidth();
            // The tabs are measured in scrollable mode first; it switches to fixed and
            // measures again only when the tabs fit.
            if(childMeasureWidth<container.getMeasuredWidth()) {
                setTabMode(TabLayout.MODE_FIXED);
                super.onMeasure(width,height);
            }
        }
    }
}
