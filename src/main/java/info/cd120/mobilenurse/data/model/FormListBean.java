package info.cd120.mobilenurse.data.model;

/**
 * One form of an order (queryFormList): its id, title and type, which queryFormUrl takes back. The
 * same fields as an order's FormInfo.
 */
public class FormListBean extends NurseOrderListRes.FormInfo {
}
