/*
 * Replacement for the subscription framework's product entity (com.base.subscribe): one sku of a
 * paywall page with its parsed extension and selection flag. Java, so that both the property and
 * the getter forms the callers use compile.
 */
package com.base.subscribe.bean;

import com.tools.pay.entity.Sku;

public class ProductEntity {
    private final Sku sku;
    private final SkuExternal external;
    private boolean isDefaultSelected;

    public ProductEntity(Sku sku) {
        this.sku = sku;
        this.external = SkuExternal.parse(sku.getExternal());
    }

    public Sku getSku() { return sku; }

    public SkuExternal getExternal() { return external; }

    /** skuType 2 is an auto-renewing subscription. */
    public boolean isSubProduct() { return sku.getSkuType() == 2; }

    public boolean isTrialProduct() { return sku.isOnTrial(); }

    /** A trial sold below its renewal price. */
    public boolean isTrialSku() { return sku.isOnTrial() && sku.getShowPrice() < sku.getSubscribePrice(); }

    /** The renewal unit by business type: 0 year, 1 quarter, 2 month, 3 day, 4 forever, 5 week. */
    public String getRenewalPeriod() {
        switch (sku.getCustomBusinessType()) {
            case 0: return "年";
            case 1: return "季";
            case 2: return "月";
            case 3: return "天";
            case 5: return "周";
            default: return "";
        }
    }

    public boolean isDefaultSelected() { return isDefaultSelected; }

    public void setDefaultSelected(boolean defaultSelected) { isDefaultSelected = defaultSelected; }
}
