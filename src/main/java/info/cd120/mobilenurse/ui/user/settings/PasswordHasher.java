package info.cd120.mobilenurse.ui.user.settings;

import info.cd120.utils.KeyUtils;

/**
 * Hashes a new password before it is sent: the lower-case MD5 hex of its UTF-8 bytes, the digest
 * KeyUtils already computes for cache keys.
 */
final class PasswordHasher {

    private PasswordHasher() {
    }

    static String hash(String password) {
        return KeyUtils.toCacheKey(password);
    }
}
