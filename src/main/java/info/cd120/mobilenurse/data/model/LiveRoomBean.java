package info.cd120.mobilenurse.data.model;

import java.util.List;

/**
 * One page of live rooms (answer of roomInfo). accountNo is the anchor's live account, the user
 * id of the room in the live module.
 */
public class LiveRoomBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {
        private String accountNo;

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }
    }
}
