/*
 * Unit of measure with a name, a conversion ratio, ids and a unit index, which owns its own list
 * of ProPriceEntity price entries. The list starts empty, so getPriceList is non-null until
 * setPriceList is given null. The getter returns the live list, so adding to it changes this unit.
 */
package cn.melroren.app.biz.print.object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ProUnitEntity implements Serializable {

    String unitName;
    BigDecimal unitRatio;

    Long unitId;
    Long priceId;
    Integer unitIndex;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public BigDecimal getUnitRatio() {
        return unitRatio;
    }

    public void setUnitRatio(BigDecimal unitRatio) {
        this.unitRatio = unitRatio;
    }

    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public Long getPriceId() {
        return priceId;
    }

    public void setPriceId(Long priceId) {
        this.priceId = priceId;
    }

    public Integer getUnitIndex() {
        return unitIndex;
    }

    public void setUnitIndex(Integer unitIndex) {
        this.unitIndex = unitIndex;
    }

    /**
     * Replaced by reference in setPriceList, not copied.
     */
    List<ProPriceEntity> priceList = new ArrayList<>();

    public List<ProPriceEntity> getPriceList() {
        return priceList;
    }

    public void setPriceList(List<ProPriceEntity> priceList) {
        this.priceList = priceList;
    }
}
