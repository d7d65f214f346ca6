/*
 * Request body that holds only templateId, which PrintSettingActivity fills before asking for the
 * delete.
 */
package cn.melroren.app.biz.print.req;

import java.io.Serializable;

/**
 * Request carrying the id of the template to delete.
 */
public class TemplateDeleteReq implements Serializable {
    Long templateId;

    public Long getTemplateId() {
        return templateId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }
}
