/*
 * Serializable request carrying only a boxed corp id, which is null until set.
 */
package cn.melroren.app.biz.print.req;

import java.io.Serializable;

public class TemplateGetReq implements Serializable {
    Long corpId;

    public Long getCorpId() {
        return corpId;
    }

    public void setCorpId(Long corpId) {
        this.corpId = corpId;
    }
}
