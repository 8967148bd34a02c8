package info.cd120.mobilenurse.ui.user.secure;

import android.os.Bundle;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import info.cd120.mobilenurse.R;
import info.cd120.mobilenurse.base.BaseListFragment;
import info.cd120.mobilenurse.data.model.GetReportUrlReq;
import info.cd120.mobilenurse.data.model.QueryRecordRes;
import info.cd120.mobilenurse.data.model.QueryReportRecordReq;
import info.cd120.mobilenurse.data.model.QueryReportRecordRes;
import info.cd120.mobilenurse.ui.GeneralWebActivity;
import info.cd120.mobilenurse.view.RefreshListView;

/**
 * One tab of ReportRecordActivity: the paged safety report records of one form type. Tapping a
 * record fetches its view address and opens it in the web view.
 */
public final class FormFragmentHolder extends BaseListFragment<QueryRecordRes.Bean> {

    public static FormFragmentHolder newInstance(String formType) {
        FormFragmentHolder fragment = new FormFragmentHolder();
        Bundle args = new Bundle();
        args.putString("formType", formType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_form_record;
    }

    @Override
    public void initData() {
        setupList((RefreshListView) requireView().findViewById(R.id.list), R.layout.item_report_record);
        getHttpDispatcher().observe(QueryReportRecordRes.class).subscribe(res -> addData(res.getContent()));
        getHttpDispatcher().observe(String.class).subscribe(url -> GeneralWebActivity.Companion.startWithUrl(getHostActivity(), url));
        loadData();
    }

    @Override
    public void loadData() {
        getHttpDispatcher().call(new QueryReportRecordReq(getPage(), new QueryReportRecordReq.Query(requireArguments().getString("formType"))));
    }

    @Override
    public void bindItem(ViewHolder holder, QueryRecordRes.Bean item, int position) {
        holder.setText(R.id.report_name, item.getFormName());
        holder.setText(R.id.time, item.getCreateTime());
        holder.getConvertView().setOnClickListener(v -> getHttpDispatcher().call(new GetReportUrlReq(item.getFormAnswerId())));
    }
}
