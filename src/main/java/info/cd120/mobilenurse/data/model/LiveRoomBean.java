package info.cd120.mobilenurse.data.model;

import java.util.List;

/**
 * Live room info (roomInfo): the rooms, each with the anchor's account number.
 */
public class LiveRoomBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String accountNo;

        public String getAccountNo() {
            return accountNo;
        }
    }
}
