/*
 * A four-column grid of images that is fed a list of image sources through setDatas, which stores
 * the list and installs a fresh adapter. It measures with a huge AT_MOST height so every row is
 * laid out instead of scrolling inside, which suits a scrolling parent. Each cell loads its image
 * through ImageLoader and reports taps on its delete button by position to the optional
 * DeleteListener.
 */
package info.cd120.mobilenurse.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import info.cd120.mobilenurse.R;
import info.cd120.utils.image.ImageLoader;

import java.util.List;

/**
 * 图片展示
 */
public class ImageGridView extends GridView {

    /** 图片信息 */
    private List<String> datas;
    /**
     * Read by the adapter at tap time; when it is null, delete taps do nothing.
     */
    DeleteListener deleteListener;
    public ImageGridView(Context context) {
        this(context,null);
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ImageGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.ImageGridView);
        ta.recycle();
        setNumColumns(4);
    }

    public List<String> getDatas() {
        return datas;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 展开全部内容，不在内部滚动
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE>>2,MeasureSpec.AT_MOST));
    }

    /**设置图片信息*/
    public void setDatas(List<String> datas) {
        this.datas = datas;
        // The adapter reads the datas field directly, and a null list makes getCount throw once
        // the grid asks for the count.
        setAdapter(new ImageAdapter());
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**显示图片的adapter*/
    class ImageAdapter extends BaseAdapter{

        private ImageAdapter() {}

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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused as it is; its delete listener and image are set again
            // below for the new position.
            View holder=null;
            if(convertView==null){
                holder=LayoutInflater.from(getContext()).inflate(R.layout.layout_image_item,parent,false);
            }else{
                holder=convertView;
            }
            ImageView imageView=(ImageView)holder.findViewById(R.id.img);
            View delete=holder.findViewById(R.id.delete);
            Object url=getItem(position);
            // The listener is replaced on every bind, so a recycled cell reports its current
            // position, not the one it was first inflated for.
            delete.setOnClickListener(v -> {
                if(deleteListener!=null)
                    deleteListener.onItemDelete(position);
            });
            // The item is passed on as an Object; ImageLoader decides how to load it into the
            // cell.
            ImageLoader.instance.load(getContext(),url,imageView);
            return holder;
        }
    }

    /**
     * Receives the position of the tapped delete button; the grid does not remove the item itself.
     */
    public interface DeleteListener{
        public void onItemDelete(int position);
    }
}
