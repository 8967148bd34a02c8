package info.cd120.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Turns any string into a DiskLruCache key ([a-z0-9_-]{1,120}): the lower-case MD5 hex of its
 * UTF-8 bytes.
 */
public final class KeyUtils {

    private KeyUtils() {
    }

    public static String toCacheKey(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
