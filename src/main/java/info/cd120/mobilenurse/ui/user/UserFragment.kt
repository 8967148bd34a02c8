/*
 * Builds the user profile tab. It shifts the header for a translucent status bar, fills the
 * organisation and doctor name from the login session, and wires each menu entry to its screen or
 * listener. The live entry starts disabled. A live signature request is sent during setup and
 * again each time the tab is shown; its replies go to LiveSigConsumer, which is subscribed to the
 * HTTP dispatcher once in initData. The portrait image is reloaded on resume only while the tab is
 * visible.
 */
package info.cd120.mobilenurse.ui.user

import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import com.zhy.adapter.recyclerview.base.ViewHolder
import info.cd120.mobilenurse.UserSession
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseFragment
import info.cd120.mobilenurse.common.StatusBarUtils
import info.cd120.mobilenurse.data.model.BaseResponse
import info.cd120.mobilenurse.data.model.DocServiceRes
import info.cd120.mobilenurse.data.model.LiveSigReq
import info.cd120.mobilenurse.ui.schedule.ScheduleManageActivity
import info.cd120.mobilenurse.ui.user.secure.SecureReportActivity
import info.cd120.utils.image.ImageLoader

import kotlinx.android.synthetic.main.fragment_user.*

/**
 * A simple [info.cd120.mobilenurse.base.BaseFragment] subclass.
 */
class UserFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_user
    }

    override fun initData() {
        StatusBarUtils.setStatusBarMode(host, false)
        portrait.layoutParams.let {
            it as ViewGroup.MarginLayoutParams
            // The portrait's top margin grows by the status bar height on top of its layout value,
            // while header_right's margin below is overwritten with that height; both get 0 when
            // translucency is not supported.
            it.topMargin += if (StatusBarUtils.isTranslucentSupported()) StatusBarUtils.getStatusBarHeight(host) else 0
        }
        header_right.layoutParams.let {
            it as ViewGroup.MarginLayoutParams
            it.topMargin = if (StatusBarUtils.isTranslucentSupported()) StatusBarUtils.getStatusBarHeight(host) else 0
        }

        header_msg.setOnClickListener(MsgClickListener(this))
        header.post(HeaderBackgroundRunnable(this))
        val loginInfo = UserSession.INSTANCE.loginInfo
        // A missing doctor record leaves the address empty and the name as it was laid out.
        address.text = loginInfo.doctorLoginInfo?.baseOrganName ?: ""
        loginInfo.doctorLoginInfo?.let {
            name.text = it.doctorName
        }
        // Live stays unusable until setLiveEnabled(true) is called; nothing in this class makes
        // that call.
        setLiveEnabled(false)
        live.setOnClickListener(LiveTypeClickListener(this))
        settings.setOnClickListener(SettingClickListener(this))
        schedule.setOnClickListener {
            startActivity(Intent(host, ScheduleManageActivity::class.java))
        }
        info.setOnClickListener(ProfileClickListener(this))
        secure.setOnClickListener {
            startActivity(Intent(host, SecureReportActivity::class.java))
        }
        httpDispatcher.observe(BaseResponse::class.java).subscribe(LiveSigConsumer<Any>(this))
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
        // The reload is skipped while the tab is hidden, and onHiddenChanged does not reload the
        // portrait when the tab becomes visible again.
        if (!isHidden) {
            ImageLoader.instance.load(host, UserSession.INSTANCE.loginInfo.headPortrait, R.drawable.portrait, portrait)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again restores the status bar mode and asks for a new live signature,
        // while the subscription made in initData is reused.
        if(!hidden) {
            StatusBarUtils.setStatusBarMode(host, false)
            requestLiveSig()
        }
    }

    // Needs the fragment to be attached, because activity is dereferenced with !!; the title
    // colour follows the enabled state.
    fun setLiveEnabled(enabled: Boolean) {
        live.isEnabled = enabled
        live.isClickable = enabled
        live_title.setTextColor(if (enabled) {
            activity!!.resources.getColor(R.color.text_prime)
        } else {
            activity!!.resources.getColor(R.color.text_fourth)
        })
    }

    private fun requestLiveSig() {
        val liveSigReq = LiveSigReq(UserSession.INSTANCE.loginInfo.doctorLoginInfo.telephone)
        // The reply goes to LiveSigConsumer, subscribed once in initData.
        httpDispatcher.callQuiet(liveSigReq)
    }


    // Binds each service's name into the tv_business text of an item_service_bussiness row.
    class DocServiceAdapter(context: Context, datas: List<DocServiceRes>) :
            com.zhy.adapter.recyclerview.CommonAdapter<DocServiceRes>(context, R.layout.item_service_bussiness, datas) {
        override fun convert(holder: ViewHolder, t: DocServiceRes, i: Int) {
            holder.setText(R.id.tv_business, t.serviceName)
        }
    }
}
