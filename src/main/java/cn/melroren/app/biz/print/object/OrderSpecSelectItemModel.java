/*
 * Serializable holder for one selected spec element: spec and element ids and names, a boxed
 * selected count, and a parent link of the same type so selections can be chained. It has plain
 * getters and setters with no checks, and every field starts as null.
 */
package cn.melroren.app.biz.print.object;

import java.io.Serializable;

public class OrderSpecSelectItemModel implements Serializable  {

    private String specName;
    private String elementName;
    private Long specId;
    private Long elementId;
    /**
     * Boxed Double, so callers must handle null before doing arithmetic with it.
     */
    private Double selectCount;

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    /**
     * Package-private, unlike the other fields, so classes in this package can also set it
     * directly.
     */
    OrderSpecSelectItemModel parent;
    public OrderSpecSelectItemModel getParent() {
        return parent;
    }

    public void setParent(OrderSpecSelectItemModel parent) {
        this.parent = parent;
    }

    public Long getSpecId() {
        return specId;
    }

    public void setSpecId(Long specId) {
        this.specId = specId;
    }

    public Long getElementId() {
        return elementId;
    }

    public void setElementId(Long elementId) {
        this.elementId = elementId;
    }

    public Double getSelectCount() {
        return selectCount;
    }

    public void setSelectCount(Double selectCount) {
        this.selectCount = selectCount;
    }
}
