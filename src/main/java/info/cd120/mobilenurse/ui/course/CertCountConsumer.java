/*
 * Shows the number of certificates from a certificate query in two text views, the main one and a
 * floating one.
 */
package info.cd120.mobilenurse.ui.course;

import android.widget.TextView;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.data.model.QueryCertsRes;

import io.reactivex.functions.Consumer;

import java.util.List;

final class CertCountConsumer implements Consumer<QueryCertsRes> {
    final CourseListFragment activity;

    CertCountConsumer(CourseListFragment courseListFragment) {
        this.activity = courseListFragment;
    }

    @Override
    public final void accept(QueryCertsRes it) {
        List<QueryCertsRes.ResultsBean> list = it.getResults();
        // A null result list counts as zero, so both views show 0 rather than staying empty.
        String num = String.valueOf(list != null ? list.size() : 0);
        TextView textView = (TextView) this.activity._$_findCachedViewById(R.id.cert_num);
        textView.setText(num);
        TextView floatTextView = (TextView) this.activity._$_findCachedViewById(R.id.float_cert_num);
        floatTextView.setText(num);
    }
}
