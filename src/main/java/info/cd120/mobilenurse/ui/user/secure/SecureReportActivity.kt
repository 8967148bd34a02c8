/*
 * Lists the report types fetched by "queryReportType" and opens a chosen type's form as a web
 * page. Two subscriptions are told apart by result type. A List fills the adapter, and a String is
 * treated as a URL. A tap sends GetFormUrlReq, whose String reply reaches the second subscriber.
 * The options menu opens ReportRecordActivity.
 */
package info.cd120.mobilenurse.ui.user.secure

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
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

    override fun init(savedInstanceState: Bundle?) {
        title = "安全上报"
        list.layoutManager = LinearLayoutManager(this)
        mHttp.observe(List::class.java).subscribe {
            // Each delivered List replaces the adapter, and its elements are cast unchecked to
            // ReportTypeBean.
            list.adapter = ReportTypeAdapter(it as List<ReportTypeBean>)
        }
        // Any String the dispatcher delivers is opened as a web page; the row taps below request one.
        mHttp.observe(String::class.java).subscribe {
            GeneralWebActivity.Companion.startWithUrl(this, it)
        }
        mHttp.callNamed("queryReportType")
    }

    private inner class ReportTypeAdapter(datas: List<ReportTypeBean>) :
        CommonAdapter<ReportTypeBean>(this@SecureReportActivity, R.layout.item_report_type, datas) {
        override fun convert(holder: ViewHolder, item: ReportTypeBean, position: Int) {
            holder.setText(R.id.title, item.formName)
            // Only the title view is clickable. The request carries the type's formServiceId and
            // formType, and no page opens until the String subscriber receives the reply.
            holder.setOnClickListener(R.id.title, View.OnClickListener {
                mHttp.call(GetFormUrlReq(item.formServiceId, item.formType))
            })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.secure_report, menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    // Every menu item, whichever it is, opens the report records screen and is consumed.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        startActivity(Intent(this, ReportRecordActivity::class.java))
        return true
    }
}
