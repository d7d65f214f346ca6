/*
 * Static helpers that format text and send printer command bytes to one shared OutputStream, which
 * setOutputStream must set before any write or send call. Text is encoded as GBK, and column
 * widths are counted in GBK bytes, so a Chinese character takes two columns and an ASCII letter
 * takes one. Each command comes in two forms: a void method that writes and flushes the bytes now,
 * and a method ending in B or b that only returns the array, for the caller to pass to
 * selectCommand. printOrder1 combines both forms to lay out a page, then calls itself for any
 * products that did not fit. finish closes the stream and clears it.
 */
package cn.melroren.app.biz.print.needle;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class Print {

    // Command line
    public static final byte[] RESET = {0x1b, 0x40}; // 打印机初始化
    public static final byte[] OUT = {0x0c}; // 走纸到最上边
    public static final byte[] FONT_FOUR_DOUBLE = {};
    public static final byte[] FONT_FOUR_DOUBLE_CANCEL = {};

    public static final byte[] LF = {0x0a}; // 打印并换行
    public static final byte[] VERTICAL_SPACING_0 = {0x1b, 0x30}; // 设置1/8英寸行间距
    public static final byte[] PAPER_UNIT = {};
    public static final byte[] PAPER_LENGTH_1 = {};
    /**
     * Shared by every static writer in the class. While it is null, any write, send or close call
     * throws NullPointerException.
     */
    private static OutputStream outputStream = null;

    public static void setOutputStream(OutputStream os) {
        outputStream = os;
    }

    public static OutputStream getOutputStream() {
        return outputStream;
    }

    /**
     * Instance method that closes the shared stream but leaves the field set, unlike finish. It
     * catches every Exception, so a null stream is only printed, not thrown.
     */
    public void CloseIS() {
        try {
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final byte[] PAPER_LENGTH_1_1 = {};
    public static final byte[] XL1 = {};
    public static final byte[] XL2 = {};
    public static final byte[] XL3 = {};
    public static final byte[] XL4 = {};
    public static final byte[] XL5 = {};
    public static final byte[] YL1 = {};
    public static final byte[] YL2 = {};
    public static final byte[] YL3 = {};
    public static final byte[] YL4 = {};
    public static final byte[] YL5 = {};

    /**
     * 三数据打印
     */
    public static int LINE_BYTE_SIZE = 100;
    public static int LEFT_LENGTH = 50;
    public static int RIGHT_LENGTH = 50;
    public static int LEFT_TEXT_MAX_LENGTH = 33;

    /**
     * 左居中打印位数组合
     */
    protected static String getTextCenter(Integer[] lengthPerUnit, String[] arr) {
        StringBuilder sb = new StringBuilder(" ");
        for (int a = 0; a < lengthPerUnit.length; a++) {
            int textlength = getBytesLength(arr[a]);
            int leftlength = (lengthPerUnit[a] - textlength) / 2;
            int air_mod = (lengthPerUnit[a] - textlength) % 2;
            for (int i = 0; i < leftlength; i++) {
                sb.append(" ");
            }
            sb.append((arr[a]));
            for (int i = 0; i < leftlength; i++) {
                sb.append(" ");
            }
            if (air_mod == 1) {
                sb.append(" ");
            }

        }
        return sb.toString();
    }

    /**
     * Same computation as getTextCenter, with the same output for the same input.
     */
    protected static String getTextCenter1(Integer[] lengthPerUnit, String[] arr) {
        StringBuilder sb = new StringBuilder(" ");
        for (int a = 0; a < lengthPerUnit.length; a++) {
            int textlength = getBytesLength(arr[a]);
            int leftlength = (lengthPerUnit[a] - textlength) / 2;
            int air_mod = (lengthPerUnit[a] - textlength) % 2;
            for (int i = 0; i < leftlength; i++) {
                sb.append(" ");
            }
            sb.append((arr[a]));
            for (int i = 0; i < leftlength; i++) {
                sb.append(" ");
            }
            if (air_mod == 1) {
                sb.append(" ");
            }

        }
        return sb.toString();
    }

    /**
     * 左对其打印位数组合
     */
    protected static String getTextLeft(Integer[] lengthPerUnit, String[] arr) {
        StringBuilder sb = new StringBuilder(" ");
        for (int a = 0; a < lengthPerUnit.length; a++) {
            if (a == 0) {
                int textlength = getBytesLength(arr[a]);
                int leftlength = (lengthPerUnit[a] - textlength) / 2;
                int air_mod = (lengthPerUnit[a] - textlength) % 2;
                for (int i = 0; i < leftlength; i++) {
                    sb.append(" ");
                }
                sb.append((arr[a]));
                for (int i = 0; i < leftlength; i++) {
                    sb.append(" ");
                }

                if (air_mod == 1) {
                    sb.append(" ");
                }
            } else {
                int textlength = getBytesLength(arr[a]);
                sb.append((arr[a]));
                for (int i = 0; i < lengthPerUnit[a] - textlength; i++) {
                    sb.append(" ");
                }
            }

        }
        return sb.toString();
    }


    /**
     * Left-aligns every column after the single leading space. Each value is followed by enough
     * spaces to fill its byte width, or by none if it is already wider.
     */
    protected static String getTextLeft1(Integer[] lengthPerUnit, String[] arr) {
        StringBuilder sb = new StringBuilder(" ");
        for (int a = 0; a < lengthPerUnit.length; a++) {
            int textlength = getBytesLength(arr[a]);
            sb.append((arr[a]));
            for (int i = 0; i < lengthPerUnit[a] - textlength; i++) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }


    /**
     * Appends a newline, encodes as GBK and flushes at once. The body is identical to printTextLF.
     */
    public static void printTextWithLB(String msg) {
        try {
            byte[] send = (msg + "\n").getBytes("GBK");
            outputStream.write(send, 0, send.length);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The byte length is doubled and then only half of leftSpace is written, so with the default
     * width of 100 the text is placed within 50 columns. A 10-byte text with aligndata 1 gets
     * (100-20)/2/2 = 20 spaces; with aligndata 2 it gets 80/2 = 40 spaces, ending at column 50.
     * Any other aligndata adds no padding. An empty string centred gives 25 spaces.
     */
    public static String printData(String content, int aligndata) {

        StringBuilder sb = new StringBuilder();

        int len = getBytesLength(content);
        len = len * 2;
        int leftSpace = 0;
        if (aligndata == 1) {
            // 居中
            leftSpace = (LINE_BYTE_SIZE - len) / 2;
        } else if (aligndata == 2) {
            // 居右
            leftSpace = LINE_BYTE_SIZE - len;
        }
        for (int i = 0; i < leftSpace / 2; i++) {
            sb.append(" ");
        }

        sb.append(content);

        return sb.toString();
    }

    /**
     * 打印一行：左中右
     */
    public static String printThreeData(String left, String middle, String right) {
        StringBuilder sb = new StringBuilder();

        // 左边最多显示 LEFT_TEXT_MAX_LENGTH 个字符 + 两个点
        if (left.length() > LEFT_TEXT_MAX_LENGTH) {
            left = left.substring(0, LEFT_TEXT_MAX_LENGTH) + "..";
        }
        int leftTextLength = getBytesLength(left);
        int middleTextLength = getBytesLength(middle);
        int rightTextLength = getBytesLength(right);

        sb.append(left);

        int lentsets = 0;
        lentsets = ((LEFT_LENGTH - leftTextLength) - (middleTextLength / 2));
        for (int i = 0; i < lentsets; i++) {
            sb.append(" ");
        }
        sb.append(middle);
        lentsets = ((RIGHT_LENGTH - (middleTextLength / 2) - rightTextLength));
        for (int i = 0; i < lentsets; i++) {
            sb.append(" ");
        }

        // Removes the last padding space before right, but only when the second gap added at least
        // one space.
        if (lentsets > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        sb.append(right);
        return sb.toString();
    }


    /**
     * The GBK byte count serves as the display width in every layout helper. A null msg throws
     * NullPointerException.
     */
    public static int getBytesLength(String msg) {
        return msg.getBytes(Charset.forName("GBK")).length;
    }

    /**
     * Writes the array as given and flushes, so each command reaches the stream before the next
     * call. An IOException is printed and then ignored.
     */
    public static void selectCommand(byte[] command) {
        try {
            outputStream.write(command);
            outputStream.flush();//刷新流,将数据推向目的地
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void printText(String msg) {
        try {
            // 将字符串转换成字节数组
            byte[] send;
            send = msg.getBytes("GBK");
            outputStream.write(send, 0, send.length);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void printTextLF(String msg) {
        try {
            // 将字符串转换成字节数组
            byte[] send = (msg + "\n").getBytes("GBK");
            outputStream.write(send, 0, send.length);
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing errors are ignored, but the field is cleared anyway, so setOutputStream must be
     * called again before the next print. A second call without that throws NullPointerException.
     */
    public static void finish() {
        try {
            outputStream.close();
        } catch (IOException e) {
        }
        outputStream = null;
    }

    /**
     * The only writer that passes IOException to its caller. The void command wrappers below call
     * it and drop that exception without printing it.
     */
    public static void printRawBytes(byte[] buffer) throws IOException {
        outputStream.write(buffer);
        outputStream.flush();
    }

    public static void reset() {
        try {
            printRawBytes(RESET);
        } catch (IOException e) {
        }
    }

    /**
     * Returns the shared RESET array itself, not a copy, so changing its contents changes every
     * later reset.
     */
    public static byte[] resetB() {
        return RESET;
    }

    /**
     * Sends four bytes: a fixed two-byte prefix, num, then 0 as a fixed high byte, so the value is
     * limited to one byte.
     */
    public static void absoluteXByUnit(byte num) {
        byte[] buf = {0x1b, 0x24, num, 0};
        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static void printHome() {
        byte[] buf = {};
        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static byte[] printHomeB() {
        byte[] buf = {0x1b, 0x3c};
        return buf;
    }

    public static void bel() {
        byte[] buf = {};
        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static void changeLF() {
        byte[] buf = {};
        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static void changePage() {
        byte[] buf = {};
        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static void printBc() {
        byte[] buf = {};
        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    /**
     * Page budget and per-row height that printOrder1 uses to work out how many product lines fit.
     * Both are in the same unit.
     */
    private static double height93 = 93.3;
    private static double rowHeight = 4.24;

    /**
     * 根据毫米得到英尺
     */
    public static double mm2ft(int m) {
        return m * 0.0032808;
    }

    /**
     * 根据英寸得到毫米
     */
    public static double in2mm(int in) {
        return in * 25.4;
    }

    public static void setUnit(byte num) {
        byte[] buf = {};
        try {
            printRawBytes(buf);
        } catch (IOException e) {

        }
    }

    /**
     * pl and ph follow a fixed four-byte prefix, giving six bytes in all. setPageSizeByUnitB
     * builds the same array.
     */
    public static void setPageSizeByUnit(byte pl, byte ph) {
        byte[] buf = {0x1b, 0x28, 0x43, 0x02, pl, ph};
        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static void setPageSizeByIn(byte num) {
        byte[] buf = {0x1b, 0x43, 0, num};

        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    /**
     * The four margin bytes follow a fixed five-byte prefix. The one-byte overload below sends a
     * shorter three-byte command.
     */
    public static void setPageHeadFoot(byte t, byte b, byte l, byte r) {
        byte[] buf = {0x1b, 0x28, 0x43, 0x04, 0x00, t, b, l, r};

        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static void setPageHeadFoot(byte num) {
        byte[] buf = {0x1b, 0x4e, num};

        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static void setLeftWidth(byte num) {
        byte[] buf = {0x1b, 0x6c, num};

        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static void setRightWidth(byte num) {
        byte[] buf = {0x1b, 0x51, num};
        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static void setRowHight1_8() {
        byte[] buf = {};
        try {
            printRawBytes(buf);
        } catch (IOException e) {

        }
    }

    public static byte[] setRowHight1_8_b() {
        byte[] buf = {0x1b, 0x30};
        return buf;
    }

    public static void setRowHight1_6() {
        byte[] buf = {};
        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static byte[] setRowHight1_6_b() {
        byte[] buf = {0x1b, 0x32};
        return buf;
    }


    /**
     * The _180, _60 and _360 variants share the layout of a two-byte prefix plus num and differ
     * only in the second byte.
     */
    public static void setRowHightn_180(byte num) {
        byte[] buf = {0x1b, 0x33, num};
        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static void setRowHightn_60(byte num) {
        byte[] buf = {0x1b, 0x41, num};
        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static void setRowHightn_360(byte num) {
        byte[] buf = {0x1b, 0x2b, num};
        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    /**
     * p1 and p2 are followed by a 0 byte that ends the list. setHorizontalb returns the same five
     * bytes.
     */
    public static void setHorizontal(byte p1, byte p2) {
        byte[] buf = {0x1b, 0x44, p1, p2, 0};

        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static void clearHorizontal() {
        byte[] buf = {};

        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    public static byte[] clearHorizontalb() {
        byte[] buf = {};

        return buf;
    }

    public static void carryHorizontal() {
        byte[] buf = {};
        try {
            printRawBytes(buf);
        } catch (IOException e) {
        }
    }

    /**
     * Encodes as GBK without sending anything. If GBK is not supported, the error is printed and
     * an empty array is returned.
     */
    public static byte[] printTextB(String msg) {
        byte[] send = new byte[0];
        try {
            send = msg.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return send;
    }

    public static byte[] setRowHeight() {
        byte[] buf = {0x1b, 0x32};
        return buf;
    }

    public static byte[] setPage280() {
        byte[] buf = {};
        return buf;
    }

    public static byte[] setPage140() {
        byte[] buf = {};
        return buf;
    }

    public static byte[] setPage93() {
        byte[] buf = {};
        return buf;
    }

    /**
     * Each call prints one page. The header and every remark line are written again on each page,
     * and products that do not fit are passed to a new call.
     */
    public static void printOrder1(int orderNumber, List<String> remarks,
                                   List<String> digitalRemarks, List<String> products,
                                   List<String> togo, List<String> info) {
        // The setup commands are sent one by one through selectCommand, and each one is flushed
        // before the next.
        Print.selectCommand(Print.resetB());
        Print.selectCommand(Print.setRowHeight());
        Print.selectCommand(Print.setPage93());
        Print.selectCommand(Print.setLeftWidthB((byte) 0x02));
        Print.selectCommand(Print.LF);
        Print.selectCommand(Print.LF);

        //顾客排号
        Print.selectCommand(Print.FONT_FOUR_DOUBLE);
        // printData("", 1) yields 25 spaces, so these lines are blank rows in the space above.
        Print.printTextWithLB(Print.printData("", 1));

        Print.selectCommand(Print.LF);
        Print.printTextWithLB(Print.printData("", 1));

        Print.selectCommand(Print.FONT_FOUR_DOUBLE_CANCEL);
        Print.selectCommand(Print.LF);

        // The header takes 6 rows: 93.3 - 4.24*6 = 67.86. Each non-empty remark list takes one
        // more row, no matter how many lines it holds, and 3 rows are always held back. With both
        // lists non-empty, productHeight is 67.86 - 8.48 - 12.72 = 46.66.
        double remainHeight = height93 - rowHeight * 6;
        if (remarks.size() > 0) {
            remainHeight = remainHeight - rowHeight;
        }
        if (digitalRemarks.size() > 0) {
            remainHeight = remainHeight - rowHeight;
        }
        double productHeight = remainHeight - rowHeight - rowHeight * 2;

        //打印备注信息
        for (String text : remarks) {
            Print.printTextWithLB(text);
        }
        for (String text : digitalRemarks) {
            Print.printTextWithLB(text);
        }

        // Truncation gives the number of product lines per page: 46.66 / 4.24 gives 11, and with
        // no remarks 55.14 / 4.24 gives 13.
        int thisRow = (int) (productHeight / rowHeight);
        List<String> thisProduct = new ArrayList<>();
        //打印商品信息
        for (int i = 0; i < thisRow; i++) {
            if (products.size() > i) {
                Print.printTextWithLB(products.get(i));
            }
        }
        List<String> nextTogo;
        // Gathers the products that did not fit on this page, in their original order, for the
        // next page.
        for (int i = thisRow; i < products.size(); i++) {
            thisProduct.add(products.get(i));
        }

        if (products.size() > thisRow) {
            nextTogo = thisProduct;
        } else {
            nextTogo = new ArrayList<>();
        }


        // Ends the page before any further page starts. Every extra page adds one level of
        // recursion, and the recursion stops once no products are left over.
        Print.selectCommand(Print.OUT);
        if (!nextTogo.isEmpty()) {
            printOrder1(orderNumber, remarks, digitalRemarks, nextTogo, togo, info);
        }
    }

    /**
     * Same four bytes that absoluteXByUnit sends, returned instead of written.
     */
    public static byte[] absoluteXByUnitB(byte num) {
        byte[] buf = {0x1b, 0x24, num, 0};
        return buf;
    }

    /**
     * These single-byte builders each return a new one-byte array. changeLFB has the same byte as
     * LF, and changePageB the same byte as OUT.
     */
    public static byte[] belB() {
        byte[] buf = {0x07};

        return buf;
    }

    public static byte[] carryHorizontalb() {
        byte[] buf = {0x09};

        return buf;
    }

    public static byte[] changeLFB() {
        byte[] buf = {0x0a};
        return buf;
    }

    public static byte[] changePageB() {
        byte[] buf = {0x0c};
        return buf;
    }

    /**
     * Each call builds a new array, so the caller may change it without affecting later calls.
     */
    public static byte[] setHorizontalb(byte p1, byte p2) {
        byte[] buf = {0x1b, 0x44, p1, p2, 0};

        return buf;
    }

    /**
     * printOrder1 sends this with 0x02 through selectCommand. setLeftWidth writes the same three
     * bytes directly.
     */
    public static byte[] setLeftWidthB(byte num) {
        byte[] buf = {0x1b, 0x6c, num};

        return buf;
    }

    public static byte[] setPageHeadFootb(byte num) {
        byte[] buf = {0x1b, 0x4e, num};

        return buf;
    }

    /**
     * Same nine bytes as the four-argument setPageHeadFoot. The one-byte overload above matches
     * the other setPageHeadFoot.
     */
    public static byte[] setPageHeadFootb(byte t, byte b, byte l, byte r) {
        byte[] buf = {0x1b, 0x28, 0x43, 0x04, 0x00, t, b, l, r};

        return buf;
    }

    public static byte[] setPageSizeByInb(byte num) {
        byte[] buf = {0x1b, 0x43, 0, num};

        return buf;
    }

    /**
     * Same six bytes as setPageSizeByUnit, with l and h in the fifth and sixth places.
     */
    public static byte[] setPageSizeByUnitB(byte l, byte h) {
        byte[] buf = {0x1b, 0x28, 0x43, 0x02, l, h};
        return buf;
    }

    /**
     * Matches setRightWidth. The row-height builders below match setRowHightn_360 and
     * setRowHightn_60.
     */
    public static byte[] setRightWidthb(byte num) {
        byte[] buf = {0x1b, 0x51, num};

        return buf;
    }

    public static byte[] setRowHightn_360b(byte num) {
        byte[] buf = {0x1b, 0x2b, num};

        return buf;
    }

    public static byte[] setRowHightn_60_b(byte num) {
        byte[] buf = {0x1b, 0x41, num};

        return buf;
    }

    public static byte[] setUnitB(byte num) {
        byte[] buf = {};

        return buf;
    }
}
