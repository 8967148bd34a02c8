/*
 * A stateless singleton MessageFilter that reports itself disabled and returns an empty id list.
 */
package info.cd120.mobilenurse.common;

import info.cd120.im.callback.MessageFilter;

import java.util.Collections;
import java.util.List;

/**
 * The app's IM status filter: off, with no ids.
 */
public final class ImStatusCallback implements MessageFilter {
    public static final ImStatusCallback INSTANCE = new ImStatusCallback();

    private ImStatusCallback() {
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public List<String> getIds() {
        // Collections.emptyList is immutable, so a caller cannot add ids to it.
        return Collections.emptyList();
    }
}
