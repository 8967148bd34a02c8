/*
 * Declares no members, so an instance carries only what BaseRequest declares.
 */
package info.cd120.mobilenurse.data.model;

public class QueryProfileReq extends BaseRequest {
}
