/*
 * Prints a sale order to a needle printer over a Bluetooth socket as a box-drawn table. printOrder
 * hands the socket's output stream to PrintBase, then calls printInit, printHead, printBody and
 * printFoot in that order, and each writes commands and text through PrintBase's static methods.
 * printBody turns template column widths into character cells with toCountLinear and draws each
 * row between border lines. When the rows exceed what the page height allows, it ends the page
 * with a form feed and recurses on the rest. It returns the separator string that printFoot
 * reshapes into the footer box.
 */
package cn.melroren.app.biz.print.needle;

import android.bluetooth.BluetoothSocket;

import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.biz.print.entity.FootBindTypeEnum;
import cn.melroren.app.biz.print.entity.NumberPosition;
import cn.melroren.app.biz.print.entity.PrintSaleOrder;
import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.biz.print.object.OrderInfoEntity;
import cn.melroren.app.biz.print.object.SaleOrderPrintProduct;
import cn.melroren.app.framework.utils.DateUtils;
import cn.melroren.app.framework.utils.ToastUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NeedlePrintUtil {

    /**
     * Page heights for media parts 2 and 1, in the same units as rowHeight; getPageSize picks one
     * and printBody divides it into rows.
     */
    private static double height140 = 140;

    private static double height280 = 280;

    /**
     * Returned for media part 3; with rowHeight 6 it leaves (60 - 18) / 6 = 7 product rows per
     * page.
     */
    private static double height93 = 60;

    //每一行高度
    private static double rowHeight = 6;

    public static final byte[] BX = {0x1B, 0x28, 0x55, 1, 0, 0x3C};
    final static byte[] FONT_BOLD = {0x1b, 'E'};
    final static byte[] FONT_BOLD_CANCEL = {0x1b, 'F'};


    /**
     * Needs at least two head fields: index 0 is printed as the company line and index 1 as the
     * bill line. Open fields with bind type above 4 then share one row at equal percent widths;
     * three fields get 100 / 3 = 33 each, 99 in all. If there are none, empty arrays are passed
     * on.
     */
    static void printHead(TemplatePrint templatePrint, OrderInfoEntity entity) {
        List<BindField> heads = templatePrint.getHead();
        String companyName = heads.get(0).getBindValue();
        String billName = heads.get(1).getBindValue();
        PrintBase.selectCommand(PrintBase.FONT_FOUR_DOUBLE);
        PrintBase.printTextWithLB(PrintBase.printData(companyName, 1));
        PrintBase.selectCommand(PrintBase.LF);
        PrintBase.printTextWithLB(PrintBase.printData(billName, 1));
        PrintBase.selectCommand(PrintBase.FONT_FOUR_DOUBLE_CANCEL);
        PrintBase.selectCommand(PrintBase.LF);
        PrintBase.selectCommand(PrintBase.XL1);
        //订单
        List<BindField> headItems = new ArrayList<>();
        for (int i = 0; i < heads.size(); i++) {
            BindField bindField = heads.get(i);
            if (bindField.getIsOpen() && bindField.getBindType() > 4) {
                headItems.add(bindField);
            }
        }

        String[] headItemsV = new String[headItems.size()];
        Integer[] widthsV = new Integer[headItems.size()];
        for (int i = 0; i < headItems.size(); i++) {
            BindField bindField = headItems.get(i);
            headItemsV[i] = PrintSaleOrder.getHead(entity, bindField);
            widthsV[i] = 100 / headItems.size();
        }
        PrintBase.printText(PrintBase.getTextLeft1(widthsV, headItemsV));
        PrintBase.selectCommand(PrintBase.XL1);
    }

    /**
     * Draws the header row and then one bordered row per product, with pageHeight measured in
     * rowHeight units. products holds only the rows still to print, while allProducts feeds the
     * totals. It returns the separator that printFoot needs, and on a recursive call the value
     * comes from the last page.
     */
    private static String printBody(TemplatePrint templatePrint, double pageHeight, List<SaleOrderPrintProduct> allProducts, List<SaleOrderPrintProduct> products) {
        PrintBase.selectCommand(PrintBase.VERTICAL_SPACING_0);//8 lpi
        PrintBase.selectCommand(PrintBase.LF);
        List<BindField> bodyItems = new ArrayList<>();
        for (int i = 0; i < templatePrint.getBody().size(); i++) {
            BindField bindField = templatePrint.getBody().get(i);
            if (bindField.getIsOpen()) {
                bodyItems.add(bindField);
            }
        }
        List<String[]> bodyItemsV = new ArrayList<>();
        bodyItemsV.add(new String[bodyItems.size()]);
        Integer[] widths = new Integer[bodyItems.size()];
        for (int i = 0; i < bodyItems.size(); i++) {
            BindField bindField = bodyItems.get(i);

            widths[i] = (bindField.getWidth());
            bodyItemsV.get(0)[i] = (bindField.getBindValue());
        }
        // One cell per column is held back for its junction or corner, so 5 columns share 46 dash
        // cells and the border row is 1 + 46 + 5 = 52 characters.
        NumberPosition[] countLinear = toCountLinear(widths, 50 - (widths.length - 1));
        for (int i = 0; i < countLinear.length; i++) {
            // Converts cells back to print widths: in the bar row each dash becomes two spaces,
            // plus 2 for the column's bar, so a column of 15 cells gets 32.
            widths[i] = countLinear[i].count * 2 + 2;
        }
        StringBuilder titleTable = new StringBuilder();
        int y = 0;
        for (NumberPosition countLinear1 : countLinear) {
            y += 1;
            if (y == 1) {
                titleTable.append("┌");
            }
            for (int z = 0; z < countLinear1.count; z++) {
                titleTable.append("─");
            }
            if (y == countLinear.length) {
                titleTable.append("┐");
            } else {
                titleTable.append("┬");
            }
        }
        //打印标题
        PrintBase.selectCommand(PrintBase.XL1);
        PrintBase.selectCommand(new byte[]{0x1C, 0x76, 1});//打印单元宽度为2倍
        PrintBase.printTextLF(titleTable.toString());
        PrintBase.selectCommand(PrintBase.XL1);
        // Same layout as the top border with only the vertical bars left; it is sent before the
        // cell texts of every row.
        String titleTableStr = titleTable.toString().replace("┌", "│").replace("┐", "│").replace("┬", "│").replace("─", "  ");
        PrintBase.printText(titleTableStr);
        PrintBase.selectCommand(PrintBase.XL1);
        PrintBase.printTextLF(PrintBase.getTextCenter(widths, bodyItemsV.get(0)));

        // Inner separator drawn above each data row; the ends and junctions become ├, ┤ and ┼.
        String equalStr = titleTable.toString().replace("┌", "├").replace("┐", "┤").replace("┬", "┼");
        // Three rows are held back for the header and totals: 280 gives (280 - 18) / 6 = 43 rows,
        // and 140 gives 20.
        int maxColumns = (int) ((pageHeight - rowHeight * 3) / rowHeight);
        // Takes this branch only when every remaining product fits with room to spare. At exactly
        // maxColumns products (20 on a 140 page) the else branch prints them all, ends the page
        // and recurses with an empty list, so the next page carries only the header and totals.
        if (maxColumns - products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                SaleOrderPrintProduct p = products.get(i);
                PrintBase.printTextLF(equalStr);
                PrintBase.printText(titleTableStr);
                PrintBase.selectCommand(PrintBase.XL1);
                PrintBase.printTextLF(PrintBase.getTextCenter(widths, PrintSaleOrder.getBindValue(bodyItems, p)));
            }

            //打印合计信息
            List<Integer> totalItemWidthIndex = new ArrayList<>();
            for (int i = 0; i < bodyItems.size(); i++) {
                BindField bindField = bodyItems.get(i);
                if (bindField.getIsTotal()) {
                    break;
                } else {
                    totalItemWidthIndex.add(i);
                }
            }
            List<Integer> hasTotalItemIndex = new ArrayList<>();
            int indexSumW = 0;
            for (int i = 0; i < totalItemWidthIndex.size(); i++) {
                hasTotalItemIndex.add(totalItemWidthIndex.get(i));
                indexSumW += (widths[i]);
            }
            // Example: with 5 columns and the first total at index 2, the widths become [w0 + w1,
            // w2, w3, w4].
            Integer[] totalItemWidth = new Integer[bodyItems.size() - hasTotalItemIndex.size() + 1];
            totalItemWidth[0] = indexSumW;
            for (int i = hasTotalItemIndex.size(); i < bodyItems.size(); i++) {
                totalItemWidth[i - hasTotalItemIndex.size() + 1] = widths[i];
            }
            // Example with leading columns {0, 1} in a 4-column table: junction 0 becomes ┴
            // because the merged cell ends no bar below it. Junction 1 stays ┼ as the right edge
            // of the merged cell. The result is ├──┴──┼──┼──┤.
            String[] totalTitle = equalStr.split("┼");
            StringBuilder equalTitleTotal = new StringBuilder();
            for (int j = 0; j < totalTitle.length; j++) {
                equalTitleTotal.append(totalTitle[j]);
                boolean hasIndex = false;
                for (Integer integer : hasTotalItemIndex) {
                    if (integer == j && j != hasTotalItemIndex.size() - 1) {
                        hasIndex = true;
                    }
                }
                // The last piece already holds ┤, so nothing is appended after it.
                if (equalTitleTotal.indexOf("┤") < 0) {
                    if (hasIndex) {
                        equalTitleTotal.append("┴");
                    } else {
                        equalTitleTotal.append("┼");
                    }
                }
            }
            PrintBase.selectCommand(PrintBase.XL1);
            String equalTitleTotalStr = equalTitleTotal.toString();
            PrintBase.printTextLF(equalTitleTotalStr);
            // ┴ becomes spaces, so the merged cell gets no inner bar, while ┼ keeps a bar between
            // the total columns.
            PrintBase.printText(equalTitleTotalStr.replace("├", "│").replace("─", "  ").replace("┼", "│").replace("┴", "  ").replace("┤", "│"));
            PrintBase.selectCommand(PrintBase.XL1);
            // Totals are summed over allProducts, not just this page's rows, and they are printed
            // only on the last page.
            Map<Integer, String> orderAmounts = PrintSaleOrder.getOrderAmount(bodyItems, allProducts);

            bodyItemsV.add(new String[orderAmounts.size() + 1]);
            bodyItemsV.get(1)[0] = ("合计");
            int i1 = 1;
            // Values fill the columns after the label in the map's iteration order, one per
            // column.
            for (Map.Entry<Integer, String> amount : orderAmounts.entrySet()) {

                bodyItemsV.get(1)[i1] = ("" + amount.getValue());
                i1++;
            }
            PrintBase.printTextLF(PrintBase.getTextCenter(totalItemWidth, bodyItemsV.get(1)));
            PrintBase.selectCommand(PrintBase.XL1);
            // Example: ├──┴──┼──┤ becomes ├─────┴──┤, with the bars of the remaining columns
            // ending on this line.
            String bodyStrEnd = equalTitleTotalStr.replace("┴", "─").replace("┼", "┴");
            PrintBase.printText(bodyStrEnd);
            PrintBase.selectCommand(PrintBase.XL1);
            return bodyStrEnd;
        } else {
            int printCount = 0;
            for (int i = 0; i < maxColumns; i++) {
                printCount++;
                SaleOrderPrintProduct p = products.get(i);
                PrintBase.printTextLF(equalStr);
                PrintBase.printText(titleTableStr);
                PrintBase.selectCommand(PrintBase.XL1);
                PrintBase.printTextLF(PrintBase.getTextCenter(widths, PrintSaleOrder.getBindValue(bodyItems, p)));
            }
            PrintBase.selectCommand(PrintBase.XL1);
            // Closes this page's table with └, ┴ and ┘ before the page break.
            PrintBase.printText(equalStr.replace("├", "└").replace("┼", "┴").replace("┤", "┘"));
            PrintBase.selectCommand(changePageB());
            //换页后继续打印
            List<SaleOrderPrintProduct> remainList = new ArrayList<>();
            for (int i = printCount; i < products.size(); i++) {
                remainList.add(products.get(i));
            }
            // The new page starts again with the header row, and only the rows not yet printed
            // carry over.
            return printBody(templatePrint, pageHeight, allProducts, remainList);
        }
    }

    /**
     * Resets the printer, sets the row height and sets the page length by media part. The mapping
     * must match getPageSize, or the rows per page in printBody would not fit the page the printer
     * uses.
     */
    private static void printInit(TemplatePrint template) {
        PrintBase.selectCommand(PrintBase.resetB());
        PrintBase.selectCommand(PrintBase.setRowHeight());
        switch (template.getMediaPart()) {
            case 1:
                PrintBase.selectCommand(PrintBase.setPage280());
                break;
            case 2:
                PrintBase.selectCommand(PrintBase.setPage140());
                break;
            case 3:
                PrintBase.selectCommand(PrintBase.setPage93());
                break;
            default:
                PrintBase.selectCommand(PrintBase.setPage280());
        }
    }

    private static double getPageSize(TemplatePrint template) {
        switch (template.getMediaPart()) {
            case 1:
                return height280;
            case 2:
                return height140;
            case 3:
                return height93;
            default:
                return height280;
        }
    }

    /**
     * The output stream must be set on PrintBase first, because every later command writes through
     * it.
     */
    public static void printOrder(BluetoothSocket blueSocket,
                                  TemplatePrint template,
                                  OrderInfoEntity entity) {
        try {
            PrintBase.setOutputStream(blueSocket.getOutputStream());
        } catch (IOException e) {
            // A failed stream shows a toast and nothing is printed.
            ToastUtil.showLongToast("请检查蓝牙是否正常");
            return;
        }
        printInit(template);
        printHead(template, entity);
        List<SaleOrderPrintProduct> printProducts = PrintSaleOrder.getPrintProducts(entity);
        // The same list serves as both arguments: pages take slices of products, while the totals
        // use the whole order.
        String body = printBody(template, getPageSize(template), printProducts, printProducts);
        printFoot(body, entity, template);
        PrintBase.selectCommand(PrintBase.RESET);
        PrintBase.selectCommand(PrintBase.OUT);
    }

    /**
     * Uses the string printBody returned: first as a frame with bars only at its outer edges,
     * which makes one full-width cell for the amounts, and last as the bottom border.
     */
    private static void printFoot(String table, OrderInfoEntity entity, TemplatePrint template) {
        String equalTitleTotalStr = table.replace("├", "│").replace("┤", "│").replace("─", "  ").replace("┴", "  ");
        PrintBase.selectCommand(PrintBase.XL1);
        PrintBase.printTextLF(equalTitleTotalStr);
        PrintBase.printText(equalTitleTotalStr);
        PrintBase.selectCommand(PrintBase.XL1);

        StringBuilder moneyStr = new StringBuilder();
        StringBuilder debtStr = new StringBuilder();
        for (BindField bindField : template.getFoot()) {
            if (bindField.getBindType() == FootBindTypeEnum.FOOT_RECEIVED.getCode() && bindField.getIsOpen()) {
                //实收
                moneyStr.append("　　");
                moneyStr.append(FootBindTypeEnum.FOOT_RECEIVED.getName());
                moneyStr.append(entity.getReceivedAmount().doubleValue());
            }
            if (bindField.getBindType() == FootBindTypeEnum.FOOT_RECEIVABLE.getCode() && bindField.getIsOpen()) {
                //应收
                int bytesLength = PrintBase.getBytesLength(moneyStr.toString());
                int k = 20 - bytesLength;
                for (int i = 0; i < k; i++) {
                    moneyStr.append(" ");
                }
                moneyStr.append(FootBindTypeEnum.FOOT_RECEIVABLE.getName());
                moneyStr.append(entity.getReceivableAmount().doubleValue());
            }

            if (bindField.getBindType() == FootBindTypeEnum.FOOT_ORDER_DEBT.getCode() && bindField.getIsOpen()) {
                //本单欠款
                if (entity.getDebtAmount() == null) {
                    entity.setDebtAmount(BigDecimal.ZERO);
                }
                debtStr.append("　　");
                debtStr.append(FootBindTypeEnum.FOOT_ORDER_DEBT.getName());
                debtStr.append(entity.getDebtAmount().doubleValue());
            }
            if (bindField.getBindType() == FootBindTypeEnum.FOOT_TOTAL_DEBT.getCode() && bindField.getIsOpen()) {
                //客户总欠款
                if (entity.getSumDebtAmount() == null) {
                    entity.setSumDebtAmount(BigDecimal.ZERO);
                }
                // Same 20-byte padding as the money row, this time for the total debt after the
                // order debt.
                int bytesLength = PrintBase.getBytesLength(debtStr.toString());
                int k = 20 - bytesLength;
                for (int i = 0; i < k; i++) {
                    debtStr.append(" ");
                }
                debtStr.append(FootBindTypeEnum.FOOT_TOTAL_DEBT.getName());
                debtStr.append(entity.getSumDebtAmount().doubleValue());
            }
        }

        PrintBase.printTextLF(moneyStr.toString());
        PrintBase.selectCommand(PrintBase.XL1);
        PrintBase.printTextLF(equalTitleTotalStr);
        PrintBase.selectCommand(PrintBase.XL1);
        PrintBase.printText(equalTitleTotalStr);
        PrintBase.selectCommand(PrintBase.XL1);

        PrintBase.printTextLF(debtStr.toString());
        PrintBase.selectCommand(PrintBase.XL1);
        // Example: ├─────┴──┤ becomes └────────┘, closing the footer box.
        String bodyStrEnd = table.replace("├", "└").replace("┴", "─").replace("┤", "┘");
        PrintBase.printTextLF(bodyStrEnd);
        PrintBase.selectCommand(PrintBase.XL1);
        List<BindField> footItems = new ArrayList<>();
        for (int i = 0; i < template.getFoot().size(); i++) {
            BindField bindField = template.getFoot().get(i);
            // Only open customer-sign and print-time fields go into the closing row.
            if (bindField.getIsOpen() && (FootBindTypeEnum.getByCode(bindField.getBindType()).getCodeValue() == FootBindTypeEnum.FOOT_END_CUSTOMER_SIGN.getCode() || FootBindTypeEnum.getByCode(bindField.getBindType()).getCodeValue() == FootBindTypeEnum.FOOT_END_PRINT_TIME.getCode())) {
                footItems.add(bindField);
            }
        }

        String[] footItemsV = new String[footItems.size()];
        Integer[] widthsV = new Integer[footItems.size()];
        for (int i = 0; i < footItems.size(); i++) {
            BindField bindField = footItems.get(i);
            String valueForColumn = bindField.getBindValue();
            if (bindField.getBindType() == FootBindTypeEnum.FOOT_END_PRINT_TIME.getCode()) {
                // The print-time field prints its label followed by today's date as yyyy-MM-dd.
                valueForColumn = valueForColumn + DateUtils.dateFormat(new Date(), "yyyy-MM-dd");
            }
            footItemsV[i] = (valueForColumn);
            widthsV[i] = (100 / footItems.size());

        }
        PrintBase.printTextLF(PrintBase.getTextLeft1(widthsV, footItemsV));

    }

    /**
     * Splits sumCount character cells among the columns in proportion to items, read as
     * percentages, and returns one entry per column in column order. Example: items {30, 30, 40}
     * with sumCount 48 give 14.4, 14.4 and 19.2, rounded down to 14, 14 and 19 (47 in all); the one
     * missing cell goes to the first column, giving 15, 14, 19.
     */
    private static NumberPosition[] toCountLinear(Integer[] items, int sumCount) {
        NumberPosition[] countList = new NumberPosition[items.length];
        int sumInt = 0;
        for (int i = 0; i < items.length; i++) {
            //总份数*比例=当前项份数
            BigDecimal bigDecimal = new BigDecimal((double) sumCount * (((double) items[i]) / 100));
            //取整数，小数部分舍去
            int round = bigDecimal.setScale(0, BigDecimal.ROUND_DOWN).intValue();

            // The fractional part dropped by rounding down decides which columns receive the
            // leftover cells.
            double dibDecimal = bigDecimal.doubleValue() - (Math.floor(bigDecimal.doubleValue()));
            countList[i] = new NumberPosition(items[i], bigDecimal.doubleValue(), i, round, dibDecimal);
            sumInt = sumInt + round;
        }
        // Sorts by that fraction, largest first; Arrays.sort on objects is stable, so equal
        // fractions keep column order.
        Arrays.sort(countList, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                NumberPosition position = (NumberPosition) o1;
                NumberPosition position2 = (NumberPosition) o2;
                double dib = position.dib;
                double dib2 = position2.dib;
                return -Double.compare(dib, dib2);
            }
        });
        // Gives one extra cell to each of the sumCount - sumInt entries with the largest
        // fractions.
        for (int i = 0; i < sumCount - sumInt; i++) {
            countList[i].count++;
        }
        // Restores column order by each entry's position so that callers can index the result by
        // column.
        Arrays.sort(countList, new Comparator() {

            @Override
            public int compare(Object o1, Object o2) {
                NumberPosition position = (NumberPosition) o1;
                NumberPosition position2 = (NumberPosition) o2;
                return Double.compare(position.position, position2.position);
            }
        });
        return countList;
    }

    /**
     * A single ASCII form feed byte, which printBody sends to move to a new page.
     */
    private static byte[] changePageB() {
        return new byte[]{0x0C};
    }

}
