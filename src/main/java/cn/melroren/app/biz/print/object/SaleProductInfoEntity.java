/*
 * Serializable product line inside OrderInfoEntity's products list, serialized with the order. It
 * is a plain set of nullable fields with getters and setters and no logic.
 */
package cn.melroren.app.biz.print.object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * One product line of a sale order.
 */
public class SaleProductInfoEntity implements Serializable {
    /**
     * Boxed, so an unset position stays null rather than 0.
     */
    private Integer position;
    private String productName;
    private String specName;
    private Integer orderType;
    /**
     * Price, amount and weight are BigDecimal so values such as 0.1 stay exact; null stands for a
     * value that was not given.
     */
    private BigDecimal productPrice;
    private String fullSaleUnit;
    private BigDecimal amountMoney;
    private BigDecimal attachAmount;
    private BigDecimal weightNum;
    /**
     * Each line carries its own orderTime, apart from the order's.
     */
    private Date orderTime;

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public BigDecimal getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(BigDecimal productPrice) {
        this.productPrice = productPrice;
    }

    public String getFullSaleUnit() {
        return fullSaleUnit;
    }

    public void setFullSaleUnit(String fullSaleUnit) {
        this.fullSaleUnit = fullSaleUnit;
    }

    public BigDecimal getAmountMoney() {
        return amountMoney;
    }

    public void setAmountMoney(BigDecimal amountMoney) {
        this.amountMoney = amountMoney;
    }

    public BigDecimal getAttachAmount() {
        return attachAmount;
    }

    public void setAttachAmount(BigDecimal attachAmount) {
        this.attachAmount = attachAmount;
    }

    public BigDecimal getWeightNum() {
        return weightNum;
    }

    public void setWeightNum(BigDecimal weightNum) {
        this.weightNum = weightNum;
    }

    public Date getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }
}
