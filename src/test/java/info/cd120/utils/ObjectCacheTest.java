/*
 * Runs ObjectCache under Robolectric so it has an application Context, and checks store, overwrite
 * and miss behaviour for one key.
 */
package info.cd120.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;


import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ObjectCacheTest {

    @Test
    public void cachedPageComesBackUntilReplaced() {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<String> page = new ArrayList<>(Arrays.asList("first", "second"));
        ObjectCache.INSTANCE.putObject(context, "test_page_cache_key", page);
        // The read value is equal to the stored list; the test does not check whether it is the
        // same instance.
        assertEquals(page, ObjectCache.INSTANCE.getObject(context, "test_page_cache_key"));

        // A second put under the same key replaces the first list rather than adding to it.
        ObjectCache.INSTANCE.putObject(context, "test_page_cache_key", new ArrayList<>(Arrays.asList("new")));
        assertEquals(Arrays.asList("new"), ObjectCache.INSTANCE.getObject(context, "test_page_cache_key"));
        // A key that was never stored returns null.
        assertNull(ObjectCache.INSTANCE.getObject(context, "never_cached_key"));
    }
}
