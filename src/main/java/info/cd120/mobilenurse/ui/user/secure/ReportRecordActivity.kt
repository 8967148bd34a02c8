/*
 * Lists submitted reports in fixed tabs, one per ReportTypeBean from the named call
 * "queryReportType". It reuses the patient record layout for its tablayout and viewpager. The
 * subscriber stores the types before creating the adapter, and each page is a FormFragmentHolder
 * for that type's formType.
 */
package info.cd120.mobilenurse.ui.user.secure

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseTabActivity
import info.cd120.mobilenurse.data.model.ReportTypeBean
import kotlinx.android.synthetic.main.activity_pat_record.*

/**
 * 描述：上报列表页面
 */
class ReportRecordActivity : BaseTabActivity() {
    override fun getLayoutId() = R.layout.activity_pat_record

    override fun init(savedInstanceState: Bundle?) {
        title = "上报记录"
        // In fixed mode all tabs share the bar's width and do not scroll, which suits a short list
        // of types.
        tablayout.tabMode = TabLayout.MODE_FIXED
        tablayout.setupWithViewPager(viewpager)
        mHttp.observe(List::class.java).subscribe {
            mTitles = it as List<ReportTypeBean>
            viewpager.adapter = ReportPagerAdapter()
        }
        mHttp.callNamed("queryReportType")
    }

    // This is set only in the subscriber, right before the adapter that reads it is created.
    private lateinit var mTitles: List<ReportTypeBean>

    inner class ReportPagerAdapter :
        FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = mTitles.size
        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position].formName
        }

        override fun getItem(position: Int): Fragment {
            // Pages differ only by formType, and the tab label comes from formName.
            return FormFragmentHolder.newInstance(mTitles[position].formType)
        }
    }
}
