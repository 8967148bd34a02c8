/*
 * Request type that adds no fields or methods to BaseRequest.
 */
package info.cd120.mobilenurse.data.model;

public class QueryConsultSettingReq extends BaseRequest {
}
