/*
 * Lets the logged-in user change their password after SMS verification to the account's bound
 * phone. Tapping the get-code button sends GetSMSReq, and the GetSMSRes reply is kept in smsRes
 * and can start a countdown. Submitting checks both passwords, smsRes and the code, then sends
 * UpdatePwdReq. A BaseResponse reply shows its message, and code "1" clears the session.
 */
package info.cd120.mobilenurse.ui.user.settings

import android.os.Bundle
import android.os.CountDownTimer

import androidx.core.content.ContextCompat

import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.UserSession
import info.cd120.mobilenurse.base.BaseActivity
import info.cd120.mobilenurse.data.model.BaseResponse
import info.cd120.mobilenurse.data.model.GetSMSReq
import info.cd120.mobilenurse.data.model.GetSMSRes
import info.cd120.mobilenurse.data.model.UpdatePwdReq

import kotlinx.android.synthetic.main.activity_modify_pwd.*

class ModifyPwdActivity : BaseActivity() {
    // Cancels any running timer so its callbacks no longer update this screen's views after it is
    // destroyed.
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.let {
            it.cancel()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_modify_pwd

    private var countDownTimer: CountDownTimer? = null
    private var smsRes: GetSMSRes? = null

    override fun init(savedInstanceState: Bundle?) {
        title = "修改密码"
        // The mask replaces indices 3 to 6, so "12345678901" is shown as "123****8901"; a null
        // account shows "null".
        val account = UserSession.INSTANCE.loginInfo.accountNo
        // Mask the middle digits of the bound phone number
        hint.text = "通过绑定手机：${account?.replaceRange(3, 7, "****")}验证"
        getcode.setOnClickListener {
            mHttp.call(GetSMSReq(account))
        }
        mHttp.observe(GetSMSRes::class.java).subscribe { res ->
            smsRes = res
            // The expiry is taken as seconds, so 60 builds a 60000 ms timer ticking every 1000 ms;
            // zero or a negative value leaves the button enabled.
            val second = res.exprieTime.toInt()
            when {
                second > 0 -> {
                    getcode.setTextColor(ContextCompat.getColor(mThis, R.color.text_disable))
                    getcode.isEnabled = false
                    countDownTimer = object : CountDownTimer(second * 1000L, 1000) {
                        override fun onFinish() {
                            getcode.setTextColor(ContextCompat.getColor(mThis, R.color.text_black))
                            getcode.isEnabled = true
                            getcode.text = "获取验证码"
                        }

                        override fun onTick(millisUntilFinished: Long) {
                            // Integer division truncates, so 59500 ms remaining shows "59s".
                            getcode.text = "${millisUntilFinished / 1000}s后重新获取"
                        }
                    }
                    countDownTimer?.start()
                }
            }
        }
        // A BaseResponse shows its message; a successful one then logs the user out.
        mHttp.observe(BaseResponse::class.java).subscribe { res ->
            showToast(res.msg)
            if ("1" == res.code) UserSession.INSTANCE.clearDataAndLogout()
        }
        btn.setOnClickListener {
            // Null text becomes an empty string, which then fails the length check.
            val pwd = pwd.text?.toString() ?: ""
            if (pwd.length < 6) {
                showToast("请输入6-20位密码")
                return@setOnClickListener
            }
            val pwd2 = pwd_again.text?.toString() ?: ""
            if (pwd2.length < 6) {
                showToast("请输入6-20位密码")
                return@setOnClickListener
            }
            if (pwd != pwd2) {
                showToast("两次输入的密码不一致")
                return@setOnClickListener
            }
            // smsRes is set only when a GetSMSRes reply arrives, so a code must have been
            // requested first.
            if (smsRes == null) {
                showToast("请获取短信验证码")
                return@setOnClickListener
            }
            val code = code.text?.toString() ?: ""
            if (code.isEmpty()) {
                showToast("请输入短信验证码")
                return@setOnClickListener
            }
            // The authKey from the stored reply goes with the entered code, and only the hashed
            // password is sent.
            mHttp.callWithLoading(UpdatePwdReq(account, code, smsRes?.authKey, PasswordHasher.hash(pwd)))
        }
    }
}
