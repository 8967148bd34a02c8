/*
 * Handles the upload reply for an order action's picture. After hiding the loading indicator it
 * branches three ways: errCode "401" goes to onUnauthorized, code "1" attaches the returned
 * picture, and anything else shows the reply's msg. On success it finds the action in the
 * fragment's current item whose code equals the current action code. It appends the picture to
 * that action's matching list, stores the list back and submits the whole list through
 * submitAction.
 */
package info.cd120.mobilenurse.ui.nurse;

import info.cd120.mobilenurse.base.FragmentHostActivity;

import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import info.cd120.mobilenurse.data.RequestView;
import info.cd120.mobilenurse.data.model.BaseResponse;
import info.cd120.mobilenurse.data.model.NurseOrderListRes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class UploadResultConsumer<T> implements Consumer<BaseResponse<String>> {
    final AcceptFragment activity;

    UploadResultConsumer(AcceptFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public final void accept(BaseResponse<String> it) {
        List pic_data;
        NurseOrderListRes.ExecuteData executeData;
        ((FragmentHostActivity) this.activity.requireActivity()).getObserver().hideLoading();
        // errCode is checked first, so a 401 reply counts as unauthorized even if its code is "1".
        if (Intrinsics.areEqual((Object) it.getErrCode(), (Object) "401")) {
            ((FragmentHostActivity) this.activity.requireActivity()).getObserver().onUnauthorized();
        } else if (Intrinsics.areEqual((Object) it.getCode(), (Object) "1")) {
            NurseOrderListRes.Item item = this.activity.getCurrentItem();
            // With no current item, a successful reply is dropped after the loader is hidden.
            if (item != null) {
                String actionCode = this.activity.getCurrentActionCode();
                // A null action code here, or no action with that code below, throws a
                // NullPointerException.
                if (actionCode == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // A linear search for the first ActionInfo whose code equals actionCode; any later
                // duplicates are ignored.
                Iterable actionInfos = item.getActionInfos();
                Iterator iterator = actionInfos.iterator();
                Object found;
                while (true) {
                    if (iterator.hasNext()) {
                        Object element = iterator.next();
                        NurseOrderListRes.Item.ActionInfo actionData = (NurseOrderListRes.Item.ActionInfo) element;
                        if (Intrinsics.areEqual((Object) actionData.getActionCode(), (Object) actionCode)) {
                            found = element;
                            break;
                        }
                    } else {
                        found = null;
                        break;
                    }
                }
                NurseOrderListRes.Item.ActionInfo action = (NurseOrderListRes.Item.ActionInfo) found;
                if (action == null) {
                    Intrinsics.throwNpe();
                    throw null;
                } else if (action.getExecuteData() == null) {
                    // A fresh ExecuteData is attached when the action has none, so the getters and
                    // setters below never run on null.
                    action.setExecuteData(new NurseOrderListRes.ExecuteData());
                }
                // Pick the picture list that belongs to the current action
                switch (actionCode.hashCode()) {
                    // Cases are chosen by hashCode and then confirmed with equals. nurse_picture,
                    // nurse_picture_after and nurse_accompany_picture each have their own list;
                    // every other code, including one whose hash matches but fails equals, uses
                    // nurse_picture_nurseing.
                    case -193816100:
                        if (actionCode.equals("nurse_picture")) {
                            executeData = action.getExecuteData();
                            pic_data = executeData.getNurse_picture();
                            break;
                        } else {
                            executeData = action.getExecuteData();
                            pic_data = executeData.getNurse_picture_nurseing();
                            break;
                        }
                    case 232402361:
                        if (actionCode.equals("nurse_picture_after")) {
                            executeData = action.getExecuteData();
                            pic_data = executeData.getNurse_picture_after();
                            break;
                        } else {
                            executeData = action.getExecuteData();
                            pic_data = executeData.getNurse_picture_nurseing();
                            break;
                        }
                    case 1670749752:
                        if (actionCode.equals("nurse_accompany_picture")) {
                            executeData = action.getExecuteData();
                            pic_data = executeData.getNurse_accompany_picture();
                            break;
                        } else {
                            executeData = action.getExecuteData();
                            pic_data = executeData.getNurse_picture_nurseing();
                            break;
                        }
                    default:
                        executeData = action.getExecuteData();
                        pic_data = executeData.getNurse_picture_nurseing();
                        break;
                }
                List pictures;
                // A null list becomes a new ArrayList; otherwise the stored list is extended in
                // place. For example, two stored pictures plus this reply give three.
                if (pic_data == null) {
                    pictures = new ArrayList();
                } else {
                    pictures = pic_data;
                }
                // The reply's data becomes a new PictureData at the end of the list.
                pictures.add(new NurseOrderListRes.PictureData(it.getData(), ""));
                // Store the extended list back on the same field
                switch (actionCode.hashCode()) {
                    // This write-back mirrors the read switch case for case, so each code reads
                    // and writes the same field; changing one switch without the other would split
                    // them.
                    case -193816100:
                        if (actionCode.equals("nurse_picture")) {
                            executeData = action.getExecuteData();
                            executeData.setNurse_picture(pictures);
                            break;
                        } else {
                            executeData = action.getExecuteData();
                            executeData.setNurse_picture_nurseing(pictures);
                            break;
                        }
                    case 232402361:
                        if (actionCode.equals("nurse_picture_after")) {
                            executeData = action.getExecuteData();
                            executeData.setNurse_picture_after(pictures);
                            break;
                        } else {
                            executeData = action.getExecuteData();
                            executeData.setNurse_picture_nurseing(pictures);
                            break;
                        }
                    case 1670749752:
                        if (actionCode.equals("nurse_accompany_picture")) {
                            executeData = action.getExecuteData();
                            executeData.setNurse_accompany_picture(pictures);
                            break;
                        } else {
                            executeData = action.getExecuteData();
                            executeData.setNurse_picture_nurseing(pictures);
                            break;
                        }
                    default:
                        executeData = action.getExecuteData();
                        executeData.setNurse_picture_nurseing(pictures);
                        break;
                }
                // The full list, not just the new picture, is sent under the action code as key,
                // together with the item's event flow id. For example, "nurse_picture" sends
                // {"nurse_picture": [all pictures]}.
                this.activity.submitAction(actionCode, MapsKt.mapOf(new Pair[]{new Pair(actionCode, pictures)}), item.getEventFlowId());
            }
        } else {
            // Any other code shows the reply's msg through the host's error display.
            RequestView observer = ((FragmentHostActivity) this.activity.requireActivity()).getObserver();
            String msg = it.getMsg();
            observer.showError(msg);
        }
    }
}
