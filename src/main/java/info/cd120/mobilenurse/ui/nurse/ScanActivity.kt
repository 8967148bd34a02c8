/*
 * Scans a QR code and returns the decoded text to the caller. init sizes the title bar and scan
 * box and registers the activity as the scanner's delegate. onStart asks for camera permission
 * every time the screen starts. A successful scan vibrates, then finishes with RESULT_OK and the
 * text in the data extra. A failure to open the camera only shows a toast.
 */
package info.cd120.mobilenurse.ui.nurse

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import cn.bingoogolapple.qrcode.core.QRCodeView
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.annotation.Marker
import info.cd120.mobilenurse.base.BaseActivity
import info.cd120.mobilenurse.common.PermissionRequester
import info.cd120.mobilenurse.common.StatusBarUtils
import info.cd120.mobilenurse.common.ToastHelper
import kotlin.properties.Delegates

@Marker
class ScanActivity : BaseActivity(), QRCodeView.Delegate {
    /**
     * Delegates.notNull throws if this is read before init assigns it, so onStop and onDestroy
     * rely on init having run.
     */
    var mQRCodeView: QRCodeView by Delegates.notNull()
    @Suppress("LeakingThis")
    private val permissionHelper: PermissionRequester by lazy(ScanHelperFactory(this))

    override fun getLayoutId() = R.layout.activity_scan

    override fun init(savedInstanceState: Bundle?) {
        StatusBarUtils.setTranslucent(mThis)
        //标题栏处理
        findViewById<FrameLayout>(R.id.title_bar).setPadding(
            0, if (StatusBarUtils.isSupported()) StatusBarUtils.getStatusBarHeight(mThis) else 0, 0, 0
        )
        findViewById<ImageView>(R.id.back).setOnClickListener(FinishClickListener(this))
        //扫描相关
        mQRCodeView = findViewById<View>(R.id.zxingview) as QRCodeView
        mQRCodeView.setDelegate(this)
        //修改取景框大小
        //取窗口宽度
        val windowWidth = resources.displayMetrics.widthPixels
        //设置取景框为窗口宽度的五分之三
        val boxSize = windowWidth * 3 / 5
        mQRCodeView.scanBoxView.setRectHeight(boxSize)
        mQRCodeView.scanBoxView.setRectWidth(boxSize)
        mQRCodeView.invalidate()
    }

    override fun onStart() {
        super.onStart()
        permissionHelper.requestPermissions(ScanResetListener(this), Manifest.permission.CAMERA)
    }

    override fun onStop() {
        // The camera is stopped on every stop and the scanner view released on destroy, both
        // before the superclass call.
        mQRCodeView.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        mQRCodeView.onDestroy()
        super.onDestroy()
    }

    private fun vibrate2() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(200)
    }

    //扫描成功
    override fun onScanQRCodeSuccess(result: String) {
        //震动提示
        vibrate2()
        //返回扫描结果
        val intent = Intent()
        // Callers read the scanned text from the data extra.
        intent.putExtra("data", result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    //环境亮度变化
    override fun onCameraAmbientBrightnessChanged(dark: Boolean) {
    }

    //打开相机失败
    override fun onScanQRCodeOpenCameraError() {
        ToastHelper.showToast("打开相机出错")
    }
}
