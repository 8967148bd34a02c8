/*
 * Wraps a list of goods order entries; content stays null until setContent is called.
 */
package info.cd120.mobilenurse.data.model;

import java.util.List;

public class GoodsOrderRes {

    private List<GoodsOrderListItem> content;

    public List<GoodsOrderListItem> getContent() {
        return content;
    }

    public void setContent(List<GoodsOrderListItem> content) {
        this.content = content;
    }
}
