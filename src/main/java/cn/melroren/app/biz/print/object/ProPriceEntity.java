/*
 * Price entry that keeps a numeric price and an optional text form of it, along with its id,
 * position, unit index and UI flags. setPriceF writes both fields, while setPrice changes only the
 * number. getPriceF returns the stored text if there is any, and otherwise formats the number to
 * the given precision.
 */
package cn.melroren.app.biz.print.object;

import cn.melroren.app.framework.utils.NumberUtils;
import cn.melroren.app.framework.utils.StringFormat;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.commons.lang.StringUtils;

public class ProPriceEntity implements Serializable {

    private String name;
    private int position;
    private String priceF;
    /**
     * Starts at zero rather than null, so getPriceF can format it before any setter runs.
     */
    private BigDecimal price= BigDecimal.ZERO;

    BigDecimal originalPrice;

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }


    private int isTemporary;

    public int getIsTemporary() {
        return isTemporary;
    }

    public void setIsTemporary(int isTemporary) {
        this.isTemporary = isTemporary;
    }

    /**
     * Plain boolean, false by default; unlike enable, it can never be null.
     */
    private boolean isRequestFocus=false;

    public boolean isRequestFocus() {
        return isRequestFocus;
    }

    public void setRequestFocus(boolean requestFocus) {
        isRequestFocus = requestFocus;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    private Boolean enable;


    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    private Long priceId;
    private Integer sysVersion;
    private Integer unitIndex;


    public Long getPriceId() {
        return priceId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    public Integer getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(Integer sysVersion) {
        this.sysVersion = sysVersion;
    }

    public Integer getUnitIndex() {
        return unitIndex;
    }

    public void setUnitIndex(Integer unitIndex) {
        this.unitIndex = unitIndex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns priceF whenever it is non-empty, even if setPrice changed price later. Formatting
     * happens only when priceF is null or "" and price is non-null; if both are missing, null or
     * "" comes back.
     */
    public String getPriceF(int inPoint) {
        if(StringUtils.isEmpty(priceF)) {
            if (price != null) {
                return StringFormat.format(price.doubleValue(), inPoint, true);
            }
        }

        return priceF;
    }

    public void setPriceF(String priceF) {
        if(StringUtils.isNotEmpty(priceF)) {
            // new BigDecimal(double) keeps the double's binary expansion, so "0.1" becomes
            // 0.1000000000000000055511151231257827….
            this.price = new BigDecimal(NumberUtils.parseDouble(priceF));
        }else{
            // Null or empty text resets price to zero, but priceF still stores the value exactly
            // as it was passed.
            this.price =BigDecimal.ZERO;
        }
        this.priceF = priceF;
    }
}
