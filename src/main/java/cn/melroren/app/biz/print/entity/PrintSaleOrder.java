/*
 * Turns a sale order into the strings a print template needs. Products from an OrderInfoEntity are
 * first copied into SaleOrderPrintProduct rows. Each row is then rendered against the body
 * BindField list, and totals are taken over all rows, while head values come straight from the
 * order. Every value lookup goes through PrintViewUtil, and the class keeps no state.
 */
package cn.melroren.app.biz.print.entity;

import cn.melroren.app.biz.print.object.OrderInfoEntity;
import cn.melroren.app.biz.print.object.SaleOrderPrintProduct;
import cn.melroren.app.biz.print.object.SaleProductInfoEntity;
import cn.melroren.app.biz.util.PrintViewUtil;
import cn.melroren.app.framework.utils.okhttp.CopyPropertiesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintSaleOrder {
    public static String getHead(OrderInfoEntity order, BindField bindField) {
        return PrintViewUtil.getHeadValue(order, bindField);
    }

    /**
     * Gives one amount per total body field's bind type, each computed over the whole product
     * list. A later field with the same bind type overwrites an earlier one. An empty product list
     * gives an empty map.
     */
    public static Map<Integer,String> getOrderAmount(List<BindField> body, List<SaleOrderPrintProduct> orderProducts) {
        // Only fields flagged as totals are kept, so non-total columns never get a map entry.
        List<BindField> totalBody = new ArrayList<>();
        for (BindField bindField : body) {
            if (bindField.getIsTotal()) {
                totalBody.add(bindField);
            }
        }

        Map<Integer,String> map = new HashMap<>();
        for (SaleOrderPrintProduct saleOrderPrintProduct : orderProducts) {
            for (BindField bindField : totalBody) {
                map.put(bindField.getBindType(),PrintViewUtil.getAmount(orderProducts, bindField));
            }

        }

        return map;
    }

    /**
     * Builds one printed row: one cell for each open body field, in body order. Closed fields are
     * skipped rather than left blank, so the array is as long as the number of open fields.
     */
    public static String[] getBindValue(List<BindField> body, SaleOrderPrintProduct products) {
        final List<String> v = new ArrayList<>();
        for (BindField bindField : body) {
            if (bindField.getIsOpen()) {
                v.add(PrintViewUtil.getBodyValue(products, bindField));
            }
        }
        String[]vs = new String[v.size()];
        for (int i = 0; i < v.size(); i++) {
            vs[i] = v.get(i);
        }

        return vs;
    }

    /**
     * Keeps the order's product order; each product gets its own new SaleOrderPrintProduct filled
     * by copyPropertiesToFather.
     */
    public static List<SaleOrderPrintProduct> getPrintProducts(OrderInfoEntity orderInfo){
        List<SaleOrderPrintProduct> products = new ArrayList<>();
        for(SaleProductInfoEntity p : orderInfo.getProducts()){
            SaleOrderPrintProduct product = new SaleOrderPrintProduct();
            CopyPropertiesUtil.copyPropertiesToFather(p,product);
            products.add(product);
        }

        return products;
    }
}
