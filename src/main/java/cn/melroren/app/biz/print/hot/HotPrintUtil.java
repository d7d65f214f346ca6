/*
 * Turns sale orders and bitmaps into ESC/POS byte streams for a thermal printer: text with GBK
 * encoding, pixel-based column positions, 24-dot raster images, and whole receipts laid out from a
 * template. An instance writes to the stream it is given, and also registers that stream through
 * PrintBase's setOutputStream. The static printOrder instead points that shared stream at a
 * Bluetooth socket and only uses PrintBase helpers. It prints header, column titles, product rows,
 * a totals row and footer in that fixed order. All pixel maths assumes a 192-pixel line where a
 * Chinese character is 24 px and any other character 12 px.
 */
package cn.melroren.app.biz.print.hot;

import android.bluetooth.BluetoothSocket;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import cn.melroren.app.biz.print.entity.BindField;
import cn.melroren.app.biz.print.entity.FootBindTypeEnum;
import cn.melroren.app.biz.print.entity.HeadBindTypeEnum;
import cn.melroren.app.biz.print.entity.NumberPosition;
import cn.melroren.app.biz.print.entity.PrintSaleOrder;
import cn.melroren.app.biz.print.entity.Printer;
import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.biz.print.needle.PrintBase;
import cn.melroren.app.biz.print.object.OrderInfoEntity;
import cn.melroren.app.biz.print.object.SaleOrderPrintProduct;
import cn.melroren.app.framework.utils.DateUtils;
import cn.melroren.app.framework.utils.ToastUtil;

import com.github.promeg.pinyinhelper.Pinyin;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Printer helper whose instance methods and static receipt routine both extend PrintBase's command
 * helpers.
 */
public class HotPrintUtil extends PrintBase {
    /**
     * Printable line width in pixels used for column positioning; at 12 px per non-Chinese
     * character this is 16 such characters per line.
     */
    private final static int WIDTH_PIXEL = 192;

    /**
     * Side length in pixels that every bitmap is scaled to before rasterising.
     */
    private final static int IMAGE_SIZE = 160;
    // 设置四倍字体
    static final byte[] FONT_FOUR_DOUBLE = new byte[]{0x1c, 87, 1};
    // 取消四倍字体
    static final byte[] FONT_FOUR_DOUBLE_CANCEL = new byte[]{0x1c, 87, 0};

    // 设置加粗
    static final byte[] FONT_BOLD = new byte[]{0x1b, 0x45, 1};
    // 取消加粗
    static final byte[] FONT_BOLD_CANCEL = new byte[]{0x1b, 0x45, 0};

    /**
     * Stays null if the platform rejects GBK, in which case every text method that goes through it
     * would fail.
     */
    private OutputStreamWriter mWriter = null;

    private OutputStream mOutputStream = null;

    /**
     * Registers the stream with PrintBase as well as keeping it locally, so the shared helpers and
     * this instance write to the same printer.
     */
    private HotPrintUtil(OutputStream outputStream) {
        setOutputStream(outputStream);
        this.mOutputStream = outputStream;
        try {
            this.mWriter = new OutputStreamWriter(outputStream, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * @Title: print
     * @Description: 打印
     */
    public void print(byte[] bytes) throws IOException {
        // Does not flush; bytes may sit in the stream until a later flush or a method that
        // flushes.
        mOutputStream.write(bytes);
    }

    /**
     * @Title: printRawBytes
     * @Description: 以byte流方式打印，不换行
     */
    private void printRawBytes(byte[] bytes) throws IOException {
        mOutputStream.write(bytes);
        // Flushed at once so a large image reaches the printer before any later text.
        mOutputStream.flush();
    }

    @Override
    public byte[] setLocation(int length) {
        // ESC $ nL nH sets the absolute horizontal print position as a 16-bit value split low byte
        // first; e.g. 300 gives nL 44 and nH 1.
        return new byte[]{0x1b, 0x24, (byte) (length % 256), (byte) (length / 256)};
    }

    /**
     * @throws UnsupportedEncodingException
     * @Title: getGbk
     * @Description: 转换成GBK编码
     */
    private byte[] getGbk(String src) throws IOException {
        return src.getBytes("GBK");
    }

    /**
     * Estimates printed width from character class only, e.g. "合计12" is 2×24 + 2×12 = 72 px.
     */
    private int getStringPixLength(String text) {
        int pixLen = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Pinyin.isChinese(c)) {
                pixLen += 24; // 中文占用像素 12*2
            } else {
                pixLen += 12; // 非中文占用像素：12
            }
        }
        return pixLen;
    }

    /**
     * @Title: getOffset
     * @Description: 计算偏移量
     */
    private int getOffset(String text) {
        // Start x that makes the text end flush with the right edge, e.g. "12.50" is 60 px so it
        // starts at 132.
        int pixLen = getStringPixLength(text);
        return WIDTH_PIXEL - pixLen;
    }

    /**
     * @param alignment =0 left ,=1 centeralign, =2 right
     * @Title: printAlignment
     * @Description: 设置对齐方式
     */
    private void printAlignment(int alignment) throws IOException {
        // Sends ESC a n through the GBK writer without flushing, so it only takes effect once the
        // writer is flushed.
        mWriter.write(27);
        mWriter.write(97);
        mWriter.write(alignment); //= 0/1/ 2 left/centeralign/right
    }

    /**
     * @Title: printLargeText
     * @Description: 打印加大文本
     */
    private void printLargeText(String text) throws IOException {
        mWriter.write(0x1b); // Large Text ON
        mWriter.write(0x21); // Text Attribute
        mWriter.write(0x30); // Large Font Height + Large Font Width
        mWriter.write(text); // Text String
        mWriter.write(0x1b); // Large Text OFF
        mWriter.write(0x21); // Text Attribute
        mWriter.write(0x00); // Normal Font Size
        // Flushing the writer here also pushes out any earlier alignment command still buffered in
        // it.
        mWriter.flush();
    }

    /**
     * @Title: printMidText
     * @Description: 打印中等文本
     */
    private void printMidText(String text) throws IOException {
        mWriter.write(0x1b); // Large Text ON
        mWriter.write(0x21); // Text Attribute
        mWriter.write(0x10); // Large Font Height
        mWriter.write(text); // Text String
        mWriter.write(0x1b); // Large Text OFF
        mWriter.write(0x21); // Text Attribute
        mWriter.write(0x00); // Normal Font Size
        mWriter.flush();
    }

    /**
     * @Title: printTwoColumn
     * @Description: 以 byte []格式打印两列文字，column2靠右
     */
    public void printTwoColumn(String column1, String column2) throws IOException {
        // Fixed 100-byte buffer: GBK bytes of both columns plus the 4-byte position command must
        // fit or arraycopy throws, and the whole buffer is passed to print.
        byte[] realText = new byte[100];

        byte[] text1 = getGbk(column1);
        // 文本1
        System.arraycopy(text1, 0, realText, 0, text1.length);
        // Running write offset into the buffer; each copy starts where the previous one ended.
        int totatolen = text1.length;
        // 利用ESC $指令设置x坐标
        byte[] location = setLocation(getOffset(column2));
        // 合并
        System.arraycopy(location, 0, realText, totatolen, location.length);
        totatolen += location.length;
        // 文本2
        byte[] text2 = getGbk(column2);
        // 合并
        System.arraycopy(text2, 0, realText, totatolen, text2.length);
        // Written with print, so nothing is flushed here.
        print(realText);
    }

    /**
     * @Title: printThreeColumn
     * @Description: 三列打印，column3靠右
     */
    private void printThreeColumn(String column1, String column2, String column3) throws IOException {
        // Same layout as the two-column case but in 200 bytes: column1 at the left, column2 at the
        // half-line mark (96 px), column3 right-aligned.
        byte[] realText = new byte[200];

        byte[] resetLocation = new byte[0];
        // 添加重置指令
        System.arraycopy(resetLocation, 0, realText, 0, resetLocation.length);

        // 文本1
        byte[] text1 = getGbk(column1);
        // 合并
        System.arraycopy(text1, 0, realText, 0, text1.length);
        // Pixel width modulo the line width gives where column1 ends on its last printed line.
        int totatolen = text1.length;
        // 分两种情况, column1在半行以前或以后
        int text1len = getStringPixLength(column1) % WIDTH_PIXEL;
        // 如果column1超过半行或正好占满整行，column2换行打印
        if (text1len > WIDTH_PIXEL / 2 || text1len == 0) {
            // If column1 ends past the half-line, or exactly fills a line (also true when it is
            // empty), column2 starts on a new line; e.g. five Chinese characters are 120 px, past
            // 96.
            column2 = "\n\t\t" + column2;
        }

        // Column2 always starts at 96 px, whether on the same line or the new one.
        byte[] location = setLocation(WIDTH_PIXEL / 2);
        // 合并
        System.arraycopy(location, 0, realText, totatolen, location.length);
        totatolen += location.length;

        // 文本2
        byte[] text2 = getGbk(column2);
        // 合并
        System.arraycopy(text2, 0, realText, totatolen, text2.length);
        // Column3's position is computed from its own width, so it is right-aligned independently
        // of the other two.
        totatolen += text2.length;


        // 利用ESC $指令设置x坐标
        byte[] location2 = setLocation(getOffset(column3));
        // 合并
        System.arraycopy(location2, 0, realText, totatolen, location2.length);
        totatolen += location2.length;
        // 文本3
        byte[] text3 = getGbk(column3);
        // 合并
        System.arraycopy(text3, 0, realText, totatolen, text3.length);

        print(realText);
    }

    /**
     * Scale to a white 160×160 square, rasterise, then send and flush.
     */
    public void printBitmap(Bitmap bitmap) throws IOException {
        bitmap = compressPic(bitmap);
        byte[] bitmapBytes = draw2PxPoint(bitmap);
        printRawBytes(bitmapBytes);
    }

    /**
     * @Title: draw2PxPoint
     * @Description: Bitmap提取像素-按打印机要求生成byte[]
     */
    private byte[] draw2PxPoint(Bitmap bitmap) {
        // One bit per pixel plus 1000 bytes of headroom for the per-band commands; for 160×160
        // that is 4200 bytes while the stream actually needs 3410.
        int size = bitmap.getWidth() * bitmap.getHeight() / 8 + 1000;
        byte[] data = new byte[size];
        int k = 0;
        // 设置行距为0
        data[k++] = 0x1B;
        // Line spacing 0 so consecutive 24-dot bands print without gaps.
        data[k++] = 0x33;
        data[k++] = 0x00;
        // 居中打印
        data[k++] = 0x1B;
        data[k++] = 0x61;
        data[k++] = 1;
        // Float division makes a partial last band count, e.g. height 160 gives 6.67 and so 7
        // bands, the last padded with white.
        for (int j = 0; j < bitmap.getHeight() / 24f; j++) {
            // 打印图片的指令
            data[k++] = 0x1B;
            data[k++] = 0x2A;
            // Mode 33 is the 24-dot double-density ESC * mode: each column takes 3 bytes, top to
            // bottom.
            data[k++] = 33;
            // Band width in dots as low byte then high byte, e.g. 160 gives 160 and 0.
            data[k++] = (byte) (bitmap.getWidth() % 256); // nL
            data[k++] = (byte) (bitmap.getWidth() / 256); // nH
            for (int i = 0; i < bitmap.getWidth(); i++) {
                for (int m = 0; m < 3; m++) {
                    for (int n = 0; n < 8; n++) {
                        byte b = px2Byte(i, j * 24 + m * 8 + n, bitmap);
                        // Doubles the byte and adds the new bit, shifting left; starting from
                        // zero, the first of the 8 pixels ends up as the most significant bit.
                        data[k] += data[k] + b;
                    }
                    k++;
                }
            }
            // Line feed prints the band and advances to the next one.
            data[k++] = 10;
        }
        // 恢复默认行距
        data[k++] = 0x1B;
        // ESC 2 restores the default line spacing after the image.
        data[k++] = 0x32;
        // Trims the oversized buffer to exactly the bytes written.
        byte[] result = new byte[k];
        System.arraycopy(data, 0, result, 0, k);
        return result;
    }

    /**
     * @Title: px2Byte
     * @Description: 像素转换为黑白点，黑为1，白为0
     */
    private byte px2Byte(int x, int y, Bitmap bit) {
        // Pixels outside the bitmap count as white, which pads a partial last band.
        if (x < bit.getWidth() && y < bit.getHeight()) {
            byte b;
            int pixel = bit.getPixel(x, y);
            int red = (pixel & 0x00ff0000) >> 16; // 取高两位
            int green = (pixel & 0x0000ff00) >> 8; // 取中两位
            int blue = pixel & 0x000000ff; // 取低两位
            int gray = RGB2Gray(red, green, blue);
            // Alpha is ignored; only the grey level decides, e.g. pure red gives 76 (black) and
            // pure green 149 (white).
            if (gray < 128) {
                b = 1;
            } else {
                b = 0;
            }
            return b;
        }
        return 0;
    }

    /**
     * @Title: RGB2Gray
     * @Description: 灰度值（将像素转换成黑白两色）
     */
    private int RGB2Gray(int r, int g, int b) {
        // Standard luma weights, truncated to an int.
        int gray = (int) (0.29900 * r + 0.58700 * g + 0.11400 * b);  //RGB to Gray algorithm
        return gray;
    }

    /**
     * @Title: compressPic
     * @Description: 将图片缩放为IMAGE_SIZE大小的白底Bitmap
     */
    private Bitmap compressPic(Bitmap bitmap) {
        // 获取这个图片的宽和高
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 定义预转换成的图片的宽度和高度
        int newWidth = IMAGE_SIZE;
        int newHeight = IMAGE_SIZE;
        // Aspect ratio is not kept: the whole source is stretched into the square.
        Bitmap targetBmp = Bitmap.createBitmap(newWidth, newHeight,
                Bitmap.Config.ARGB_8888);
        Canvas targetCanvas = new Canvas(targetBmp);
        // Opaque white fill first, so transparent source areas come out white rather than black.
        targetCanvas.drawColor(0xffffffff);
        targetCanvas.drawBitmap(bitmap, new Rect(0, 0, width, height), new Rect(0, 0, newWidth, newHeight), null);
        return targetBmp;
    }

    /**
     * Static, so it writes through PrintBase's shared stream set from the socket below, not
     * through an instance.
     */
    public static void printOrder(BluetoothSocket socket, TemplatePrint template, OrderInfoEntity orderObject) {
        // An order with no products prints nothing and only shows a toast.
        if (orderObject.getProducts() == null || orderObject.getProducts().isEmpty()) {
            ToastUtil.showLongToast("不支持该单据打印");
            return ;
        }
        try {
            // Must succeed before any command is sent, since every later helper writes to this
            // shared stream.
            setOutputStream(socket.getOutputStream());
        } catch (IOException e) {
            ToastUtil.showLongToast("请检查蓝牙是否正常");
            return;
        }

        // 58mm 打印宽度为32个字符
        int maxLength = 32;
        // Only an exact match with the 80 mm size widens the layout; any other size keeps 32.
        if (template.getMediaSize() == Printer.PageEnum.P80MM.getMediaSize()) {
            maxLength = 48;
        }

        List<BindField> headDetail = new ArrayList<>();

        List<String> priceListAmount = new ArrayList<>();
        List<String> priceListDebits = new ArrayList<>();
        BindField remark = null;
        List<String> footContent = new ArrayList<>();
        BindField shopName = null;
        BindField shopNo = null;

        // Title fields are captured whether open or not and checked later; if several share a
        // type, the last wins.
        for (BindField bindField : template.getHead()) {
            if (bindField.getBindType() == HeadBindTypeEnum.HEAD_MAIN_TITLE.getCode()) {
                shopName = bindField;
            }
            if (bindField.getBindType() == HeadBindTypeEnum.HEAD_SUB_TITLE.getCode()) {
                shopNo = bindField;
            }
            // Only open fields with bind type above 4 are printed as header detail lines.
            if (bindField.getIsOpen() && bindField.getBindType() > 4) {
                headDetail.add(bindField);
            }
        }
        // Quad-size font applies only to the shop name and is cancelled right after.
        selectCommand(FONT_FOUR_DOUBLE);
        if (shopName != null && shopName.getIsOpen()) {
            // Centres by padding: a third of the spare width, then ceil(spaceNum/2) pairs of
            // spaces; e.g. 32 minus 20 gives 4, so 2 pairs. A name longer than the line gives a
            // negative count and no padding.
            int spaceNum = (maxLength - getBytesLength(shopName.getBindValue())) / 3;
            StringBuilder space = new StringBuilder();
            // Each iteration adds two spaces, so odd spaceNum rounds up to one more pair.
            for (int i = 0; i < spaceNum/2 + spaceNum%2; i++) {
                space.append("  ");
            }
            // The placeholder is replaced by the value, keeping padding and text in one printed
            // line.
            space.append("$");
            printTextLF(space.toString().replace("$", shopName.getBindValue()));
            printLine();
        }
        selectCommand(FONT_FOUR_DOUBLE_CANCEL);
        selectCommand(FONT_BOLD);

        if (shopNo != null && shopNo.getIsOpen()) {
            // Same centring as the shop name but with 10 extra units, in bold rather than quad
            // size.
            int spaceNum = (maxLength + 10 - getBytesLength(shopNo.getBindValue())) / 3;
            StringBuilder space = new StringBuilder();
            for (int i = 0; i < spaceNum/2 + spaceNum%2; i++) {
                space.append("  ");
            }
            space.append("$");
            printTextLF(space.toString().replace("$", shopNo.getBindValue()));
        }
        selectCommand(FONT_BOLD_CANCEL);

        printLine(2);

        // Each detail line is produced by PrintSaleOrder from the order and the field.
        for (BindField bindField : headDetail) {
            String orderDetail = PrintSaleOrder.getHead(orderObject, bindField);
            printTextLF(orderDetail);
        }
        selectCommand(XL1);
        List<BindField> tempBodyList = new ArrayList<>();
        int count = 0;
        for (BindField bindField : template.getBody()) {
            if (bindField.getIsOpen()) {
                tempBodyList.add(bindField);
                count ++;
            }
        }
        // Widths are gathered in a second pass with the same isOpen filter, so index i matches
        // tempBodyList.
        Integer[] tempBodyListWidth = new Integer[count];
        int i = 0;
        for (BindField bindField : template.getBody()) {
            if (bindField.getIsOpen()) {
                tempBodyListWidth[i] = bindField.getWidth();
                i++;
            }
        }
        // Column widths come from toCountLinear using the template widths and the line length;
        // only each position's count is used.
        NumberPosition[] positions = toCountLinear(tempBodyListWidth, maxLength);
        Integer[] tempBodyListLength = new Integer[positions.length];
        String[] tempBodyListValues = new String[positions.length];
        // Fills only tempBodyList.size() entries, so positions must have at least that many
        // elements.
        for (i = 0; i < tempBodyList.size(); i++) {
            tempBodyListLength[i] = positions[i].count;
            tempBodyListValues[i] = tempBodyList.get(i).getBindValue();
        }

        // 表头
        if (template.getMediaSize() == Printer.PageEnum.P58MM.getMediaSize()) {
            // 58 mm receipts use the line-feed variant for the column titles; other sizes use
            // printText.
            printTextLF(getTextLeft2(tempBodyListLength, tempBodyListValues));
        } else {
            printText(getTextLeft2(tempBodyListLength, tempBodyListValues));
        }

        selectCommand(XL1);
        printLinear(maxLength);

        // 商品项
        List<SaleOrderPrintProduct> products = PrintSaleOrder.getPrintProducts(orderObject);
        // Each product takes two lines: the first column value alone, then the remaining columns.
        for (SaleOrderPrintProduct product : products) {
            String[] tempBodyValues = PrintSaleOrder.getBindValue(tempBodyList, product);
            selectCommand(XL1);
            // The first value is printed alone with a leading space and then blanked, so the row
            // below leaves that column empty.
            printTextLF(" " + tempBodyValues[0]);
            tempBodyValues[0] = "";
            printTextLF(getTextLeft2(tempBodyListLength, tempBodyValues));
        }

        // Collects indices of leading columns before the first isTotal field; these are merged
        // into one wide label column for the totals row.
        List<Integer> k = new ArrayList<>();
        for (i = 0; i < tempBodyList.size(); i++) {
            BindField bindField = tempBodyList.get(i);
            if (bindField.getIsTotal()) {
                break;
            }
            k.add(i);
        }
        // temp bodyList 汇总
        Integer tempLength = 0;
        // E.g. widths [10,6,8,8] with the first total at index 2 gives k = {0,1} and a merged
        // width of 16.
        for (Integer index : k) {
            tempLength += tempBodyListLength[index];
        }
        // Merged width first, then the untouched widths, e.g. [16,8,8]; with no total field it is
        // just the full width, and with a total first it starts with 0.
        Integer[] tempBodyListLengthTotal = new Integer[tempBodyListLength.length - k.size() + 1];
        tempBodyListLengthTotal[0] = tempLength;
        // Copies the widths from the first total column on, shifted down to index 1.
        for (i = k.size(); i < tempBodyListLength.length; i++) {
            tempBodyListLengthTotal[i - k.size() + 1] = tempBodyListLength[i];
        }

        // 合计值
        List<String[]> sumValues = new ArrayList<>();
        // The order of the sums follows the map's iteration order, and they fill the columns after
        // the label in that order.
        Map<Integer, String> sumList = PrintSaleOrder.getOrderAmount(tempBodyList, products);
        selectCommand(XL1);
        // One row: "合计" under the merged column, then one cell per summed value.
        sumValues.add(new String[sumList.size() + 1]);
        sumValues.get(0)[0] = "合计";
        i = 1;
        for (Map.Entry<Integer, String> m : sumList.entrySet()) {
            sumValues.get(0)[i++] = m.getValue();
        }
        selectCommand(XL1);
        printLinear(maxLength);

        selectCommand(XL1);
        if (template.getMediaSize() == Printer.PageEnum.P58MM.getMediaSize()) {
            printTextLF(getTextCenter(tempBodyListLengthTotal, sumValues.get(0)));
        } else {
            printText(getTextCenter(tempBodyListLengthTotal, sumValues.get(0)));
        }

        selectCommand(XL1);
        printLinear(maxLength);

        // 页脚
        for (BindField bindField : template.getFoot()) {
            if (bindField.getIsOpen()) {
                if (bindField.getBindType() == FootBindTypeEnum.FOOT_RECEIVABLE.getCode()) {
                    // Label plus the amount as a double, e.g. 12.5 prints as "12.5" and 100 as
                    // "100.0".
                    priceListAmount.add(bindField.getBindValue() + orderObject.getReceivableAmount().doubleValue());
                } else if (bindField.getBindType() == FootBindTypeEnum.FOOT_ORDER_DEBT.getCode()) {
                    // A missing debt is written back to the order as zero, so the caller's object
                    // is changed and prints 0.0.
                    if (orderObject.getDebtAmount() == null) {
                        orderObject.setDebtAmount(BigDecimal.ZERO);
                    }
                    priceListAmount.add(bindField.getBindValue() + orderObject.getDebtAmount().doubleValue());
                } else if (bindField.getBindType() == FootBindTypeEnum.FOOT_RECEIVED.getCode()) {
                    priceListDebits.add(bindField.getBindValue() + orderObject.getReceivedAmount().doubleValue());
                } else if (bindField.getBindType() == FootBindTypeEnum.FOOT_TOTAL_DEBT.getCode()) {
                    if (orderObject.getSumDebtAmount() == null) {
                        orderObject.setSumDebtAmount(BigDecimal.ZERO);
                    }
                    priceListDebits.add(bindField.getBindValue() + orderObject.getSumDebtAmount().doubleValue());
                } else if (bindField.getBindType() == FootBindTypeEnum.FOOT_REMARK.getCode()) {
                    remark = bindField;
                } else if (bindField.getBindType() == FootBindTypeEnum.FOOT_END_CUSTOMER_SIGN.getCode()) {
                    footContent.add(bindField.getBindValue());
                } else if (bindField.getBindType() == FootBindTypeEnum.FOOT_END_PRINT_TIME.getCode()) {
                    Date now = new Date();
                    // Print time shows only the current date in yyyy-MM-dd form.
                    footContent.add(bindField.getBindValue() + DateUtils.dateFormat(now, "yyyy-MM-dd"));
                }
            }
        }
        // Receivable and order-debt lines print first, then received and total-debt lines, each in
        // template order within its group.
        for (i = 0; i < priceListAmount.size(); i++) {
            selectCommand(XL1);
            printTextLF(priceListAmount.get(i));
        }
        for (i = 0; i < priceListDebits.size(); i++) {
            selectCommand(XL1);
            printTextLF(priceListDebits.get(i));
        }

        selectCommand(XL1);
        printLinear(maxLength);

        if (remark != null) {
            // A null order remark prints as empty after the label; the remark gets its own
            // separator below.
            printTextLF(remark.getBindValue() + StringUtils.defaultString(orderObject.getRemark()));
            selectCommand(XL1);
            printLinear(maxLength);
        }

        // Sign-off lines print in reverse template order, so the last configured one comes first.
        for (i = footContent.size() - 1; i >= 0; i--) {
            selectCommand(XL1);
            printTextLF(footContent.get(i));
        }

        // Extra blank lines after the last footer line end the receipt.
        printLine(4);
    }
}
