/*
 * A Kotlin one-argument function that scans a TIMMessage's elements in order and turns the first
 * custom element's bytes into an IMExt, using the shared Gson instance. The bytes are decoded with
 * the platform default charset. Later custom elements are never read, and a message with no custom
 * element gives null.
 */
package info.cd120.im.call;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import info.cd120.im.db.entity.IMExt;
import info.cd120.utils.GsonHolder;

import java.nio.charset.Charset;

// Parses the first custom element of a message as IMExt JSON.
final class ImExtParser extends Lambda<IMExt> implements Function1<TIMMessage, IMExt> {
    public static final ImExtParser INSTANCE = new ImExtParser();

    ImExtParser() {
        super(1);
    }

    @Override
    public final IMExt invoke(TIMMessage timMessage) {
        Intrinsics.checkParameterIsNotNull(timMessage, "timMessage");

        int size = timMessage.getElementCount();
        for (int i = 0; i < size; i++) {
            TIMElem ele = timMessage.getElement(i);
            if (!(ele instanceof TIMCustomElem)) {
                continue;
            }
            Gson gson = GsonHolder.INSTANCE.getGson();
            byte[] data = ((TIMCustomElem) ele).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "ele.data");
            Charset defaultCharset = Charset.defaultCharset();
            Intrinsics.checkExpressionValueIsNotNull(defaultCharset, "Charset.defaultCharset()");
            // Returns here even when parsing yields null. Malformed JSON makes Gson throw rather
            // than moving on to the next element.
            return gson.fromJson(new String(data, defaultCharset), IMExt.class);
        }
        return null;
    }
}
