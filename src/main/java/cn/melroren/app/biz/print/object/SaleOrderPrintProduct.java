/*
 * Adds no members to SaleProductInfoEntity and serves only as a separate type.
 */
package cn.melroren.app.biz.print.object;

public class SaleOrderPrintProduct extends SaleProductInfoEntity {


    }
