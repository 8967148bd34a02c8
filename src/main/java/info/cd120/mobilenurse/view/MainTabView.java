/*
 * A bottom tab bar: each child of the tab container is a tab, and a separate alarm view is the
 * alarm entry. Tapping a tab selects it by its index in the container, recolours every tab's text,
 * plays the selected tab's Lottie icon, rewinds the others and notifies the listener. The alarm
 * shows only when enabled and tab 0 is selected. After the first layout pass, a pulse animation is
 * loaded into the alarm icon and widened past its bounds with negative margins.
 */
package info.cd120.mobilenurse.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import info.cd120.mobilenurse.R;

/**
 * 主页底部标签
 */
public class MainTabView extends FrameLayout implements View.OnClickListener {
    ViewGroup root;
    private ViewGroup tabContainer;
    private ViewGroup alarmView;
    private TabSelectedListener listener;
    /**
     * -1 means nothing is selected yet, so the first selection is applied even for index 0.
     */
    private int selectedIndex=-1;
    private boolean alarmVisible;
    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater factory=LayoutInflater.from(context);
        root = (ViewGroup) factory.inflate(R.layout.layout_main_tab, this,false);
        addView(root);
        // Posted so the alarm icon already has measured sizes when they are read.
        root.post(() -> {
            //加载脉冲标签的大小
            LottieAnimationView alarm=root.findViewById(R.id.ivMainTabAlarm);
            int size=getResources().getDimensionPixelSize(R.dimen.dp_24);
            LottieCompositionFactory.fromRawRes(context,R.raw.main_tab_alarm_anim).addListener(animation -> {
                    alarm.setComposition(animation);
                    alarm.cancelAnimation();
                    int width=alarm.getMeasuredWidth()+size;
                    int height=alarm.getMeasuredHeight()+size;
                    // The diagonal of the padded icon plus the padding again. Example: icon 48x48,
                    // size 24 gives width and height 72, diagonal about 101.8, newSize 125.
                    int newSize=(int)(Math.sqrt(width*width+height*height)+size);
                    alarm.setMinAndMaxFrame((int)animation.getStartFrame(),(int)animation.getEndFrame());
                    // Continuing the example: (125-48)/2 = 38, applied as negative top and right
                    // margins so the pulse spills past the icon's top-right corner.
                    int offset=Math.abs((newSize-alarm.getMeasuredHeight())/2);
                    MarginLayoutParams mlp=(MarginLayoutParams)alarm.getLayoutParams();
                    mlp.topMargin=-offset;
                    mlp.rightMargin=-offset;
                    alarm.playAnimation();
                }
            );
        });
        tabContainer=root.findViewById(R.id.tabContainer);
        alarmView=root.findViewById(R.id.alarm);
        // Child order in the container is the tab index used by selectTab and onTabSelected.
        for(int i=0;i<tabContainer.getChildCount();i++){
            tabContainer.getChildAt(i).setOnClickListener(this);
        }
        alarmView.setOnClickListener(this);
    }

    /**切换标签状态*/
    private void updateTabColors(int index){
        for(int i=0;i<tabContainer.getChildCount();i++){
            // Each tab must be a ViewGroup whose children are text labels and Lottie icons.
            ViewGroup tab=(ViewGroup) tabContainer.getChildAt(i);
            int color= ContextCompat.getColor(getContext(), i==index?R.color.MainTabColor:R.color.MainTabUnselectedColor);
            for(int j=0;j<tab.getChildCount();j++){
                View childView = tab.getChildAt(j);
                if(childView instanceof TextView){
                    ((TextView)childView).setTextColor(color);
                }else if(childView instanceof LottieAnimationView){
                    LottieAnimationView lottie = (LottieAnimationView)childView;
                    if(i==index)
                        lottie.playAnimation();
                    else{
                        lottie.cancelAnimation();
                        lottie.setProgress(0);
                    }
                }
            }
        }
        selectedIndex = index;
    }

    /**内部的选择tab*/
    private void selectTabInternal(int index){
        // Reselecting the current tab skips the recolouring and the listener call.
        if(selectedIndex==index)
            return;
        updateTabColors(index);
        // The alarm shows only on the first tab and only when enabled.
        alarmView.setVisibility(alarmVisible&&index==0?VISIBLE:GONE);
        if(listener!=null){
            listener.onTabSelected(index);
        }
    }

    /**提供给外部的tab选择*/
    public void selectTab(int index){
        selectTabInternal(index);
    }

    /**设置是否显示告警入口*/
    public void setAlarmVisible(boolean alarmVisible) {
        this.alarmVisible = alarmVisible;
        // This shows the alarm whatever tab is current; the tab-0 rule is applied again on the
        // next tab change.
        alarmView.setVisibility(this.alarmVisible?VISIBLE:GONE);
    }

    @Override
    public void onClick(View v) {
        if(v==alarmView) {
            // The listener is called without a null check, so it must be set before the alarm can
            // be tapped.
            listener.onAlarm();
        }
        else {
            // The tab's position in the container becomes the selected index.
            int index = tabContainer.indexOfChild(v);
            selectTabInternal(index);
        }
    }

    public void setTabSelectedListener(TabSelectedListener listener){
        this.listener=listener;
    }

    /**tab选择监听器*/
    public interface TabSelectedListener{
        /**标签被选中*/
        void onTabSelected(int index);

        /**标签点击了告警消息*/
        void onAlarm();
    }
}
