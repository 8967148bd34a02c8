package info.cd120.mobilenurse.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.view.RefreshListView;

/**
 * Paging of BaseListFragment, driven by pulling its RefreshListView the way CourseListFragment's
 * list is pulled: page 1 on refresh, the next page on load more, an empty later page rolled back.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseListFragmentTest {

    /** A host like MainActivity, with no layout of its own. */
    public static class Host extends FragmentHostActivity {
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        public void init(Bundle savedInstanceState) {
        }
    }

    /** A list of text rows built like CourseListFragment: setupList in initData, page from getPage. */
    public static class TextList extends BaseListFragment<String> {
        final List<Integer> asked = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.fragment_order_tab;
        }

        @Override
        public void initData() {
            setupList(getView().findViewById(R.id.list), R.layout.cost_sheet_title_item);
        }

        @Override
        public void loadData() {
            asked.add(getPage());
        }

        @Override
        public void bindItem(ViewHolder holder, String item, int i) {
            holder.setText(R.id.title, item);
        }

        /** The page's answer; the dispatcher going idle then ends the list's indicators. */
        void answer(List<String> rows) {
            addData(rows);
            RefreshListView list = getView().findViewById(R.id.list);
            list.finishRefresh();
            list.finishLoadMore();
            }
    }

    @Test
    public void pagesForwardRollsBackOnEmptyPageAndRefreshesFromOne() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TextList fragment = new TextList();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RefreshListView list = fragment.getView().findViewById(R.id.list);

        pull(list, -600);
        fragment.answer(rows("a", 30));
        assertEquals(List.of(1), fragment.asked);
        assertEquals("a1", row(list, 0));

        pull(list, 600);
        fragment.answer(rows("b", 30));
        assertEquals(List.of(1, 2), fragment.asked);
        assertEquals(60, list.getRecyclerView().getAdapter().getItemCount());
        assertEquals("b1", row(list, 30));

        // Page 3 is empty: nothing changes and the next load more asks for page 3 again.
        pull(list, 600);
        fragment.answer(new ArrayList<>());
        pull(list, 600);
        assertEquals(List.of(1, 2, 3, 3), fragment.asked);
        assertEquals(60, list.getRecyclerView().getAdapter().getItemCount());

        // A refresh asks for page 1 again and its rows replace the list.
        pull(list, -600);
        fragment.answer(rows("c", 2));
        assertEquals(List.of(1, 2, 3, 3, 1), fragment.asked);
        assertEquals(2, list.getRecyclerView().getAdapter().getItemCount());
        assertEquals("c1", row(list, 0));
    }

    /** A drag past the list's end (dy > 0, at the bottom) or its top (dy < 0), then release. */
    private static void pull(RefreshListView list, int dy) {
        RecyclerView recycler = list.getRecyclerView();
        // The last snap back has ended (Robolectric draws no animation frames).
        list.scrollTo(0, 0);
        recycler.scrollToPosition(dy > 0 ? recycler.getAdapter().getItemCount() - 1 : 0);
        ShadowLooper.idleMainLooper();
        list.onNestedScrollAccepted(recycler, recycler, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        list.onNestedScroll(recycler, 0, 0, 0, dy, ViewCompat.TYPE_TOUCH);
        list.onStopNestedScroll(recycler, ViewCompat.TYPE_TOUCH);
        ShadowLooper.idleMainLooper();
    }

    private static List<String> rows(String prefix, int count) {
        List<String> rows = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            rows.add(prefix + i);
        }
        return rows;
    }

    private static String row(RefreshListView list, int position) {
        RecyclerView recycler = list.getRecyclerView();
        recycler.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        return ((TextView) recycler.findViewHolderForAdapterPosition(position).itemView).getText().toString();
    }
}
