package cn.melroren.app.biz.print;

import static org.junit.Assert.assertEquals;

import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.biz.print.entity.PrintSaleOrder;
import cn.melroren.app.biz.print.needle.PrintBase;
import cn.melroren.app.biz.print.object.SaleOrderPrintProduct;
import cn.melroren.app.biz.util.PrintViewUtil;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/**
 * The column-width and amount rules that the receipts and the preview rest on.
 */
public class ReceiptRulesTest {
    private static int[] counts(Integer[] widths, int total) {
        return Arrays.stream(PrintBase.toCountLinear(widths, total)).mapToInt(position -> position.count).toArray();
    }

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
    }

    @Test
    public void amountsPrintWholeOrWithOneDecimal() {
        assertEquals("12", PrintViewUtil.trInt(new BigDecimal("12.00")));
        assertEquals("12.3", PrintViewUtil.trInt(new BigDecimal("12.25")));
        assertEquals("0", PrintViewUtil.trInt(null));
    }

    @Test
    public void totalsSumTheProductsAndSkipWhatIsMissing() {
        List<SaleOrderPrintProduct> products = Arrays.asList(product("24", null), product("32.5", "0"), product(null, null));
        assertEquals("56.5", PrintViewUtil.getAmount(products, field(7, true)));
        assertEquals("", PrintViewUtil.getAmount(products, field(8, true)));
        assertEquals("5", PrintViewUtil.getAmount(Collections.singletonList(product("1", "5")), field(8, true)));
        assertEquals("", PrintViewUtil.getAmount(null, field(7, true)));

        // Only the total columns get an amount on the totals row.
        assertEquals("{7=56.5}", PrintSaleOrder.getOrderAmount(Arrays.asList(field(3, false), field(7, true)), products).toString());
    }
}
