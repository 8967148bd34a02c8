package info.cd120.im.call;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

import d.d.c.q;

import h.f.a.l_2;
import support.internal.i_2;
import support.internal.j_2;

import info.cd120.im.db.entity.IMExt;
import info.cd120.utils.GsonHolder;

import java.nio.charset.Charset;

// Parses the first custom element of a message as IMExt JSON.
final class ImExtParser extends j_2<IMExt> implements l_2<TIMMessage, IMExt> {
    public static final ImExtParser INSTANCE = new ImExtParser();

    ImExtParser() {
        super(1);
    }

    @Override
    public final IMExt a(TIMMessage timMessage) {
        i_2.d(timMessage, "timMessage");

        int size = timMessage.getElementCount();
        for (int i = 0; i < size; i++) {
            TIMElem ele = timMessage.getElement(i);
            if (!(ele instanceof TIMCustomElem)) {
                continue;
            }
            q gson = GsonHolder.INSTANCE.getGson();
            byte[] data = ((TIMCustomElem) ele).getData();
            i_2.a(data, "ele.data");
            // Bytes decode with the platform default charset, which is UTF-8 on Android.
            Charset defaultCharset = Charset.defaultCharset();
            i_2.a(defaultCharset, "Charset.defaultCharset()");
            return gson.a(new String(data, defaultCharset), IMExt.class);
        }
        return null;
    }
}
