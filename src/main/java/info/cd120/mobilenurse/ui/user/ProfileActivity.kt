/*
 * Shows and edits a nurse profile made of a portrait image and a set of text tags. Replies to
 * requests sent through mHttp come back by type: ProfileBean for the profile, BaseResponse when an
 * update is saved, and a List of DicBean for the tag choices. The activity is also a (String) ->
 * Unit callback, so a picked image path leads to an upload and then a save. State is shared
 * through portraitPath, inputText, the tags map of text to view and the latest TagSelectDialog,
 * and a saved update brings the on-screen tags into line with one of these.
 */
package info.cd120.mobilenurse.ui.user

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.UserSession
import info.cd120.mobilenurse.base.BaseActivityV2
import info.cd120.mobilenurse.common.ToastHelper
import info.cd120.mobilenurse.data.model.BaseResponse
import info.cd120.mobilenurse.data.model.DicBean
import info.cd120.mobilenurse.data.model.ProfileBean
import info.cd120.mobilenurse.data.model.QueryProfileReq
import info.cd120.mobilenurse.data.model.UpdateProfileReq
import info.cd120.mobilenurse.ui.agreement.BaseDialog
import info.cd120.utils.SpanUtils
import info.cd120.utils.image.ImageLoader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_profile.*
import kotlinx.android.synthetic.main.view_nurse_tag.*

class ProfileActivity : BaseActivityV2(), (String) -> Unit {
    val pictureDialog by lazy(PresenterInitializer(this))
    // Holds the dialog most recently built from a dictionary reply, and stays set after it is
    // dismissed because the update handler reads its selection.
    var tagAdapter: ProfileActivity.TagSelectDialog? = null

    // The last portrait address applied; the update handler reads it with !!, and it is sent with
    // tag saves, falling back to the session value.
    var portraitPath: String? = null
    // When this is non-empty at the time a save succeeds, only the tag it names is removed, and it
    // is then reset to empty.
    var inputText = ""
    // Keys are the tags currently on screen, and the dialog takes them as its starting selection.
    val tags by lazy {
        ArrayMap<String, View>()
    }

    override fun getLayoutId() = R.layout.activity_profile

    override fun init(savedInstanceState: Bundle?) {
        setTitle("个人资料")
        applyPortrait(UserSession.INSTANCE.loginInfo.headPortrait)

        img_ll.setOnClickListener(ShowDialogListener(this))

        add_tag.setOnClickListener(NurseTagClickListener(this))
        mHttp.observe(ProfileBean::class.java).subscribe(ProfileBeanConsumer<Any>(this))

        // A BaseResponse means a save succeeded: the portrait is applied with updateUrl set, then
        // the tags are reconciled.
        mHttp.observe(BaseResponse::class.java).subscribe {
            portraitPath!!.run {
                applyPortrait(this, true)
            }
            val content = inputText
            // If inputText is "A" and tags are {A,B}, only B is left. Otherwise, with selected
            // {B,C}, A is removed, C is added and B is kept because addTagView skips existing
            // keys.
            if (content.isNotEmpty()) {
                removeTagView(content)
                inputText = ""
            } else {
                // If no dictionary has arrived yet there is no dialog, and the tags are left
                // alone.
                tagAdapter?.run {
                    val selected = this.selected
                    // iterate over a copy, removeTagView changes the map
                    tags.keys.toTypedArray().forEach { tv ->
                        if (!selected.contains(tv)) {
                            removeTagView(tv)
                        }
                    }
                    selected.forEach {
                        addTagView(it)
                    }
                }
            }
        }

        // Each dictionary reply builds a new dialog from the dictionaryContent values, in list
        // order, and shows it, replacing any earlier one.
        mHttp.observe(List::class.java).subscribe { list ->
            list as List<DicBean>
            tagAdapter = TagSelectDialog(ArrayList<String>(list.size).run {
                list.forEach {
                    this += it.dictionaryContent
                }
                this
            })
            tagAdapter?.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // The profile is queried on every resume, so it is loaded again after returning from
        // another screen.
        mHttp.call(QueryProfileReq())
    }

    // The image is loaded from the session's headPortrait, not from path, so the session only
    // matches path when updateUrl is true.
    fun applyPortrait(path: String, updateUrl: Boolean = false) {
        portraitPath = path
        if (updateUrl) {
            UserSession.INSTANCE.updateHeadPortrait(path)
        }
        ImageLoader.instance.load(this, UserSession.INSTANCE.loginInfo.headPortrait, R.drawable.default_head_portrait, portrait)
    }

    // Duplicate text is ignored. Each view gets a freshly generated id and is added to constrain
    // and then to flow.
    fun addTagView(tv: String) {
        if (tags.containsKey(tv)) return
        val tagView = layoutInflater.inflate(R.layout.view_tag, constrain, false)
        val id = ViewCompat.generateViewId()
        tagView.id = id
        constrain.addView(tagView)
        flow.addView(tagView)
        tagView.findViewById<TextView>(R.id.desc)!!.text = tv
        // Tapping l1 saves the tag list without this tag, with the current portrait.
        tagView.findViewById<View>(R.id.l1)!!.setOnClickListener(SaveTagClickListener(this, tv))
        tags += tv to tagView
    }

    // Text with no view is a no-op; otherwise the view leaves both containers and the map.
    private fun removeTagView(tv: String) {
        val view = tags[tv]
        if (view != null) {
            flow.removeView(view)
            constrain.removeView(view)
            tags.remove(tv)
        }
    }

    // The create and upload run on io because the subscribeOn closest to the source wins, the
    // later main-thread subscribeOn makes the loading callback run on main, and results are
    // observed on main.
    @SuppressLint("CheckResult")
    override fun invoke(path: String) {
        // The picked image is compressed and uploaded; UpdateProfileConsumer then saves the new
        // portrait address with the current tags.
        Observable.create(FileSaveSubscriber<Any>(this, path))
                .flatMap(ImageUploadMapper.INSTANCE)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(ShowLoadingConsumer<Any>(this))
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateProfileConsumer<Any>(this), ServerErrorConsumer<Any>(this))
    }

    // Lets the user choose 3 to 8 tags from options.
    inner class TagSelectDialog(val options: List<String>) : BaseDialog(this@ProfileActivity) {
        val profileActivity get() = this@ProfileActivity

        override fun getLayoutId(): Int {
            return R.layout.view_nurse_tag
        }

        /**
         * Holds the option texts chosen so far, and after a save the activity reads it to rebuild
         * the tag views.
         */
        var selected = ArraySet<String>()
        /**
         * Shows "selected/total", for example "4/12" when 4 of 12 options are chosen, passing the
         * selected count as the part to color.
         */
        fun updateCount() {
            num.text = SpanUtils.colorSubstring("${selected.size}/${options.size}", "${selected.size}", ContextCompat.getColor(this@ProfileActivity, R.color.primary))
        }


        override fun initView() {
            flowlayout.adapter = NurseTagAdapter()
            // A tap toggles the tapped text in selected and restyles that view in place without a
            // full adapter refresh; returning true reports the tap as handled.
            flowlayout.setOnTagClickListener { view, position, parent ->
                // The layout hands over its wrapper of the tag view; the TextView is its first child.
                (view as ViewGroup).getChildAt(0).run {
                    this as TextView
                    val text = "${options[position]}"
                    if (selected.contains(text)) {
                        setBackgroundResource(R.drawable.tag_deselect)
                        selected.remove(text)
                        setTextColor(ContextCompat.getColor(this@ProfileActivity, R.color.text))
                    } else {
                        setBackgroundResource(R.drawable.tag_select)
                        selected.add(text)
                        setTextColor(Color.WHITE)
                    }
                    updateCount()
                }
                true
            }
            btn.setOnClickListener {
                // With 2 selected the lower-limit toast is shown and with 9 the upper one; only a
                // count from 3 to 8 sends the save and dismisses, and the screen's tags change
                // only when the reply arrives.
                var dismiss = false
                when {
                    selected.size < 3 -> ToastHelper.showToast("请至少选择3个标签")
                    selected.size > 8 -> ToastHelper.showToast("最多只能选择8个标签")
                    else -> {
                        // The tags go out joined with commas, as ProfileBeanConsumer splits them.
                        mHttp.callWithLoading(UpdateProfileReq(portraitPath ?: UserSession.INSTANCE.loginInfo.headPortrait,
                            selected.joinToString(",")))
                        dismiss = true
                    }
                }
                if (dismiss) {
                    this.dismiss()
                }
            }
        }

        /**
         * On every opening the selection is reset to the tags on screen, so choices from a
         * dismissed, unsaved session are dropped, and notifyDataChanged restyles all options.
         */
        override fun onStart() {
            super.onStart()
            selected.clear()
            selected.addAll(tags.keys)
            flowlayout.adapter.notifyDataChanged()
            updateCount()
        }

        inner class NurseTagAdapter : TagAdapter<String>(options) {

            /**
             * Each option view is styled from selected: the select background and white text if
             * chosen, otherwise the deselect background and the text color.
             */
            override fun getView(parent: FlowLayout, position: Int, t: String): View? {
                return layoutInflater.inflate(R.layout.nurse_tag, parent, false).apply {
                    this as TextView
                    val text = t
                    setText(text)
                    val backgroundId: Int
                    val textColor: Int

                    if (selected.contains(text)) {
                        backgroundId = R.drawable.tag_select
                        textColor = Color.WHITE
                    } else {
                        backgroundId = R.drawable.tag_deselect
                        textColor = ContextCompat.getColor(this@ProfileActivity, R.color.text)
                    }
                    setTextColor(textColor)
                    setBackgroundResource(backgroundId)
                }
            }
        }
    }
}
