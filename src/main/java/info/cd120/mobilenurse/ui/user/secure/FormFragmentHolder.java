/*
 * Fragment that pages through one form type's report records in a RefreshListView and opens a
 * record's page on tap. Pull-to-refresh loads page 1 and load-more loads page + 1. load stores the
 * page number before the request, so the QueryReportRecordRes consumer can tell a replace from an
 * append. Tapping a row sends GetReportUrlReq, and the String answer is opened in
 * GeneralWebActivity.
 */
package info.cd120.mobilenurse.ui.user.secure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseActivity;
import info.cd120.mobilenurse.base.ListLoadingCallback;
import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.data.model.GetReportUrlReq;
import info.cd120.mobilenurse.data.model.QueryRecordRes;
import info.cd120.mobilenurse.data.model.QueryReportRecordReq;
import info.cd120.mobilenurse.data.model.QueryReportRecordRes;
import info.cd120.mobilenurse.ui.GeneralWebActivity;
import info.cd120.mobilenurse.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of ReportRecordActivity: the paged safety report records of one form type, paged as
 * BaseListFragment pages (its host is no FragmentHostActivity). Tapping a record fetches its view
 * address and opens it in the web view. Each page asks through its own dispatcher, so the pages of
 * the pager do not receive each other's answers.
 */
public final class FormFragmentHolder extends Fragment {
    /**
     * Created anew in each onViewCreated and shared by the list listeners, the row click handlers
     * and load.
     */
    private ApiDispatcher http;
    /**
     * The 1-based page of the latest request; the consumer reads it to tell a refresh from a
     * load-more.
     */
    private int page = 1;
    /**
     * Kept in the fragment and handed to the adapter, so the list the adapter shows is the same
     * object the consumer edits.
     */
    private final List<QueryRecordRes.Bean> records = new ArrayList<>();

    public static FormFragmentHolder newInstance(String formType) {
        FormFragmentHolder fragment = new FormFragmentHolder();
        Bundle args = new Bundle();
        args.putString("formType", formType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_form_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        http = new ApiDispatcher(((BaseActivity) requireActivity()).getObserver());
        RefreshListView list = view.findViewById(R.id.list);
        RecordAdapter adapter = new RecordAdapter(records);
        list.setAdapter(adapter);
        list.setRefreshListener(() -> load(1));
        // Example: with pages 1 and 2 shown, load-more asks for 3; if page 3 comes back empty,
        // page drops back to 2 and the next load-more asks for 3 again.
        list.setLoadMoreListener(() -> load(page + 1));
        http.setLoadingListener(new ListLoadingCallback(list));
        // As BaseListFragment.addData: page 1 replaces the records, an empty later page steps back.
        http.observe(QueryReportRecordRes.class).subscribe(res -> {
            List<QueryRecordRes.Bean> content = res.getContent() != null ? res.getContent() : new ArrayList<>();
            if (page == 1) {
                records.clear();
            } else if (content.isEmpty()) {
                page--;
                return;
            }
            records.addAll(content);
            adapter.notifyDataSetChanged();
        });
        // Every String answer on this dispatcher is treated as a report address and opened.
        http.observe(String.class).subscribe(url -> GeneralWebActivity.Companion.startWithUrl(requireContext(), url));
        load(1);
    }

    private void load(int pageNum) {
        // Set before the call so the answer is matched against the page it was asked for.
        page = pageNum;
        http.call(new QueryReportRecordReq(page, new QueryReportRecordReq.Query(requireArguments().getString("formType"))));
    }

    @Override
    public void onDestroyView() {
        http.clearObservers();
        super.onDestroyView();
    }

    private final class RecordAdapter extends CommonAdapter<QueryRecordRes.Bean> {
        RecordAdapter(List<QueryRecordRes.Bean> records) {
            super(requireContext(), R.layout.item_report_record, records);
        }

        @Override
        protected void convert(ViewHolder holder, QueryRecordRes.Bean item, int position) {
            holder.setText(R.id.report_name, item.getFormName());
            holder.setText(R.id.time, item.getCreateTime());
            // The listener is set again on each bind, so a recycled row asks for the record now
            // bound to it.
            holder.getConvertView().setOnClickListener(v -> http.call(new GetReportUrlReq(item.getFormAnswerId())));
        }
    }
}
