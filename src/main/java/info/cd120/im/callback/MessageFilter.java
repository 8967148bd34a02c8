/*
 * Supplies an enabled switch and a list of string ids for message filtering.
 */
package info.cd120.im.callback;

import java.util.List;

public interface MessageFilter {

    boolean isEnabled();

    List<String> getIds();
}
