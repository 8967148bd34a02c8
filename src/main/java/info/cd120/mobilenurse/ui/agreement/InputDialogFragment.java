/*
 * Shows a text input with cancel and confirm buttons in a dialog fragment and holds an optional
 * callback that takes a String. The watcher and the click listeners it wires receive the fragment
 * itself. Views are looked up by id once and cached until the view is destroyed.
 */
package info.cd120.mobilenurse.ui.agreement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseDialogFragment;

import java.util.HashMap;

public final class InputDialogFragment extends BaseDialogFragment {
    private kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback;
    private HashMap viewCache;

    /**
     * Returns null when the fragment has no view yet. A view that is found is cached by id, so
     * later calls skip findViewById. A lookup that finds nothing is stored as null and is tried
     * again on the next call.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view1 = this.getView();
            if (view1 == null) {
                return null;
            }
            view = view1.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public final void setCallback(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return 2131493096;
    }

    @Override
    protected void initData() {
        ((EditText) this.getCachedView(R.id.input)).addTextChangedListener(new LimitTextWatcher(this));
        ((TextView) this.getCachedView(R.id.cancel)).setOnClickListener(new InputCancelClickListener(this));
        ((TextView) this.getCachedView(R.id.confirm)).setOnClickListener(new SubmitClickListener(this));
    }

    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> getCallback() {
        return (kotlin.jvm.functions.Function1<String, kotlin.Unit>) callback;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing here drops views from the destroyed hierarchy, so a recreated view is looked up
        // afresh rather than reusing stale ones.
        this.clearViewCache();
    }
}
