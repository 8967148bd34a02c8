/*
 * Shows a nurse profile passed in by start, lets the user replace the ID card and certificate
 * photos, and submits the result. init fills the fields and images from the ProfileBean and wires
 * click listeners only for editable profiles. A newly picked image is marked by storing its file
 * path in the ImageView's tag, either through showImage (via invoke) or onActivityResult. submit
 * checks the input, seeds an UploadReq with the saved image addresses, then compresses and uploads
 * each tagged image before the request is sent. Server responses come back through the mHttp
 * observer registered in init.
 */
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
import info.cd120.utils.image.ImageLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_edit_profile.*

class EditProfileActivity : BaseActivityV2(), (String) -> Unit {
    val pictureDialog by lazy(EditPresenterInitializer(this))
    private val data: ProfileBean by lazy {
        // Throws if the activity was started without a "data" extra; start always puts one.
        intent.getParcelableExtra<ProfileBean>("data")!!
    }
    // Must be assigned before invoke or showImage runs, or the lateinit access throws.
    lateinit var targetIv: ImageView
    // Set by submit to the number of images that need no upload. For example, if only the front
    // and back photos were replaced, the two certificate views have no tag and this is 2.
    var uploadCount = 0

    companion object {
        fun start(context: Context, bean: ProfileBean) {
            val intent = Intent(context, EditProfileActivity::class.java)
            intent.putExtra("data", bean)
            context.startActivity(intent)
        }
    }

    // Collects every upload subscription so that onDestroy can dispose them together.
    val compositeDisposable by lazy {
        CompositeDisposable()
    }

    private fun uploadImage(
        path: String,
        successCallback: Consumer<in BaseResponse<String?>>,
        errorCallback: Consumer<Throwable>,
    ) {
        // subscribeOn applies to the whole chain, so both compression and upload run on the io
        // scheduler. observeOn moves the callbacks to the main thread so they can touch views.
        val disposable = Observable.create(FileCompressSource<Any>(this, path))
            .flatMap(UploadImageMapper.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(successCallback, errorCallback)
        compositeDisposable.add(disposable)
    }

    fun submit() {
        // The checks run in order; the first one that fails shows its toast and stops, so nothing
        // is sent.
        if (idcard.text.isNullOrEmpty()) {
            showToast("请输入身份证号码")
            return
        }
        // A tag is set only when a new image is picked (showImage or onActivityResult). Images
        // loaded from the saved profile in init get no tag and keep their saved address.
        if (front_iv.tag == null && data.credFrontImg.isNullOrEmpty()) {
            showToast("请上传正面身份证照")
            return
        }
        if (back_iv.tag == null && data.credBackImg.isNullOrEmpty()) {
            showToast("请上传背面身份证照")
            return
        }
        if (cert1.text.isNullOrEmpty() || cert2.text.isNullOrEmpty()) {
            showToast("请输入资格证书编号")
            return
        }
        if ((cert1_iv.tag == null && data.certificateImage.isNullOrEmpty()) || (cert2_iv.tag == null && data.seniorityImg.isNullOrEmpty())) {
            showToast("请上传护士资格证书")
            return
        }
        // doctorId is null when doctorLoginInfo is null, and it is passed on as is.
        val req = UploadReq(UserSession.INSTANCE.loginInfo.doctorLoginInfo?.doctorId)
        req.setCredNo(idcard.text.toString())
        req.setCertificateNum(cert1.text.toString())
        req.setSeniorityNo(cert2.text.toString())
        val progress = ResetUploadAction(this)
        progress.resetUploadState()
        mObserver.showLoading()
        val onImageUploaded = UploadResponseHandler(this, progress, req)
        val errorConsumer = UploadErrorConsumer<Throwable>(this, progress)
        // Saved images count as uploaded and keep their address; an upload below replaces it.
        req.setCredFrontImg(data.credFrontImg)
        req.setCredBackImg(data.credBackImg)
        req.setCertificateImage(data.certificateImage)
        req.setSeniorityImg(data.seniorityImg)
        // The checks above ensure that every untagged view has a saved address, so a count of 4
        // means no new images were picked.
        uploadCount = listOf(front_iv, back_iv, cert1_iv, cert2_iv).count { it.tag == null }
        if (uploadCount == 4) {
            // No uploads are needed, so the request goes out directly with the saved addresses.
            mHttp.callWithLoading(req)
            return
        }
        // The new images are uploaded in parallel; each result is stored into req
        front_iv.tag?.let { uploadImage(it as String, FrontImageUploadConsumer<Any>(onImageUploaded, req), errorConsumer) }
        back_iv.tag?.let { uploadImage(it as String, BackImageUploadConsumer<Any>(onImageUploaded, req), errorConsumer) }
        cert1_iv.tag?.let { uploadImage(it as String, CertificateUploadConsumer<Any>(onImageUploaded, req), errorConsumer) }
        cert2_iv.tag?.let { uploadImage(it as String, SeniorityUploadConsumer<Any>(onImageUploaded, req), errorConsumer) }
    }

    override fun init(savedInstanceState: Bundle?) {
        title = "编辑资料"
        idcard.setText(data.credNo)
        ImageLoader.instance.load(this, data.credFrontImg, front_iv)
        ImageLoader.instance.load(this, data.credBackImg, back_iv)

        cert1.setText(data.certificateNum)
        ImageLoader.instance.load(this, data.certificateImage, cert1_iv)

        cert2.setText(data.seniorityNo)
        ImageLoader.instance.load(this, data.seniorityImg, cert2_iv)

        // Profiles with status 1 or 3 are shown read-only
        if (data.status != 1 && data.status != 3) {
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
        // BaseResponse results observed from mHttp are handed to ShowMessageAndHideButtonConsumer.
        // This includes the result of the direct call in submit.
        mHttp.observe(BaseResponse::class.java).subscribe(ShowMessageAndHideButtonConsumer<Any>(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_profile
    }

    // Lets the activity be passed wherever a String-to-Unit callback is expected; the path is
    // forwarded to showImage.
    override fun invoke(path: String) {
        showImage(path)
    }

    fun showImage(path: String) {
        ImageLoader.instance.load(this, path, targetIv)
        // The tag marks this view as holding a new image that submit must upload.
        targetIv.tag = path
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 17 with a non-empty path is used. Request code 1 fills the front view,
        // 2 fills the back view, and any other code is ignored.
        if (resultCode == 17) {
            val path = IDCardCamera.getImagePath(data)
            if (!TextUtils.isEmpty(path)) {
                if (requestCode == 1) {
                    ImageLoader.instance.load(this, path, front_iv)
                    front_iv.tag = path
                } else if (requestCode == 2) {
                    ImageLoader.instance.load(this, path, back_iv)
                    back_iv.tag = path
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing cancels uploads still in flight, so their callbacks do not reach the destroyed
        // activity.
        compositeDisposable.dispose()
    }
}
