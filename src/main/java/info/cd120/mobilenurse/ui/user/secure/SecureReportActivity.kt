package info.cd120.mobilenurse.ui.user.secure

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import d.d.a.a.a_2
import d.d.a.a.c.c_2
import f.a.v.f_2
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseActivity
import info.cd120.mobilenurse.data.model.GetFormUrlReq
import info.cd120.mobilenurse.data.model.ReportTypeBean
import info.cd120.mobilenurse.ui.GeneralWebActivity
import kotlinx.android.synthetic.main.activity_secure_report.*

/**
 * 描述：安全上报
 */
class SecureReportActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_secure_report

    override fun initView(savedInstanceState: Bundle?) {
        title = "安全上报"
        list.layoutManager = LinearLayoutManager(activity())
        // One row per report type; each tap fetches that form's address.
        viewModel().observe(List::class.java).subscribe(f_2 {
            list.adapter = ReportTypeAdapter(it as List<ReportTypeBean>)
        })
        // Any String the view model emits is opened as a web page; the row taps below request one.
        viewModel().observe(String::class.java).subscribe(f_2 {
            GeneralWebActivity.start(activity(), it)
        })
        viewModel().call("queryReportType")
    }

    private inner class ReportTypeAdapter(datas: List<ReportTypeBean>) :
        a_2<ReportTypeBean>(activity(), R.layout.item_report_type, datas) {
        override fun a(holder: c_2, item: ReportTypeBean, position: Int) {
            holder.a(R.id.title, item.formName)
            holder.a(R.id.title, View.OnClickListener {
                viewModel().request(GetFormUrlReq(item.formServiceId, item.formType))
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.secure_report, menu)
        return true
    }

    // Every item in the secure_report menu opens the report records.
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        launch(ReportRecordActivity::class.java)
        return true
    }
}
