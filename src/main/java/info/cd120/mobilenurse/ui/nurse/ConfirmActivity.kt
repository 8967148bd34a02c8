/*
 * Shows the goods picked for a service, totals their prices and sends them as an order. `start`
 * puts the service id and goods list into the intent, and the lazy fields read them back. `init`
 * fills the list, sums prices and counts how many of each goods id there are. It then registers
 * handlers for the patient-info response and the order response, and finally asks for the patient
 * info. After a successful order, a dialog leads on to `NurseTaskActivity` with the same service
 * id.
 */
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
import androidx.core.content.ContextCompat
import info.cd120.mobilenurse.common.DensityUtils
import info.cd120.utils.DialogUtils
import info.cd120.utils.SpanUtils
import java.math.BigDecimal
import java.util.ArrayList
import kotlinx.android.synthetic.main.activity_confirm.*

class ConfirmActivity : BaseActivity() {

    companion object Launcher {

        fun start(context: Context, serviceId: String, goods: ArrayList<Goods>) {
            val intent = Intent(context, ConfirmActivity::class.java)
            intent.putExtra("serviceId", serviceId)
            intent.putParcelableArrayListExtra("goods", goods)
            context.startActivity(intent)
        }
    }

    // Lazy, so the extras are read only once the activity holds its intent, not when the object is
    // built.
    private val mGoods by lazy {
        intent.getParcelableArrayListExtra<Goods>("goods")
    }
    private val mId by lazy { intent.getStringExtra("serviceId") }

    override fun getLayoutId(): Int {
        return R.layout.activity_confirm
    }

    override fun init(savedInstanceState: Bundle?) {
        setTitle("核对订单")
        list.addItemDecoration(DensityUtils.instance.createDivider(mThis, 0, 1f))
        list.layoutManager = LinearLayoutManager(mThis)
        list.isFocusable = false
        list.adapter = GoodsAdapter(mGoods)
        // `BigDecimal.valueOf` goes through the double's decimal string, so prices 12.5 and 3.2
        // add up to exactly 15.7 with no binary rounding tail.
        var total: BigDecimal = BigDecimal(0)
        val map: MutableMap<String, Int> = mutableMapOf<String, Int>()
        mGoods.forEach {
            total += BigDecimal.valueOf(it.price)
            // Counts duplicates per goods id: goods [A, A, B] give {A=2, B=1}, which later becomes
            // one order line per distinct id with that quantity.
            map[it.goodsId] = (map[it.goodsId] ?: 0) + 1
        }
        desc.setText("共计${mGoods.size}件商品，合计：")
        this.price.setText("${total}元")

        // The order sends the BigDecimal total as a double together with the quantities counted
        // above.
        submit.setOnClickListener {
            mHttp.callWithLoading(
                GoodsOrderReq(
                    mId,
                    total.toDouble(),
                    (map.entries.map {
                        GoodsOrderReq.ContentVOSBean(
                            it.key,
                            it.value
                        )
                    }) as ArrayList<GoodsOrderReq.ContentVOSBean>
                )
            )
        }

        // Fills the account, name and ID card fields. The success dialog later reads the account
        // text shown here.
        mHttp.observe(QueryPatUserInfoRes::class.java)
            .subscribe {
                // `replaceRange` with `3..6` replaces four characters, because both ends are
                // included: "13812345678" becomes "138****5678".
                this.account.text = "${it.accountNo.replaceRange(3..6, "****")}"
                this.name.text = it.userName
                this.cred_no.text = it.idCard
            }

        mHttp.observe(BaseResponse::class.java)
            .subscribe {
                // The message embeds the masked account text, and "30分钟内" is drawn in the red
                // color.
                DialogUtils.showDialog(
                    mThis,
                    "操作成功",
                    SpanUtils.colorSubstring(
                        "订单已发送至${this.account.text}账户请告知在30分钟内完成支付",
                        "30分钟内",
                        ContextCompat.getColor(mThis, R.color.red)
                    ),
                    "我知道了",
                    DialogInterface.OnClickListener { dialogInterface, i ->
                        NurseTaskActivity.launcher.start(mThis, mId)
                    }, false
                )
            }

        //获取一些基本信息
        mHttp.call(QueryPatUserInfoReq(mId))

    }

    // Each row shows name, specification, and price per unit.
    inner class GoodsAdapter(datas: List<Goods>) :
        CommonAdapter<Goods>(mThis, R.layout.list_confirm_goods, datas) {
        override fun convert(holder: ViewHolder, t: Goods, position: Int) {
            holder.setText(R.id.name, t.goodsName)
            holder.setText(R.id.desc, t.specification)
            holder.setText(R.id.price, "￥${t.price}/${t.unit}")
        }

    }

}
