/*
 * Drains an HttpLogger's buffer and prints it through LogUtils in pieces of at most 4000 UTF-8
 * bytes. Each cut is moved back so that no multi-byte character is split between pieces.
 */
package info.cd120.network;

import info.cd120.utils.LogUtils;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * 将缓冲区的内容清空并分段打印（每段最多4000字节）
 */
class LogFlusher implements Runnable {
    final HttpLogger logger;

    LogFlusher(HttpLogger logger) {
        this.logger = logger;
    }

    @Override
    public void run() {
        String temp = logger.buffer.toString();
        logger.buffer.setLength(0);
        int maxLength = 4000;
        byte[] bytes = temp.getBytes(Charset.forName("UTF-8"));
        int length = bytes.length;
        int i = 0;
        while (i < length) {
            int lengthTemp = i + maxLength < length ? maxLength : length - i;
            int store = i + lengthTemp;
            // Steps back while the byte at the cut is a continuation byte (10xxxxxx). For example,
            // if a three-byte character occupies bytes 3998 to 4000, the cut moves from 4000 to
            // 3998, and the next piece starts there. The store > i + 1 guard keeps each piece
            // non-empty.
            while (store < length && store > i + 1 && (bytes[store] & 0xC0) == 0x80) {
                store--;
            }
            byte[] copyOf = Arrays.copyOfRange(bytes, i, store);
            LogUtils.debug("HttpLog", new String(copyOf, Charset.forName("UTF-8")));
            i = store;
        }
    }
}
