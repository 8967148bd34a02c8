/*
 * Base for dialogs shown at a fixed share of the screen width, with subclasses supplying the
 * layout and data setup. The fragment manager drives the steps in this order: onAttach stores the
 * context, onCreate sets the no-title style and calls afterCreate, onCreateView sets the window
 * background and inflates getLayoutId, onActivityCreated calls initData, and onStart sizes the
 * window. onCreateView reads the stored context, so it depends on onAttach having run first, and
 * the framework guarantees that order.
 */
package info.cd120.mobilenurse.base;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import info.cd120.mobilenurse.R;

public abstract class BaseDialogFragment extends DialogFragment {
    /**
     * 布局文件id
     *
     * @return 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 创建后回调
     */
    protected void afterCreate() {

    }

    /**
     * Null until onAttach runs. onCreateView reads it to load the background drawable.
     */
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment only honours setStyle before the dialog is created, so it is called here
        // in onCreate rather than later.
        setStyle(STYLE_NO_TITLE, 0);
        afterCreate();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Relies on getDialog() being non-null, which holds when the fragment is shown as a dialog
        // through show.
        getDialog().getWindow().setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_dialogfragment));
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        //获取屏幕宽度
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = metrics.widthPixels;

        //这里设置对话框宽高
        getDialog().getWindow().setLayout((int) (0.75 * width), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The dialog is shown only when the fragment manager's state is not saved. The tag is the simple class
     * name, so two instances of one subclass share a tag.
     */
    public void show(AppCompatActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (!fragmentManager.isStateSaved()) {
            this.show(fragmentManager, getClass().getSimpleName());
        }
    }

}
