/*
 * Shows one nurse order's details, fetched by the "id" extra, and lets the nurse accept or reject
 * it, navigate to the address, dial the contact or open related pages. The order arrives through
 * the NurseOrderInfo subscription, which fills every view and uses orderStatus to pick which
 * action buttons appear. Accept and reject both send NurseOrderAcceptReq. The BaseResponse
 * subscription then shows its msg and either reloads the order or, when the rejecting flag was
 * set, closes the page. The query is reissued on each onStart, so returning from another screen
 * refreshes the data.
 */
package info.cd120.mobilenurse.ui.nurse

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import info.cd120.mobilenurse.R
import info.cd120.mobilenurse.base.BaseActivity
import info.cd120.mobilenurse.data.model.BaseResponse
import info.cd120.mobilenurse.data.model.NurseOrderAcceptReq
import info.cd120.mobilenurse.data.model.NurseOrderInfo
import info.cd120.mobilenurse.data.model.QueryNurseOrderInfoReq
import info.cd120.mobilenurse.common.MapNavigator
import info.cd120.mobilenurse.ui.agreement.InputDialogFragment
import info.cd120.utils.image.ImageLoader
import info.cd120.mobilenurse.ui.consult.ConsultChattingActivity

class NurseOrderInfoActivity : BaseActivity() {
    // true after a rejection was sent, so the next response closes the page
    private var rejecting = false;

    override fun getLayoutId(): Int = R.layout.nurse_activity_order_info

    /**
     * Read once on first use; loadOrderInfo reads the same extra straight from the intent instead
     * of using this field.
     */
    private val mId by lazy { intent.getStringExtra("id") }

    override fun init(savedInstanceState: Bundle?) {
        title = "订单详情"
        findViewById<TextView>(R.id.remark).setOnClickListener { NurseRemarkActivity.start(mThis, mId) }

        //订单信息
        mHttp.observe(NurseOrderInfo::class.java).subscribe {
            // Each orderStatus code from 2 to 11 maps to its own label; any other code leaves the
            // text empty.
            findViewById<TextView>(R.id.status).text = when (it.orderStatus) {
                2 -> "待接单"
                3 -> "已拒绝"
                4 -> "服务中"
                5 -> "已完成"
                6 -> "已退款"
                7 -> "已取消"
                8 -> "退款中"
                9 -> "已终止"
                10 -> "已拒绝退款"
                11 -> "已评价"
                else -> ""
            }

            // This when fills the patient views as a side effect and returns the service label.
            // Type 1 puts the patient in the name row and clears file_tv. Type 2 puts organName
            // there and packs patient name, gender and age into file_tv. Other types change only
            // the label. Gender 1 gets the first label and any other value the second.
            findViewById<TextView>(R.id.service).text = when (it.serviceType) {
                1 -> {
                    findViewById<TextView>(R.id.name).text = it.patientName
                    findViewById<TextView>(R.id.gender).text = if (it.gender == 1) "男" else "女"
                    findViewById<TextView>(R.id.age).text = it.age
                    findViewById<TextView>(R.id.file_tv).text = ""
                    "上门服务"
                }
                2 -> {
                    findViewById<TextView>(R.id.name).text = it.organName
                    findViewById<TextView>(R.id.file_tv).text = "${it.patientName}  ${if (it.gender == 1) "男" else "女"}  ${it.age}"
                    "定点服务"
                }
                else -> ""
            }

            findViewById<TextView>(R.id.address).text = it.address
            // The lambda parameter is named _ so that it still refers to the loaded order inside
            // the dialog's button handler.
            findViewById<ImageView>(R.id.iv_loc).setOnClickListener { _ ->
                val dialogBuilder = AlertDialog.Builder(mThis)
                dialogBuilder.setTitle("温馨提示")
                dialogBuilder.setMessage("本次导航服务为第三方提供,请不要以此作为您出行的唯一依据，请以实际情况为准")
                dialogBuilder.setPositiveButton("确定") { dialog, _ ->
                    dialog.dismiss()
                    // Navigation needs both coordinates; if either is missing, only a toast is
                    // shown.
                    if (it.lat != null && it.lon != null) {
                        MapNavigator.navigate(mThis, it.address, it.lat!!.toDouble(), it.lon!!.toDouble())
                    } else {
                        showToast("导航失败，患者经纬度为空")
                    }
                }
                val dialog = dialogBuilder.create()
                dialog.show()
                // Reaches into the dialog's private controller fields by reflection to restyle the
                // message view after show(). If a field is not found or not accessible, the
                // exception is printed and the dialog keeps its default look.
                try {
                    val c = AlertDialog::class.java.getDeclaredField("mAlert")
                    c.isAccessible = true
                    val ac = c.get(dialog)
                    val mAlert = ac.javaClass.getDeclaredField("mMessageView")
                    mAlert.isAccessible = true
                    val mAlertController = mAlert.get(ac)
                    val msgView = mAlertController as TextView
                    msgView.setTextColor(resources.getColor(R.color.nurse_text_red))
                    msgView.textSize = 16F
                    val titleView = ac.javaClass.getDeclaredField("mTitleView") // 获取title字段
                    titleView.isAccessible = true
                } catch (e: NoSuchFieldException) {
                    e.printStackTrace()
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                }
            }
            findViewById<TextView>(R.id.reason).text = "拒绝理由：${it.refundRefuseReason}"
            ImageLoader.instance.load(mThis, it.headImg, findViewById<ImageView>(R.id.logo))
            findViewById<TextView>(R.id.p_service_name).text = it.parentServiceName
            findViewById<TextView>(R.id.service_name).text = it.serviceName
            findViewById<TextView>(R.id.price).text = "￥${it.amountPayable}"
            findViewById<TextView>(R.id.date).text = it.appointmentDate
            findViewById<TextView>(R.id.phone).text = it.contactMobile
            findViewById<TextView>(R.id.phone).setOnClickListener { _ ->
                startActivity(Intent("android.intent.action.DIAL", Uri.parse("tel:${it.contactMobile}")))
            }
            findViewById<ConstraintLayout>(R.id.file).setOnClickListener { _ ->
                PatRecordActivity.start(mThis, it.patientId)
            }
            // orderStatus 11 is checked first, so an order with orderStatus 11 and taskStatus 5
            // shows the first label. Otherwise taskStatus 5 decides, and every other case falls to
            // the last label.
            findViewById<TextView>(R.id.go_complete).text = when {
                it.orderStatus == 11 -> {
                    "已评价"
                }
                it.taskStatus == 5 -> {
                    "已完成"
                }
                else -> {
                    "去完成"
                }
            }
            findViewById<ConstraintLayout>(R.id.task_item).setOnClickListener {
                NurseTaskActivity.launcher.start(mThis, mId)
            }

            // Every response first resets the action views to this default layout, so buttons from
            // a previous status do not stay visible after a reload.
            findViewById<TextView>(R.id.left).visibility = View.GONE
            findViewById<Space>(R.id.filler).visibility = View.GONE
            findViewById<TextView>(R.id.right).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.task_item).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.refund_area).visibility = View.GONE

            // Status 2 shows both buttons and hides the task row. Statuses 4 and 9 show only the
            // right button, relabelled to open the chat. Status 10 shows the refund area. Other
            // statuses keep the defaults set above.
            when (it.orderStatus) {
                2 -> {
                    findViewById<TextView>(R.id.left).visibility = View.VISIBLE
                    findViewById<Space>(R.id.filler).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.right).visibility = View.VISIBLE
                    findViewById<ConstraintLayout>(R.id.task_item).visibility = View.GONE
                    findViewById<TextView>(R.id.left).setOnClickListener {
                        InputDialogFragment().also { dialog ->
                            dialog.setCallback {
                                // Here it is the text typed into the dialog, not the order; a null
                                // or empty reason keeps the dialog open and shows a toast.
                                if (it.isNullOrEmpty()) {
                                    showToast("请输入拒绝理由")
                                } else {
                                    dialog.dismiss()
                                    // Set before the call so that the BaseResponse handler closes
                                    // the page instead of reloading it.
                                    rejecting = true;
                                    mHttp.callWithLoading(NurseOrderAcceptReq(mId, it))
                                }
                            }
                        }.show(mThis)
                    }
                    // The one-argument request carries no reason; clearing rejecting makes the
                    // response reload the order.
                    findViewById<TextView>(R.id.right).setOnClickListener {
                        rejecting = false;
                        mHttp.callWithLoading(NurseOrderAcceptReq(mId))
                    }
                }
                4, 9 -> {
                    findViewById<TextView>(R.id.right).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.right).text = "联系患者"
                    findViewById<TextView>(R.id.right).setOnClickListener {
                        startActivity(Intent(mThis, ConsultChattingActivity::class.java).putExtra("id", mId))
                    }
                }
                10 -> {
                    findViewById<LinearLayout>(R.id.refund_area).visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
        // Handles the reply to both the accept and the reject requests.
        mHttp.observe(BaseResponse::class.java).subscribe {
            val msg = it.msg
            showToast(msg)
            if (rejecting) {
                finish()
            } else {
                loadOrderInfo()
            }
        }
    }

    /**
     * Runs on every return to the foreground, not only at creation.
     */
    override fun onStart() {
        super.onStart()
        loadOrderInfo()
    }

    private fun loadOrderInfo() {
        mHttp.call(QueryNurseOrderInfoReq(intent.getStringExtra("id")))
    }


    /**
     * Callers should go through start so that the "id" extra this page reads is present.
     */
    companion object {
        fun start(context: Context, id: String) {
            context.startActivity(Intent(context, NurseOrderInfoActivity::class.java).apply {
                putExtra("id", id)
            })
        }
    }
}
