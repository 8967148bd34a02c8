package info.cd120.mobilenurse.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.wildma.idcardcamera.camera.IDCardCamera
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseActivityV2
import info.cd120.mobilenurse.data.model.BaseResponse
import info.cd120.mobilenurse.data.model.ProfileBean
import info.cd120.mobilenurse.data.model.UploadReq
import info.cd120.mobilenurse.UserSession
import info.cd120.mobilenurse.ui.dialog.PictureDialog
import info.cd120.utils.image.ImageLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_edit_profile.*

class EditProfileActivity : BaseActivityV2(), (String) -> Unit {
    private val pictureDialog by lazy {
        PictureDialog(this)
    }
    private val data: ProfileBean by lazy {
        intent.getParcelableExtra("data") as ProfileBean
    }
    private lateinit var targetIv: ImageView
    private var uploadCount = 0

    companion object {
        fun start(context: Context, bean: ProfileBean) {
            val intent = Intent(context, EditProfileActivity::class.java)
            intent.putExtra("data", bean)
            context.startActivity(intent)
        }
    }

    private val compositeDisposable by lazy {
        CompositeDisposable()
    }

    private fun uploadImage(
        path: String,
        successCallback: Consumer<in BaseResponse<String?>>,
        errorCallback: Consumer<Throwable>,
    ) {
        // Compression and upload run on the IO thread and the callbacks on the main thread.
        // Keeping the disposable lets onDestroy cancel uploads that are still pending.
        val disposable = Observable.fromCallable(FileCompressSource(this, path))
            .map(UploadImageMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(successCallback, errorCallback)
        compositeDisposable.add(disposable)
    }

    private fun submit() {
        if (idcard.text.isNullOrEmpty()) {
            showToast("请输入身份证号码")
            return
        }
        // A tag is set only when a new image is picked (showImage or onActivityResult). Images
        // loaded from the saved profile in init get no tag, so every image must be picked again
        // before submitting.
        if (front_iv.tag == null) {
            showToast("请上传正面身份证照")
            return
        }
        if (back_iv.tag == null) {
            showToast("请上传背面身份证照")
            return
        }
        if (cert1.text.isNullOrEmpty() || cert2.text.isNullOrEmpty()) {
            showToast("请输入资格证书编号")
            return
        }
        if (cert1_iv.tag == null || cert2_iv.tag == null) {
            showToast("请上传护士资格证书")
            return
        }
        val req = UploadReq(UserSession.getLoginInfo().doctorLoginInfo?.doctorId)
        req.credNo = idcard.text.toString()
        req.certificateNum = cert1.text.toString()
        req.seniorityNo = cert2.text.toString()
        // Reset the progress before starting the four uploads so the count starts fresh on each
        // submit.
        val progress = UploadProgress(this)
        progress.reset()
        activity.loadingDialog.show()
        val onImageUploaded = ImageUploadedCallback(this, progress, req)
        val errorConsumer = UploadErrorConsumer<Throwable>(this, progress)
        // The four images are uploaded in parallel; each result is stored into req
        uploadImage(front_iv.tag as String, FrontImageConsumer(onImageUploaded, req), errorConsumer)
        uploadImage(back_iv.tag as String, BackImageConsumer(onImageUploaded, req), errorConsumer)
        uploadImage(cert1_iv.tag as String, Cert1ImageConsumer(onImageUploaded, req), errorConsumer)
        uploadImage(cert2_iv.tag as String, Cert2ImageConsumer(onImageUploaded, req), errorConsumer)
    }

    override fun init(savedInstanceState: Bundle?) {
        title = "编辑资料"
        idcard.setText(data.credNo)
        ImageLoader.load(activity, data.credFrontImg, front_iv)
        ImageLoader.load(activity, data.credBackImg, back_iv)

        cert1.setText(data.certificateNum)
        ImageLoader.load(activity, data.certificateImage, cert1_iv)

        cert2.setText(data.seniorityNo)
        ImageLoader.load(activity, data.seniorityImg, cert2_iv)

        // Profiles with status 1 or 3 are shown read-only
        if (data.status != 1 && data.status != 3) {
            // Image pickers are only attached when the profile is editable, so read-only images
            // cannot be replaced.
            front_fl.setOnClickListener(CameraType1ClickListener(this))
            back_fl.setOnClickListener(CameraType2ClickListener(this))
            cert1_fl.setOnClickListener(Cert1ClickListener(this))
            cert2_fl.setOnClickListener(Cert2ClickListener(this))
        } else {
            btn.visibility = View.GONE
            idcard.isEnabled = false
            cert1.isEnabled = false
            cert2.isEnabled = false
        }
        btn.setOnClickListener(SubmitClickListener(this))
        rxBus.toObservable(BaseResponse::class.java).subscribe(ResponseEventConsumer(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_profile
    }

    // Picked-image callback. targetIv must be assigned before this runs, or the lateinit access
    // throws.
    override fun invoke(path: String) {
        showImage(path)
    }

    fun showImage(path: String) {
        ImageLoader.load(activity, path, targetIv)
        // The tag stores the local path that submit reads and uploads.
        targetIv.tag = path
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code is ignored, and so is an empty path.
        if (resultCode == 17) {
            val path = IDCardCamera.getImagePath(data)
            if (!TextUtils.isEmpty(path)) {
                // Request code 1 fills the front image and 2 the back; other codes are ignored.
                if (requestCode == 1) {
                    ImageLoader.load(activity, path, front_iv)
                    front_iv.tag = path
                } else if (requestCode == 2) {
                    ImageLoader.load(activity, path, back_iv)
                    back_iv.tag = path
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending upload callbacks from reaching views after the activity is
        // destroyed.
        compositeDisposable.dispose()
    }
}
