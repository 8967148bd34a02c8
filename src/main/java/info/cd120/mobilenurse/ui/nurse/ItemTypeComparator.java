/*
 * Orders rows of the unaccepted-order list by kind: the header first, then empty placeholders and
 * orders together, then service items, then banners, and anything else last. Items of the same
 * kind compare equal, so a stable sort such as Collections.sort keeps their existing order.
 */
package info.cd120.mobilenurse.ui.nurse;

import kotlin.comparisons.ComparisonsKt;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;

import java.util.Comparator;

public final class ItemTypeComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        Integer num;
        int otherNum;
        if (t instanceof UnacceptFragment.HeaderItem) {
            num = 0;
        } else if ((t instanceof UnacceptFragment.EmptyItem) || (t instanceof NurseOrderListRes.Item)) {
            num = 1;
        } else if (t instanceof UnacceptFragment.ServiceItem) {
            num = 2;
        } else if (t instanceof UnacceptFragment.BannerItem) {
            num = 3;
        } else {
            num = 4;
        }
        if (t2 instanceof UnacceptFragment.HeaderItem) {
            otherNum = 0;
        } else if ((t2 instanceof UnacceptFragment.EmptyItem) || (t2 instanceof NurseOrderListRes.Item)) {
            otherNum = 1;
        } else if (t2 instanceof UnacceptFragment.ServiceItem) {
            otherNum = 2;
        } else if (t2 instanceof UnacceptFragment.BannerItem) {
            otherNum = 3;
        } else {
            otherNum = 4;
        }
        // Example: a BannerItem (3) against an order Item (1) gives a positive result, so the
        // banner sorts after the order.
        return ComparisonsKt.compareValues(num, Integer.valueOf(otherNum));
    }
}
