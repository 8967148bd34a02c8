package info.cd120.mobilenurse.ui.nurse

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseActivity
import info.cd120.mobilenurse.data.model.BaseResponse
import info.cd120.mobilenurse.data.model.Goods
import info.cd120.mobilenurse.data.model.GoodsOrderReq
import info.cd120.mobilenurse.data.model.QueryPatUserInfoReq
import info.cd120.mobilenurse.data.model.QueryPatUserInfoRes
import info.cd120.mobilenurse.util.AlertHelper
import info.cd120.mobilenurse.util.DecorationFactory
import info.cd120.mobilenurse.util.TextUtils
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_confirm.*

class ConfirmActivity : BaseActivity() {

    companion object Launcher {

        /**
         * Extras are read back by mId and mGoods under the same "serviceId" and "goods" keys, so
         * the keys must stay in step.
         */
        fun start(context: Context, serviceId: String, goods: ArrayList<Goods>) {
            val intent = Intent(context, ConfirmActivity::class.java)
            intent.putExtra("serviceId", serviceId)
            intent.putParcelableArrayListExtra("goods", goods)
            context.startActivity(intent)
        }
    }

    // Lazy, because the launching intent can only be read after the activity is created.
    private val mGoods by lazy {
        intent.getParcelableArrayListExtra<Goods>("goods")
    }
    private val mId by lazy { intent.getStringExtra("serviceId") }

    override fun getLayoutId(): Int {
        return R.layout.activity_confirm
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("核对订单")
        list.addItemDecoration(DecorationFactory.decoration(getActivity()))
        list.layoutManager = LinearLayoutManager(getActivity())
        list.isFocusable = false
        list.adapter = GoodsAdapter(mGoods)
        // Repeated goods in the list are how quantity is expressed. For example, [A 1.1, A 1.1, B
        // 2.2] gives a total of 4.4 and the map {A=2, B=1}. BigDecimal.valueOf keeps each price's
        // decimal form, so the sum is exact for display.
        var total: BigDecimal = BigDecimal(0)
        val map: MutableMap<String, Int> = mutableMapOf<String, Int>()
        mGoods.forEach {
            total += BigDecimal.valueOf(it.price)
            map[it.goodsId] = (map[it.goodsId] ?: 0) + 1
        }
        desc.setText("共计${mGoods.size}件商品，合计：")
        this.price.setText("${total}元")

        submit.setOnClickListener {
            req.action(
                GoodsOrderReq(
                    serviceId = mId,
                    consumeAmount = total.toDouble(),
                    contentVOS = (map.entries.map {
                        GoodsOrderReq.ContentVOSBean(
                            goodsId = it.key,
                            consumeNum = it.value
                        )
                    }) as ArrayList<GoodsOrderReq.ContentVOSBean>
                )
            )
        }

        req.observe(QueryPatUserInfoRes::class.java)
            .subscribe {
                // Indices 3 to 6 are masked, so 12345678901 shows as 123****8901. accountNo needs
                // at least 7 characters, or replaceRange throws.
                this.account.text = "${it.accountNo.replaceRange(3..6, "****")}"
                this.name.text = it.userName
                this.cred_no.text = it.idCard
            }

        req.observe(BaseResponse::class.java)
            .subscribe {
                // The message reuses the masked account text from the user-info reply. The dialog
                // is not cancellable, and its button opens the task screen for the same serviceId.
                AlertHelper.showAlert(
                    getActivity(),
                    "操作成功",
                    TextUtils.highlightText(
                        getActivity(),
                        "订单已发送至${this.account.text}账户请告知在30分钟内完成支付",
                        "30分钟内",
                        R.color.red
                    ),
                    "我知道了",
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        NurseTaskActivity.start(getActivity(), mId)
                    }, false
                )
            }

        //获取一些基本信息
        req.request(QueryPatUserInfoReq(mId))

    }

    inner class GoodsAdapter(datas: List<Goods>) :
        CommonAdapter<Goods>(getActivity(), R.layout.list_confirm_goods, datas) {
        override fun convert(holder: ViewHolder, t: Goods, position: Int) {
            holder.setText(R.id.name, t.goodsName)
            holder.setText(R.id.desc, t.specification)
            holder.setText(R.id.price, "￥${t.price}/${t.unit}")
        }

    }

}
