/*
 * Serializable order that is passed along with a template to be printed. It holds the customer and
 * the follow-up name, the order time and remark, the money amounts and the product lines. Nothing
 * is computed here: each field is set and read as it is, and any of them may be null.
 */
package cn.melroren.app.biz.print.object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * A sale order as printed: its customer, products and amounts.
 */
public class OrderInfoEntity implements Serializable {
    private Long corpId;
    private Long customerId;
    private String customerName;
    private String customerPhone;
    private String followName;
    /**
     * Date is mutable and the getter returns the stored object, so changing the returned date
     * changes the order.
     */
    private Date orderTime;
    private String remark;
    /**
     * Amounts are BigDecimal so they stay exact; compare them with compareTo, because equals also
     * compares scale and finds 1.0 and 1.00 unequal.
     */
    private BigDecimal receivableAmount;
    private BigDecimal receivedAmount;
    private BigDecimal debtAmount;
    private BigDecimal sumDebtAmount;
    private BigDecimal addedAmount;
    private BigDecimal discountAmount;
    /**
     * Stored and returned as given; it must be a serializable List, such as ArrayList, because the
     * whole order is serialized as an intent extra.
     */
    private List<SaleProductInfoEntity> products;

    public Long getCorpId() {
        return corpId;
    }

    public void setCorpId(Long corpId) {
        this.corpId = corpId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getFollowName() {
        return followName;
    }

    public void setFollowName(String followName) {
        this.followName = followName;
    }

    public Date getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(Date orderTime) {
        this.orderTime = orderTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(BigDecimal receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public BigDecimal getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(BigDecimal receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public BigDecimal getDebtAmount() {
        return debtAmount;
    }

    public void setDebtAmount(BigDecimal debtAmount) {
        this.debtAmount = debtAmount;
    }

    public BigDecimal getSumDebtAmount() {
        return sumDebtAmount;
    }

    public void setSumDebtAmount(BigDecimal sumDebtAmount) {
        this.sumDebtAmount = sumDebtAmount;
    }

    public BigDecimal getAddedAmount() {
        return addedAmount;
    }

    public void setAddedAmount(BigDecimal addedAmount) {
        this.addedAmount = addedAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public List<SaleProductInfoEntity> getProducts() {
        return products;
    }

    public void setProducts(List<SaleProductInfoEntity> products) {
        this.products = products;
    }
}
