/*
 * Renders one page of shortcuts as a four-column GridView with fixed padding and spacing. setDatas
 * installs a fresh PanelAdapter over the given list and registers this panel as its own item-click
 * handler. A tap then looks up the item at that position and reports its route to the listener.
 * onMeasure lets the grid report its full height so the pager can wrap it.
 */
package info.cd120.view.func;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import info.cd120.utils.DensityUtils;
import info.cd120.view.R;

import java.util.List;

public final class FuncPanel extends GridView implements AdapterView.OnItemClickListener {

    private FuncPager.ItemClickListener itemClickListener;
    /**
     * Stays null until setDatas runs. The adapter and the click handler read it directly, and they
     * only exist after that call.
     */
    private List<? extends FuncPager.FuncItem> datas;


    public FuncPanel(Context context) {
        this(context, null);
    }

    public FuncPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FuncPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNumColumns(4);
        setPadding(DensityUtils.dpToPx(context, 30f), DensityUtils.dpToPx(context, 20f), DensityUtils.dpToPx(context, 30f), DensityUtils.dpToPx(context, 20f));
        setHorizontalSpacing(DensityUtils.dpToPx(context, 30f));
    }





    private class PanelAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("ViewHolder")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new item view on every call instead of reusing convertView, hence the
            // ViewHolder lint suppression.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_lib_func_item, parent, false);
            ImageView icon = convertView.findViewById(R.id.icon);
            icon.setImageResource(datas.get(position).getIconRes());
            TextView title = convertView.findViewById(R.id.name);
            title.setText(datas.get(position).getName());
            return convertView;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a listener the click is dropped.
        if (itemClickListener != null) {
            itemClickListener.onRouteClick(datas.get(position).getRoute());
        }
    }


    /**
     * MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to fit
     * the remaining bits. AT_MOST with that size lets the grid measure every row instead of
     * scrolling.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度不受限，使GridView在ViewPager中完整展开
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    public final void setDatas(List<FuncPager.FuncItem> datas) {
        this.datas = datas;
        this.setAdapter(new PanelAdapter());
        this.setOnItemClickListener(this);
    }


    public final void setItemClickListener(FuncPager.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
