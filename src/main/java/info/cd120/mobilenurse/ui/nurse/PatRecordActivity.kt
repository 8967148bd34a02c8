/*
 * Shows a patient's record as tabs, one per RecordTitleBean fetched through the named call
 * "queryRecordTitle". When the List arrives, the subscriber stores it in mTitles and then installs
 * the pager adapter, which reads mTitles for the count, titles and pages. Each page gets the patId
 * from the intent. A title without a serviceId gets a ServiceFragmentHolder, and one with a
 * serviceId gets a ServiceDetailFragmentHolder.
 */
package info.cd120.mobilenurse.ui.nurse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import io.reactivex.functions.Consumer
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseActivity
import info.cd120.mobilenurse.data.model.RecordTitleBean
import kotlinx.android.synthetic.main.activity_pat_record.*

/**
 * 描述：患者档案页面
 */
class PatRecordActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_pat_record

    override fun init(savedInstanceState: Bundle?) {
        title = "患者档案"
        // The tabs are linked before any adapter exists. They fill from getPageTitle once the
        // subscriber sets the adapter.
        tablayout.setupWithViewPager(viewpager)
        mHttp.observe(List::class.java).subscribe(Consumer {
            mTitles = it as List<RecordTitleBean>
            viewpager.adapter = RecordPagerAdapter()
        })
        mHttp.callNamed("queryRecordTitle")
    }

    // This is assigned only in the subscriber, just before the adapter is created, so the adapter
    // never reads it unset.
    private lateinit var mTitles: List<RecordTitleBean>

    // The flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page's fragment is
    // resumed.
    inner class RecordPagerAdapter :
        FragmentPagerAdapter(supportFragmentManager, 1) {
        override fun getCount() = mTitles.size

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position].serviceName
        }

        override fun getItem(position: Int): Fragment {
            // The String type forces a null check, so launching without start's "patId" extra
            // throws here when the first page is built.
            val patId: String = intent.getStringExtra("patId")
            val bean = mTitles[position]
            // For example, a title whose serviceId is null or "" gets the general service page,
            // and one with serviceId "S1" gets the detail page for "S1".
            return if (bean.serviceId.isNullOrEmpty())
                ServiceFragmentHolder.newInstance(patId)
            else
                ServiceDetailFragmentHolder.newInstance(
                    patId,
                    bean.serviceId
                )
        }
    }

    companion object {
        fun start(context: Context, patId: String) {
            context.startActivity(
                Intent(context, PatRecordActivity::class.java)
                    .putExtra("patId", patId)
            )
        }
    }

}
