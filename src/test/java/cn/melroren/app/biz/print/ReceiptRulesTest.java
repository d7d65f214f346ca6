/*
 * Plain JUnit tests of the rules beneath printing. They cover PrintBase.toCountLinear splitting a
 * line's character cells among columns given as percentage widths, Print.printOrder1 paging a
 * needle-printer order into a byte stream, PrintViewUtil.trInt formatting amounts,
 * PrintViewUtil.getAmount summing product amounts for a bound field, and
 * PrintSaleOrder.getOrderAmount choosing which columns get a total. The helpers build BindField
 * and SaleOrderPrintProduct values that set only the members these rules read.
 */
package cn.melroren.app.biz.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.biz.print.entity.PrintSaleOrder;
import cn.melroren.app.biz.print.needle.Print;
import cn.melroren.app.biz.print.needle.PrintBase;
import cn.melroren.app.biz.print.object.SaleOrderPrintProduct;
import cn.melroren.app.biz.util.PrintViewUtil;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/**
 * The column-width and amount rules that the receipts and the preview rest on.
 */
public class ReceiptRulesTest {
    private static int[] counts(Integer[] widths, int total) {
        // Keeps only each position's cell count, so a whole result can be compared as one array
        // string.
        return Arrays.stream(PrintBase.toCountLinear(widths, total)).mapToInt(position -> position.count).toArray();
    }

    /**
     * bindValue is fixed and the field is always open; only bindType and isTotal vary between the
     * assertions.
     */
    private static BindField field(int bindType, boolean total) {
        BindField field = new BindField();
        field.setBindType(bindType);
        field.setBindValue("合计");
        field.setIsOpen(true);
        field.setIsTotal(total);
        return field;
    }

    private static SaleOrderPrintProduct product(String amount, String attach) {
        SaleOrderPrintProduct product = new SaleOrderPrintProduct();
        // A null argument leaves the amount unset, so a missing amount can be tested.
        product.setAmountMoney(amount == null ? null : new BigDecimal(amount));
        product.setAttachAmount(attach == null ? null : new BigDecimal(attach));
        return product;
    }

    @Test
    public void columnWidthsFillTheLine() {
        // Widths short of 100 share the rest: 81 leaves 19, 3 to the last column and 4 to each.
        assertEquals("[11, 4, 8, 9]", Arrays.toString(counts(new Integer[]{30, 10, 21, 20}, 32)));
        // Rounding leaves two cells over; they go to the largest fractions, the earlier first.
        assertEquals("[8, 8, 7, 7]", Arrays.toString(counts(new Integer[]{25, 25, 25, 25}, 30)));
        // Widths that round up never take more cells than the line has.
        assertEquals("[13, 10, 9]", Arrays.toString(counts(new Integer[]{40, 30, 30}, 32)));
    }

    @Test
    public void productsThatDoNotFitTheNeedlePageGoOnTheNextPage() throws Exception {
        ByteArrayOutputStream printer = new ByteArrayOutputStream();
        // Print writes to a static stream, so setting it here captures everything printOrder1
        // emits.
        Print.setOutputStream(printer);
        List<String> products = new ArrayList<>();
        for (int i = 1; i <= 14; i++) {
            products.add("货品" + i);
        }
        List<String> none = Collections.emptyList();
        // Fourteen products with every other list empty; the check below needs the 13th and 14th,
        // each ending its line, to still be printed.
        Print.printOrder1(1, none, none, products, none, none);
        String printed = printer.toString("GBK");
        assertTrue(printed, printed.contains("货品13\n") && printed.contains("货品14\n"));
    }

    @Test
    public void amountsPrintWholeOrWithOneDecimal() {
        // 12.00 loses its zeros and 12.25 rounds half up to 12.3, so the result is whole or has
        // one decimal.
        assertEquals("12", PrintViewUtil.trInt(new BigDecimal("12.00")));
        assertEquals("12.3", PrintViewUtil.trInt(new BigDecimal("12.25")));
        assertEquals("0", PrintViewUtil.trInt(null));
    }

    @Test
    public void totalsSumTheProductsAndSkipWhatIsMissing() {
        List<SaleOrderPrintProduct> products = Arrays.asList(product("24", null), product("32.5", "0"), product(null, null));
        // 24 plus 32.5 is 56.5; the product with no amount is skipped rather than failing the sum.
        assertEquals("56.5", PrintViewUtil.getAmount(products, field(7, true)));
        // The total rounds the amount as the product row does: 12.35 is 12.4 on both.
        assertEquals("12.4", PrintViewUtil.getAmount(Collections.singletonList(product("12.35", null)), field(7, true)));
        // Field type 8 sums the attach amounts, which here are null, 0 and null; a zero total
        // comes back as an empty string, while the 5 below does not.
        assertEquals("", PrintViewUtil.getAmount(products, field(8, true)));
        assertEquals("5", PrintViewUtil.getAmount(Collections.singletonList(product("1", "5")), field(8, true)));
        // A null product list also gives an empty string.
        assertEquals("", PrintViewUtil.getAmount(null, field(7, true)));

        // Only the total columns get an amount on the totals row.
        assertEquals("{7=56.5}", PrintSaleOrder.getOrderAmount(Arrays.asList(field(3, false), field(7, true)), products).toString());
    }
}
