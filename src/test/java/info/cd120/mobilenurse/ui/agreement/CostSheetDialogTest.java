package info.cd120.mobilenurse.ui.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.CostSheetRes;
import info.cd120.mobilenurse.ui.GeneralWebActivity;

/** The cost sheet's list binds a heading per fee group and one row per fee item. */
@RunWith(RobolectricTestRunner.class)
public class CostSheetDialogTest {

    @Test
    public void listsFeeGroupsAndItems() {
        GeneralWebActivity activity = Robolectric.buildActivity(GeneralWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GeneralWebActivity.class)
                        .putExtra("url", "https://static.example/blank.html")).setup().get();
        CostSheetRes res = new CostSheetRes();
        res.setTotalFee(230.5);
        res.setBaseOrderItemList(List.of(item("上门服务费", 1, 200, false)));
        res.setAddOrderItemList(List.of(item("无菌纱布", 3, 30.5, false), item("换药包", 1, 20, true)));
        CostSheetDialog dialog = new CostSheetDialog(activity, res);
        dialog.show();
        ShadowLooper.idleMainLooper();

        assertEquals("￥230.5", ((TextView) dialog.findViewById(R.id.total)).getText().toString());
        assertEquals(List.of("基础费用：", "上门服务费 x 1|￥200.0", "增项费用：", "无菌纱布 x 3|￥30.5",
                "换药包 x 1（已退款）|￥20.0"), rows(dialog.findViewById(R.id.list)));

        // Without added items there is no added-fee heading; a missing base list shows its heading only.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        CostSheetRes empty = new CostSheetRes();
        empty.setAddOrderItemList(new ArrayList<>());
        CostSheetDialog second = new CostSheetDialog(activity, empty);
        second.show();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("基础费用："), rows(second.findViewById(R.id.list)));
    }

    private static CostSheetRes.Bean item(String name, int num, double fee, boolean refunded) {
        CostSheetRes.Bean bean = new CostSheetRes.Bean();
        bean.setOrderItemName(name);
        bean.setNum(num);
        bean.setTotalFee(fee);
        bean.setRefunded(refunded);
        return bean;
    }

    /** The rows the list shows, scrolled through: title, and "|price" where the row has a price. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            String text = ((TextView) row.findViewById(R.id.title)).getText().toString();
            TextView price = row.findViewById(R.id.price);
            rows.add(price == null ? text : text + "|" + price.getText());
        }
        return rows;
    }
}
