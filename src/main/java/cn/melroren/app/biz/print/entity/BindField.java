/*
 * Maps one row of the ORMLite table bindField, which describes a field bound into a print
 * template: the fixed field code it uses, the owning corp and template, its region, whether it is
 * shown, its bound value, sort position, total flag, bind type and width. ORMLite reads and writes
 * the annotated fields directly, and the getters and setters expose the same values to the rest of
 * the app.
 */
package cn.melroren.app.biz.print.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "bindField")
public class BindField implements Serializable {
    /**
     * generatedId lets the database assign this key when the row is created, and ORMLite then
     * stores the new key back on the object.
     */
    @DatabaseField(generatedId = true)
    private Integer id;
    /**
     * HeadBindType和BodyBindType等对应的code
     */
    @DatabaseField
    private Long fieldId;
    @DatabaseField
    private Long corpId;
    /**
     * 标签所属模板
     */
    @DatabaseField
    private Long templateId;
    @DatabaseField
    private Integer regionType;
    /**
     * 是否打开的
     */
    @DatabaseField
    private boolean isOpen;
    @DatabaseField
    private String bindValue;
    /**
     * Boxed Integer like regionType, bindType and width, so these columns can hold null when never
     * set.
     */
    @DatabaseField
    private Integer sort;
    /**
     * 是否是合计字段
     */
    @DatabaseField
    private boolean isTotal;

    /**
     * 控件绑定类型
     */
    @DatabaseField
    private Integer bindType;

    /**
     * 控件宽度
     */
    @DatabaseField
    private Integer width;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getFieldId() {
        return fieldId;
    }

    public void setFieldId(Long fieldId) {
        this.fieldId = fieldId;
    }

    public Long getCorpId() {
        return corpId;
    }

    public void setCorpId(Long corpId) {
        this.corpId = corpId;
    }

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Integer getRegionType() {
        return regionType;
    }

    public void setRegionType(Integer regionType) {
        this.regionType = regionType;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public String getBindValue() {
        return bindValue;
    }

    public void setBindValue(String bindValue) {
        this.bindValue = bindValue;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public boolean getIsTotal() {
        return isTotal;
    }

    public void setIsTotal(boolean total) {
        isTotal = total;
    }

    public Integer getBindType() {
        return bindType;
    }

    public void setBindType(Integer bindType) {
        this.bindType = bindType;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }
}
