/*
 * Binds image message rows: a local file at the message path is decoded and shown directly,
 * otherwise the image is fetched with MessageFileDownloader and shown by the success callback.
 * Downloads in progress are tracked by URL in the pending map, so rebinding the same message
 * starts no second download. The view is tagged with the URL, so callbacks only touch a view that
 * still shows that message.
 */
package info.cd120.imui.chat;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import info.cd120.im.MessageDirection;
import info.cd120.im.SendState;
import info.cd120.im.db.entity.IMMessage;
import info.cd120.im.message.MessageFileDownloader;
import info.cd120.imui.R;
import info.cd120.imui.view.MoldImageView;
import info.cd120.utils.BitmapDecoder;
import info.cd120.utils.DensityUtils;

import java.io.File;

public class ImageDelegate extends BaseChatDelegate {

    /**
     * Keyed by message URL; created on the first remote load and emptied by the download callbacks
     * on success or error.
     */
    androidx.collection.ArrayMap<String, IMMessage> pending;

    public ImageDelegate(MessageDirection direction) {
        super(direction);
    }

    private void loadRemoteImage(ImageView view, IMMessage message) {
        if (pending == null) pending = new androidx.collection.ArrayMap<>();
        String url = message.getUrl();
        // Nothing can be fetched without a URL, so the row is left without a local image.
        if (TextUtils.isEmpty(url)) return;
        // A bind during a running download returns here; the first download's callbacks update the
        // view through its tag check.
        if (pending.get(url) != null) return;
        pending.put(url, message);
        MessageFileDownloader.download(message,
                new ImageDownloadSuccess(this, url, message, view),
                new ImageDownloadError(this, url, view));
    }

    void showLocalImage(ImageView view, IMMessage message) {
        if (message.getPath() != null) {
            // Decoded with target dimensions of 150 by 112 dp, converted to pixels for the current
            // screen density.
            Bitmap bitmap = BitmapDecoder.decodeSampledBitmap(message.getPath(),
                    DensityUtils.dpToPx(view.getContext(), 150.0F),
                    DensityUtils.dpToPx(view.getContext(), 112.0F));
            // A null bitmap leaves the previous image in place, but the click listener below is
            // still attached.
            if (bitmap != null) view.setImageBitmap(bitmap);
            // 图片点击
            view.setOnClickListener(new ImageClickListener(this, message));
        }
    }

    @Override
    void bindContent(ViewHolder holder, IMMessage message) {

        ImageView iv = (ImageView) holder.getView(R.id.chat_iv);
        // Records which URL this recycled view now shows; download callbacks compare against it
        // before touching the view.
        iv.setTag(R.id.chat_iv, message.getUrl());

        if (isSend()) {
            SendState state = message.getSendStatus();
            // Sent images are dimmed to half opacity while sending and brought back to full
            // opacity on success or failure; received images keep their opacity.
            switch (state) {
                case Sending:
                    iv.animate().alpha(0.5f);
                    break;
                case Fail:
                case Success:
                    iv.animate().alpha(1.0f);
                    break;
            }
        }

        String path = message.getPath();
        // A path whose file no longer exists falls back to downloading again.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            showLocalImage(iv, message);
        } else {
            loadRemoteImage(iv, message);
        }

    }

    @Override
    View createContentView(LayoutInflater inflater, ViewGroup parent) {
        MoldImageView view = (MoldImageView) inflater.inflate(R.layout.imui_lib_chatting_image_item, parent, false);
        // The shape differs by side so the image matches the direction of the bubble.
        view.setShapeResID(isSend() ? R.drawable.imui_lib_ic_im_img_right : R.drawable.imui_lib_ic_im_img_left);
        return view;
    }

}
