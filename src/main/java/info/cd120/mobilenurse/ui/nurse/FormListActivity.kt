/*
 * Lists the forms of one type for an id and opens the chosen form as a web page. `start` passes
 * the id and type, and `init` picks the title from the type. `init` registers one handler for the
 * form list and one for String responses, which it treats as page URLs, then asks for the list.
 * Tapping a form title asks for that form's URL, and the String handler opens it in
 * `GeneralWebActivity`.
 */
package info.cd120.mobilenurse.ui.nurse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseActivity
import info.cd120.mobilenurse.data.model.FormListBean
import info.cd120.mobilenurse.data.model.QueryFormListReq
import info.cd120.mobilenurse.data.model.QueryFormUrlReq
import info.cd120.mobilenurse.ui.GeneralWebActivity
import kotlinx.android.synthetic.main.activity_form_list.*

class FormListActivity : BaseActivity() {
    companion object Launcher {

        fun start(context: Context, id: String, type: String) {
            val intent = Intent(context, FormListActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    // Lazy, so the extras are read only once the activity holds its intent.
    private val mId by lazy { intent.getStringExtra("id") }
    private val mType by lazy { intent.getStringExtra("type") }

    override fun getLayoutId(): Int {
        return R.layout.activity_form_list
    }

    override fun init(savedInstanceState: Bundle?) {
        // Only the exact "ESTIMATE_FORM" gets the assessment title. Every other type, null
        // included, is titled as a nursing record.
        title = if (mType == "ESTIMATE_FORM") "评估表" else "护理记录单"
        // Each list response replaces the adapter.
        mHttp.observe(List::class.java)
            .subscribe {
                list.adapter = FormAdapter(it as List<FormListBean>)
            }
        // Any String response is passed to `GeneralWebActivity` as a page URL.
        mHttp.observe(String::class.java)
            .subscribe {
                GeneralWebActivity.Companion.startWithUrl(mThis, it)
            }
        mHttp.call(QueryFormListReq(mType, mId))
    }

    inner class FormAdapter(datas: List<FormListBean>) :
        CommonAdapter<FormListBean>(mThis, R.layout.list_form_list, datas) {
        override fun convert(holder: ViewHolder, t: FormListBean, position: Int) {
            holder.setText(R.id.title, t.formName)
            // The URL request combines the row's form id and type with the id this screen was
            // started with.
            holder.setOnClickListener(R.id.title, View.OnClickListener {
                mHttp.call(
                    QueryFormUrlReq(
                        t.formId,
                        t.formType,
                        mId
                    )
                )
            })
        }
    }
}
