/*
 * One step in an order's delivery status list, parsed by Gson and serialized along with the
 * ListOrder that holds it. Only the colour getter supplies a fallback; the other getters pass null
 * through for absent keys.
 */
package com.galnevel.liquorworld.Pojo.Response.Orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListOrderDeliverystatus  implements Serializable {

    @SerializedName("OrderId")
    @Expose
    private Integer orderId;
    /**
     * Primitive int, unlike the boxed sort number, so an absent OrderStatusId reads as 0.
     */
    @SerializedName("OrderStatusId")
    @Expose
    private int orderStatusId;
    @SerializedName("OrderStatus")
    @Expose
    private String orderStatus;
    /**
     * Boxed Boolean, null when IsComplete is absent; using it directly in an if condition then
     * throws a NullPointerException on unboxing, which Boolean.TRUE.equals(getIsComplete())
     * avoids.
     */
    @SerializedName("IsComplete")
    @Expose
    private Boolean isComplete;
    @SerializedName("StatusImage")
    @Expose
    private String statusImage;
    @SerializedName("SortNumber")
    @Expose
    private Integer sortNumber;

    @SerializedName("StatusColor")
    @Expose
    private String StatusColor;

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(int orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Boolean getIsComplete() {
        return isComplete;
    }

    public void setIsComplete(Boolean isComplete) {
        this.isComplete = isComplete;
    }

    public String getStatusImage() {
        return statusImage;
    }

    public void setStatusImage(String statusImage) {
        this.statusImage = statusImage;
    }

    public Integer getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(Integer sortNumber) {
        this.sortNumber = sortNumber;
    }

    /**
     * Falls back to "#000000", black in #RRGGBB form, when no colour was sent, so callers always
     * receive a non-null colour string.
     */
    public String getStatusColor() {
        return StatusColor!=null ? StatusColor : "#000000";
    }

    public void setStatusColor(String statusColor) {
        StatusColor = statusColor;
    }
}
