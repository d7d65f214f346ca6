/*
 * Maps the template table, keyed by templateId and scoped to a company by corpId. Its columns
 * describe the paper size and the business type the template serves. It is Serializable, so it can
 * travel as an intent extra.
 */
package cn.melroren.app.biz.print.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import java.io.Serializable;

/**
 * A print template as the cache keeps it; its bound fields are BindField rows with the same
 * templateId. ORMLite names each column after its Java field.
 */
@DatabaseTable(tableName = "template")
public class Template implements Serializable {
    /**
     * Primary key: ORMLite updates and looks up by it, and inserting a duplicate templateId fails.
     */
    @DatabaseField(id = true)
    private Long templateId;
    @DatabaseField
    private Long corpId;
    @DatabaseField
    private String name;
    /**
     * 纸宽: 58, 80 or 281 (210mm), as Printer.PageEnum gives it.
     */
    @DatabaseField
    private int mediaSize;
    /**
     * 210mm 的等分: 1, 2 or 3.
     */
    @DatabaseField
    private int mediaPart;
    /**
     * 是否是该业务类型的默认模板
     */
    @DatabaseField
    private boolean isDefault;
    /**
     * Printer.ServiceType 的 code
     */
    @DatabaseField
    private Integer serviceType;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public Long getCorpId() {
        return corpId;
    }

    public void setCorpId(Long corpId) {
        this.corpId = corpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMediaSize() {
        return mediaSize;
    }

    public void setMediaSize(int mediaSize) {
        this.mediaSize = mediaSize;
    }

    public int getMediaPart() {
        return mediaPart;
    }

    public void setMediaPart(int mediaPart) {
        this.mediaPart = mediaPart;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Boxed, so a template without a business type keeps null here, unlike the primitive
     * mediaSize, which defaults to 0.
     */
    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }
}
