// Stand-in: the OPPO game center SDK's order.
package com.nearme.game.sdk.common.model.biz;

public class PayInfo {
    public String order, attach, productDesc, productName;
    public int amount;

    public PayInfo(String order, String attach, int amount) {
        this.order = order;
        this.attach = attach;
        this.amount = amount;
    }

    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
    public void setProductName(String productName) { this.productName = productName; }
}
