/*
 * Submits the selected goods as an addition order. With nothing selected it shows a prompt and
 * sends no request. Otherwise it builds a GoodsOrderReq from the activity's order id, its total as
 * a double, and one id/quantity entry for each selected goods item, then sends it with a loading
 * indicator.
 */
package info.cd120.mobilenurse.ui.nurse;

import android.view.View;

import info.cd120.mobilenurse.data.ApiDispatcher;
import info.cd120.mobilenurse.data.model.Goods;
import info.cd120.mobilenurse.data.model.GoodsOrderReq;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

final class SubmitGoodsOrderClickListener implements View.OnClickListener {
  final AdditionActivity activity;

  SubmitGoodsOrderClickListener(AdditionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View it) {
    if (AdditionActivity.access$getSelectedDatas$p(activity).isEmpty()) {
      AdditionActivity.access$showToast(activity, "请选择增项");
    } else {
      ApiDispatcher dispatcher = activity.getHttp();
      // The request is wrapped in a one-element Object array that is passed as the dispatcher's
      // arguments.
      Object[] args = new Object[1];
      String orderId = AdditionActivity.access$getOrderId$p(activity);
      double total = AdditionActivity.access$getTotal$p(activity).doubleValue();
      Iterable<Goods> selectedGoods = AdditionActivity.access$getSelectedDatas$p(activity);
      // The capacity is the selection size when it is a Collection, and 10 otherwise.
      List<GoodsOrderReq.ContentVOSBean> contents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedGoods, 10));

      // Entries keep the selection order. For example, A×2 and B×1 become (A,2) then (B,1).
      for (Goods goods : selectedGoods) {
        contents.add(new GoodsOrderReq.ContentVOSBean(goods.getGoodsId(), goods.getNum()));
      }

      args[0] = new GoodsOrderReq(orderId, total, contents);
      dispatcher.callWithLoading(args);
    }
  }
}
