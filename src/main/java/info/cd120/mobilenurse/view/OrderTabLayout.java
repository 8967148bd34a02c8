/*
 * A two-tab bar whose indicator slides under the chosen tab. A tap sets the selected position,
 * recolours both tabs, animates the indicator's left margin over 150 ms to sit centred under that
 * tab, then moves the optional ViewPager and calls the optional listener. The indicator is
 * anchored to the parent's left edge, so its left margin alone sets where it sits.
 */
package info.cd120.mobilenurse.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import info.cd120.mobilenurse.R;

/**
 * 带指示器动画的左右标签栏
 */
public class OrderTabLayout extends FrameLayout implements View.OnClickListener {
    private TextView leftTab;
    private TextView rightTab;
    private TextView middleTab;
    View indicator;
    private ViewPager viewPager;
    /**
     * 0 for the left tab, 1 for the right; starts at 0.
     */
    private int selectedPosition;
    private ValueAnimator indicatorAnimator;
    private TabSelectListener listener;

    public OrderTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view=LayoutInflater.from(context).inflate(R.layout.order_tab_layout,this,false);
        addView(view);
        leftTab=findViewById(R.id.left);
        rightTab=findViewById(R.id.right);
        middleTab=findViewById(R.id.middle);
        indicator=findViewById(R.id.indicator);
        leftTab.setOnClickListener(this);
        rightTab.setOnClickListener(this);
        //设置默认标签字体
        view.post(()->{
            TextPaint paint=leftTab.getPaint();
            // Only the left tab is made bold, and later selection changes do not move the bold
            // style.
            paint.setFakeBoldText(true);
        });
    }

    /**
     * 刷新标签状态
     */
    private void updateIndicator() {
        //更新标签字体颜色
        boolean isLeft=selectedPosition==0;
        leftTab.setTextColor(ContextCompat.getColor(getContext(),isLeft?R.color.BarSelected:R.color.UnPreviousCourseTaskCardText));
        rightTab.setTextColor(ContextCompat.getColor(getContext(),isLeft?R.color.UnPreviousCourseTaskCardText:R.color.BarSelected));
        //开始指示器动画
        if(indicatorAnimator!=null&&indicatorAnimator.isRunning())
            indicatorAnimator.end();
        // Centres the indicator under a tab. Example: a tab at left 100 that is 200 wide, with a
        // 40-wide indicator, gives (200-40)/2+100 = 180.
        int leftMargin=(leftTab.getWidth()-indicator.getWidth())/2+leftTab.getLeft();
        int rightMargin=(rightTab.getWidth()-indicator.getWidth())/2+rightTab.getLeft();
        ConstraintLayout.LayoutParams indicatorLp=(ConstraintLayout.LayoutParams)indicator.getLayoutParams();
        // Anchoring to the parent's left and clearing the right constraint turns leftMargin into
        // an absolute x offset.
        indicatorLp.leftToLeft=ConstraintLayout.LayoutParams.PARENT_ID;
        indicatorLp.rightToRight=ConstraintLayout.LayoutParams.UNSET;
        int startMargin=indicatorLp.leftMargin;
        // A margin of 0 is taken to mean the indicator was never placed, so the first animation
        // starts from the left tab.
        indicatorAnimator=ValueAnimator.ofInt(startMargin==0?leftMargin:startMargin,isLeft?leftMargin:rightMargin);
        indicatorAnimator.setDuration(150);
        indicatorAnimator.addUpdateListener(animation -> {
            int margin=(int)animation.getAnimatedValue();
            indicatorLp.leftMargin=margin;
            // The new margin takes effect only after a layout pass.
            indicator.requestLayout();
        });
        indicatorAnimator.start();
    }

    @Override
    public void onClick(View v) {
        // Only the left and right tabs have click listeners; any other id would leave the position
        // unchanged.
        int id=v.getId();
        if(id==R.id.left){
            selectedPosition=0;
        }else if(id==R.id.right){
            selectedPosition=1;
        }
        updateIndicator();
        if(viewPager!=null)
            viewPager.setCurrentItem(selectedPosition);
        if(listener!=null)
            listener.onTabSelect(selectedPosition);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //取消动画
        if(indicatorAnimator!=null&&indicatorAnimator.isRunning()){
            // Cancelling leaves the indicator wherever the animation stopped.
            indicatorAnimator.cancel();
        }
    }

    public void setTabSelectListener(TabSelectListener listener){
        this.listener=listener;
    }

    public interface TabSelectListener{
        /**
         * 点击标签
         * @param position 被点击的标签的位置 0 左 1 右
         */
        void onTabSelect(int position);
    }
}
