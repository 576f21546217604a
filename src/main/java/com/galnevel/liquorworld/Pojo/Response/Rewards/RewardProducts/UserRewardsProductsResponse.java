/*
 * Holds a parsed rewards listing reply: title, footer and popup messages plus a list of
 * ListRewardProduct entries.
 */
package com.galnevel.liquorworld.Pojo.Response.Rewards.RewardProducts;

import java.io.Serializable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class UserRewardsProductsResponse implements Serializable {

    @SerializedName("TitleMessage")
    @Expose
    private String titleMessage;

    @SerializedName("FooterMessage")
    @Expose
    private String footerMessage;

    @SerializedName("PopupMessage")
    @Expose
    private String popupMessage;

    @SerializedName("ListRewardProducts")
    @Expose
    private List<ListRewardProduct> listRewardProducts = null;

    public String getTitleMessage() {
        return titleMessage;
    }

    public String getFooterMessage() {
        return footerMessage;
    }

    public String getPopupMessage() {
        return popupMessage;
    }

    public List<ListRewardProduct> getListRewardProducts() {
        return listRewardProducts;
    }
}
