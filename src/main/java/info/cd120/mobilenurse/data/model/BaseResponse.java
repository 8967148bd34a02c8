package info.cd120.mobilenurse.data.model;

/**
 * Envelope of every answer: code "1" is success, errCode "401" means the login has expired. reqName
 * is not sent by the server; the dispatcher sets it to the ApiService method that asked.
 */
public class BaseResponse<T> {
    private String code;
    private String errCode;
    private String msg;
    private T data;
    private String reqName;

    public String getCode() {
        return code;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getReqName() {
        return reqName;
    }

    public void setReqName(String reqName) {
        this.reqName = reqName;
    }
}
