/*
 * Serializable request that carries a corp id and an integer service type. Both are boxed and stay
 * null until their setters are called.
 */
package cn.melroren.app.biz.print.req;

import java.io.Serializable;

public class TemplateDefaultGetReq implements Serializable {
        Long corpId;

        public Long getCorpId() {
            return corpId;
        }

        public void setCorpId(Long corpId) {
            this.corpId = corpId;
        }

        public Integer getServiceType() {
            return serviceType;
        }

        public void setServiceType(Integer serviceType) {
            this.serviceType = serviceType;
        }

        /**
         * Declared after its accessors; field order here has no effect on behaviour.
         */
        Integer serviceType;
}
