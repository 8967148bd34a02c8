/*
 * Searches consumable goods by the text typed in, and returns the item the user picks to the
 * caller. The search button checks the input and sends one query. Each list response then replaces
 * the adapter. Tapping a row, or its plus button, sets `RESULT_OK` with the chosen `Goods` under
 * "data" and closes the screen.
 */
package info.cd120.mobilenurse.ui.nurse

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.annotation.Marker
import info.cd120.mobilenurse.base.BaseActivity
import info.cd120.mobilenurse.data.model.Goods
import info.cd120.mobilenurse.data.model.QueryGoodsReq
import info.cd120.mobilenurse.common.DensityUtils
import info.cd120.utils.DialogUtils
import kotlinx.android.synthetic.main.activity_consume_search.*

@Marker
class ConsumeSearchActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_consume_search
    }

    override fun init(savedInstanceState: Bundle?) {
        search.setOnClickListener {
            // Null or empty input only shows a prompt, and no request is sent.
            if (input.text.isNullOrEmpty()) {
                DialogUtils.showMessage(mThis, "请输入搜索的内容")
                return@setOnClickListener
            }
            mHttp.call(QueryGoodsReq().also {
                it.setPage(1)
                // Page 1 with size 9999 fetches the matches in a single page, so the screen has no
                // paging.
                it.setSize(9999)
                it.setGoodsType(2)  //耗材
                it.setFindStr(input.text.toString())
            })
        }
        list.addItemDecoration(DensityUtils.instance.createDivider(mThis, 0, 1f))
        list.layoutManager = LinearLayoutManager(mThis)
        // Any response of type List is taken to be a goods list. Each new search builds a fresh
        // adapter rather than updating the old one.
        mHttp.observe(List::class.java)
            .subscribe {
                list.adapter = GoodsAdapter(it as List<Goods>)
            }
        back.setOnClickListener {
            onBackPressed()
        }
    }

    inner class GoodsAdapter(datas: List<Goods>) :
        CommonAdapter<Goods>(mThis, R.layout.list_consume, datas) {
        override fun convert(holder: ViewHolder, t: Goods, position: Int) {
            // Local function that captures this row's `t`, so each row returns its own item.
            fun finishWithResult() {
                val intent = Intent()
                intent.putExtra("data", t)
                setResult(RESULT_OK, intent)
                finish()
            }
            holder.setText(R.id.name, t.goodsName)
            holder.setText(R.id.desc, t.specification)
            holder.setText(R.id.price, "￥${t.price}/${t.unit}")
            // The plus button and the whole row do the same thing.
            holder.setOnClickListener(R.id.plus, View.OnClickListener {
                finishWithResult()
            })
            holder.convertView.setOnClickListener {
                finishWithResult()
            }
        }
    }
}
