package info.cd120.mobilenurse.data.model;

/**
 * The paying user of a service order (queryPatUserInfo).
 */
public class QueryPatUserInfoRes {
    private String accountNo;
    private String userName;
    private String idCard;

    public String getAccountNo() {
        return accountNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getIdCard() {
        return idCard;
    }
}
