/*
 * Builds the default field layout of a sale-order print template from the media size held by the
 * Template base class. configPage must run before the head, body and foot lists are used; until
 * then they stay null unless set directly. It fills each list from the matching bind-type enum,
 * then lets the media size decide which body fields exist, which start open and how wide each
 * field is, through the private width and open helpers.
 */
package cn.melroren.app.biz.print.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TemplatePrint extends Template implements Serializable {
    List<BindField> head;
    List<BindField> body;
    List<BindField> foot;

    @SuppressWarnings("Duplicates")
    public void configPage() {

        // Every head field starts open and non-total, labelled with its enum name except the main
        // title, which gets fixed sales-order text.
        this.head = new ArrayList<>();
        this.setCorpId(this.getCorpId());
        for (HeadBindTypeEnum headBindTypeEnum : HeadBindTypeEnum.values()) {
            BindField bindField = new BindField();
            bindField.setBindValue(headBindTypeEnum.name);
            if (headBindTypeEnum.getCode() == HeadBindTypeEnum.HEAD_MAIN_TITLE.getCode()) {
                bindField.setBindValue("销售订单");
            }
            bindField.setBindType(headBindTypeEnum.code);
            bindField.setIsOpen(true);
            bindField.setIsTotal(false);
            bindField.setCorpId(this.getCorpId());
            this.head.add(bindField);
        }

        // Widths are only set on open head fields whose bind type is above 4; the others keep
        // whatever width BindField starts with.
        List<BindField> headW = new ArrayList<>();
        for (BindField bf : this.head) {
            if (bf.getBindType() > 4 && bf.getIsOpen()) {
                headW.add(bf);
            }
        }

        for (BindField headBindField : headW) {
            // Media size 281 is shared by all three 210mm page types, so each of them takes this
            // branch. The divisor is the size of the whole head list, not of headW, and integer
            // division drops the remainder: with 12 head fields each gets 100 / 12 = 8.
            if (this.getMediaSize() == Printer.PageEnum.P210MM_1.getMediaSize()) {
                headBindField.setWidth(100 / this.head.size());
            } else {
                headBindField.setWidth(100);

            }
        }

        this.body = new ArrayList<>();
        // Body types listed for a media size are left out of the body entirely: five for 58mm, two
        // for 80mm and none for 210mm, whose list stays empty. Any other media size keeps every
        // type.
        List<BodyBindTypeEnum> bodyBindType58 = new ArrayList<>();
        bodyBindType58.add(BodyBindTypeEnum.BODY_ROW);
        bodyBindType58.add(BodyBindTypeEnum.BODY_ORDER_DATE);
        bodyBindType58.add(BodyBindTypeEnum.BODY_TOTAL_PRICE);
        bodyBindType58.add(BodyBindTypeEnum.BODY_SALE);
        bodyBindType58.add(BodyBindTypeEnum.BODY_SPEC);
        List<BodyBindTypeEnum> bodyBindType80 = new ArrayList<>();
        bodyBindType80.add(BodyBindTypeEnum.BODY_ROW);
        bodyBindType80.add(BodyBindTypeEnum.BODY_ORDER_DATE);
        List<BodyBindTypeEnum> bodyBindType210 = new ArrayList<>();
        for (BodyBindTypeEnum bodyBindTypeEnum : BodyBindTypeEnum.values()) {

            boolean unable = false;
            if (this.getMediaSize() == Printer.PageEnum.P58MM.getMediaSize()) {
                for (BodyBindTypeEnum bodyBindTypeEnum1 : bodyBindType58) {
                    if (bodyBindTypeEnum.getCode() == bodyBindTypeEnum1.getCode()) {
                        unable = true;
                    }
                }

            } else if (this.getMediaSize() == Printer.PageEnum.P80MM.getMediaSize()) {
                for (BodyBindTypeEnum bodyBindTypeEnum1 : bodyBindType80) {
                    if (bodyBindTypeEnum.getCode() == bodyBindTypeEnum1.getCode()) {
                        unable = true;
                    }
                }
            } else if (this.getMediaSize() == Printer.PageEnum.P210MM_1.getMediaSize()) {
                for (BodyBindTypeEnum bodyBindTypeEnum1 : bodyBindType210) {
                    if (bodyBindTypeEnum.getCode() == bodyBindTypeEnum1.getCode()) {
                        unable = true;
                    }
                }
            }

            // Left-out types get no BindField at all, unlike closed ones, which stay in the list
            // with isOpen false.
            if (!unable) {
                BindField bindField = new BindField();
                bindField.setBindValue(bodyBindTypeEnum.name);
                bindField.setBindType(bodyBindTypeEnum.code);
                bindField.setIsOpen(this.isBodyOpen(bodyBindTypeEnum));
                bindField.setIsTotal(bodyBindTypeEnum.isTotal);
                bindField.setCorpId(this.getCorpId());
                bindField.setWidth(this.getBodyWidth(bodyBindTypeEnum));

                this.body.add(bindField);
            }

        }

        this.foot = new ArrayList<>();
        // Every foot field is open and non-total; only its width depends on the media size.
        for (FootBindTypeEnum footBindTypeEnum : FootBindTypeEnum.values()) {
            BindField bindField = new BindField();
            bindField.setBindValue(footBindTypeEnum.name);
            bindField.setBindType(footBindTypeEnum.code);
            bindField.setIsOpen(true);
            bindField.setWidth(this.getFootWidth(footBindTypeEnum));
            bindField.setIsTotal(false);
            bindField.setCorpId(this.getCorpId());

            this.foot.add(bindField);
        }
    }

    /**
     * 底部宽度
     */
    private Integer getFootWidth(FootBindTypeEnum fbte) {
        // Every foot field is 100 wide except on 210mm media (size 281). There, received and order
        // debt take 40 and receivable and total debt take 60, so each 40/60 pair adds up to 100,
        // and customer sign and print time take 50 each. Foot types not named here stay 100.
        int width = 100;
        if (this.getMediaSize() == Printer.PageEnum.P210MM_1.getMediaSize()) {
            if (fbte.getCode() == FootBindTypeEnum.FOOT_REMARK.getCode()) {
                width = 100;
            } else if (fbte.getCode() == FootBindTypeEnum.FOOT_RECEIVED.getCode()) {
                width = 40;
            } else if (fbte.getCode() == FootBindTypeEnum.FOOT_RECEIVABLE.getCode()) {
                width = 60;
            } else if (fbte.getCode() == FootBindTypeEnum.FOOT_ORDER_DEBT.getCode()) {
                width = 40;
            } else if (fbte.getCode() == FootBindTypeEnum.FOOT_TOTAL_DEBT.getCode()) {
                width = 60;
            } else if (fbte.getCode() == FootBindTypeEnum.FOOT_END_CUSTOMER_SIGN.getCode() ||
                    fbte.getCode() == FootBindTypeEnum.FOOT_END_PRINT_TIME.getCode()) {
                width = 50;
            }
        }


        return width;
    }

    /**
     * 主体打开
     */
    private boolean isBodyOpen(BodyBindTypeEnum bodyBindTypeEnum) {
        // On 210mm media six body types start open, including row number and total price; on other
        // media only product name, unit price, spec and sale do. Matching is by code, so any type
        // not listed starts closed.
        List<BodyBindTypeEnum> bodyBindTypeEnums = new ArrayList<>();
        if (this.getMediaSize() == Printer.PageEnum.P210MM_1.getMediaSize()) {
            bodyBindTypeEnums.add(BodyBindTypeEnum.BODY_ROW);
            bodyBindTypeEnums.add(BodyBindTypeEnum.BODY_PRODUCT_NAME);
            bodyBindTypeEnums.add(BodyBindTypeEnum.BODY_SALE);
            bodyBindTypeEnums.add(BodyBindTypeEnum.BODY_SPEC);
            bodyBindTypeEnums.add(BodyBindTypeEnum.BODY_TOTAL_PRICE);
            bodyBindTypeEnums.add(BodyBindTypeEnum.BODY_UNIT_PRICE);
        } else {
            bodyBindTypeEnums.add(BodyBindTypeEnum.BODY_PRODUCT_NAME);
            bodyBindTypeEnums.add(BodyBindTypeEnum.BODY_UNIT_PRICE);
            bodyBindTypeEnums.add(BodyBindTypeEnum.BODY_SPEC);
            bodyBindTypeEnums.add(BodyBindTypeEnum.BODY_SALE);
        }

        for (BodyBindTypeEnum bodyBindTypeEnum1 : bodyBindTypeEnums) {
            if (bodyBindTypeEnum.getCode() == bodyBindTypeEnum1.getCode()) {
                return true;
            }
        }

        return false;

    }

    @SuppressWarnings("Duplicates")
    private int getBodyWidth(BodyBindTypeEnum bodyBindTypeEnum) {
        // Types not named below get width 0. On 210mm media the six default open columns sum to 10
        // + 20 + 4 × 15 = 90; on other media the four default open columns sum to 30 + 3 × 20 =
        // 90.
        int width = 0;
        if (this.getMediaSize() == Printer.PageEnum.P210MM_1.getMediaSize()) {
            if (bodyBindTypeEnum.code == BodyBindTypeEnum.BODY_ROW.code) {
                width = 10;

            } else if (bodyBindTypeEnum.code == BodyBindTypeEnum.BODY_PRODUCT_NAME.code) {
                width = 20;
            } else if (bodyBindTypeEnum.code == BodyBindTypeEnum.BODY_UNIT_PRICE.code ||
                    bodyBindTypeEnum.code == BodyBindTypeEnum.BODY_SPEC.code ||
                    bodyBindTypeEnum.code == BodyBindTypeEnum.BODY_SALE.code ||
                    bodyBindTypeEnum.code == BodyBindTypeEnum.BODY_TOTAL_PRICE.code) {
                width = 15;
            }
        } else {
            if (bodyBindTypeEnum.code == BodyBindTypeEnum.BODY_PRODUCT_NAME.code) {
                width = 30;
            } else if (bodyBindTypeEnum.code == BodyBindTypeEnum.BODY_UNIT_PRICE.code ||
                    bodyBindTypeEnum.code == BodyBindTypeEnum.BODY_SPEC.code ||
                    bodyBindTypeEnum.code == BodyBindTypeEnum.BODY_SALE.code) {
                width = 20;
            }
        }


        return width;
    }


    /**
     * Returns the stored list itself, not a copy, so changes by the caller alter this template; it
     * is null until configPage or setHead has run.
     */
    public List<BindField> getHead() {
        return head;
    }

    public void setHead(List<BindField> head) {
        this.head = head;
    }

    public List<BindField> getBody() {
        return body;
    }

    public void setBody(List<BindField> body) {
        this.body = body;
    }

    public List<BindField> getFoot() {
        return foot;
    }

    public void setFoot(List<BindField> foot) {
        this.foot = foot;
    }
}
