package info.cd120.mobilenurse.ui.user

import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import info.cd120.mobilenurse.AppHelper
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseFragment
import info.cd120.mobilenurse.common.StatusBarUtils
import info.cd120.mobilenurse.data.model.BaseResponse
import info.cd120.mobilenurse.data.model.DocServiceRes
import info.cd120.mobilenurse.data.model.LiveSigReq
import info.cd120.mobilenurse.data.model.LiveSigRes
import info.cd120.mobilenurse.ui.schedule.ScheduleManageActivity
import info.cd120.utils.image.ImageLoader

import kotlinx.android.synthetic.main.fragment_user.*

/**
 * A simple [info.cd120.mobilenurse.base.BaseFragment] subclass.
 */
class UserFragment : BaseFragment() {
    override fun getLayoutId2(): Int {
        return R.layout.fragment_user
    }

    override fun initData() {
        StatusBarUtils.setStatusBarMode(host, false)
        portrait.layoutParams.let {
            it as ViewGroup.MarginLayoutParams
            // This uses += so the status bar height is added on top of the layout margin, unlike
            // header_right below, which is overwritten. Running this twice would add the offset
            // twice.
            it.topMargin += if (StatusBarUtils.isTranslucentSupported()) StatusBarUtils.getStatusBarHeight(host) else 0
        }
        header_right.layoutParams.let {
            it as ViewGroup.MarginLayoutParams
            it.topMargin = if (StatusBarUtils.isTranslucentSupported()) StatusBarUtils.getStatusBarHeight(host) else 0
        }

        header_msg.setOnClickListener {
            startActivity(Intent(host, MessageActivity::class.java))
        }
        // This is posted so it runs after layout; before that, header.height would still be 0.
        header.post {
            header_bg.layoutParams.let {
                it.height = header.height
            }
        }
        val loginInfo = AppHelper.getLoginInfo()
        address.text = loginInfo.doctorLoginInfo?.baseOrganName ?: ""
        loginInfo.doctorLoginInfo?.let {
            name.text = it.doctorName
        }
        // Live stays disabled until requestLiveSig reports a LiveSigRes.
        setLiveEnabled(false)
        live.setOnClickListener {
            startActivity(Intent(host, LiveTypeActivity::class.java))
        }
        settings.setOnClickListener {
            startActivity(Intent(host,SetActivity::class.java))
        }
        schedule.setOnClickListener {
            startActivity(Intent(host, ScheduleManageActivity::class.java))
        }
        info.setOnClickListener {
            startActivity(Intent(host,ProfileActivity::class.java))
        }
        requestLiveSig()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // The portrait is reloaded only while the fragment is visible.
        if (!isHidden) {
            ImageLoader.load(host, AppHelper.getLoginInfo().headPortrait, R.drawable.portrait, portrait)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is shown again, the status bar mode is restored and live access is
        // rechecked.
        if(!hidden) {
            StatusBarUtils.setStatusBarMode(host, false)
            requestLiveSig()
        }
    }

    private fun setLiveEnabled(enabled: Boolean) {
        live.isEnabled = enabled
        live.isClickable = enabled
        live_title.setTextColor(if (enabled) {
            // activity!! throws if the fragment is no longer attached.
            activity!!.resources.getColor(R.color.text_prime)
        } else {
            activity!!.resources.getColor(R.color.text_fourth)
        })
    }

    private fun requestLiveSig() {
        val liveSigReq = LiveSigReq(AppHelper.getLoginInfo().doctorLoginInfo.telephone)
        httpDispatcher.responseOf(BaseResponse::class.java).subscribe { res ->
            if (res?.data != null && "1" == res.code) {
                setLiveEnabled(res.data is LiveSigRes)
            } else {
                setLiveEnabled(false)
            }
        }
        httpDispatcher.request(liveSigReq)
    }


    class DocServiceAdapter(context: Context, datas: List<DocServiceRes>) :
            d.g.a.a.b_2<DocServiceRes>(context, R.layout.item_service_bussiness, datas) {
        override fun a(holder: d.g.a.a.a.c_2, t: DocServiceRes, i: Int) {
            holder.a(R.id.tv_business, t.serviceName)
        }
    }
}
