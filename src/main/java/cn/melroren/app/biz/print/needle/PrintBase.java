/*
 * Lays out text in fixed-width columns, measuring width in GBK bytes, and writes both text and raw
 * printer command bytes to one static OutputStream that every static method shares.
 * setOutputStream stores the stream and sends the RESET bytes at once. After that, each print or
 * command method writes and flushes on every call. finish closes the stream and sets it to null,
 * so setOutputStream must be called again before further printing. Methods whose names end in B or
 * b return the same command bytes instead of writing them, so callers can build a buffer.
 * toCountLinear splits a total column width among percentage shares.
 */
package cn.melroren.app.biz.print.needle;

import cn.melroren.app.biz.print.entity.NumberPosition;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;

public class PrintBase{
	/**
	 * 字节码表
	 */
	public static final byte[] RESET = {0x1B,0X40};//打印机初始化
	static final byte[] OUT = {0x0C};//换页
	static final byte[] FONT_FOUR_DOUBLE = {};//选择四倍大字
	static final byte[] FONT_FOUR_DOUBLE_CANCEL = {};//取消四倍大字
	static final byte[] LF = {0x0A};//换行
	public static final byte[] VERTICAL_SPACING_0 = {0x1B, 0x30};//行间距1/8英寸
	public static final byte[] PAPER_UNIT = {};//单位移动行间距
	public static final byte[] PAPER_LENGTH_1 = {};//页长单位1mm
	/**
	 * Shared by every static write method; while it is null (before setOutputStream or after
	 * finish), those methods throw NullPointerException instead of printing.
	 */
	private static OutputStream outputStream = null;
	public static final byte[] PAPER_LENGTH_1_1  = {};//页长单位1m-n=0
    protected static final byte[] XL1 = {}; //单倍宽度
    static final byte[] XL2 = {};//2倍宽度
    static final byte[] XL3 = {};//3倍宽度
    static final byte[] XL4 = {};//4倍宽度
    static final  byte[] XL5 = {};//5倍宽度
    public static final byte[] YL1 = {};//单倍高度
    public static final byte[] YL2 = {};//2倍高度
    public static final byte[] YL3 = {};//3倍高度
    public static final byte[] YL4 = {};//4倍高度
    public static final byte[] YL5=  {};//5倍高度
    private static double height93 = 93.3;
    private static double rowHeight = 4.24;
	/**
	 * 设置输出流
	 * @param outputStream
	 * 需要在 finish() 后重新设置
	 */
	public static void setOutputStream(OutputStream outputStream) {
		PrintBase.outputStream = outputStream;
		// The reset bytes go out first, so the printer state is known before the caller's first
		// write.
		reset();
	}

	public static OutputStream getOutputStream() {
		return outputStream;
	}
	/**
	 * Closes the shared stream but, unlike finish, leaves the static field pointing at the closed
	 * stream, so later writes fail with an IOException that gets printed instead of a
	 * NullPointerException.
	 */
	public void CloseIS(){
		try{
			outputStream.close();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 截取字符串中文字居中显示
	 * @param sl
	 * @param s
	 * @return
	 */
	public static String getTextCenter(Integer[] sl,String[] s){
		// The output starts with one space, then one cell per entry of sl. Each cell holds s[i]
		// with (sl[i]-len)/2 spaces on both sides, plus one extra space when the difference is
		// odd. Example: width 10 and "abc" (3 bytes) gives pad 7, so 3 spaces, abc, 3 spaces and 1
		// more, for 10 columns. Text wider than its cell gives negative counts, adds no padding
		// and overflows. s needs at least sl.length entries.
		StringBuilder str = new StringBuilder(" ");
		for(int i=0;i<sl.length;i++){
			int textLength = getBytesLength(s[i]);
			int right = (sl[i]-textLength)/2;
			int left = (sl[i]-textLength)%2;
			for (int j = 0; j < right; j ++) {
				str.append(" ");
			}
			str.append(s[i]);
			for (int j = 0; j <right; j ++) {
				str.append(" ");
			}
			if (left == 1){
				str.append(" ");
			}
		}
		return str.toString();
	}


	/**
	 * Builds exactly the same string as getTextCenter for the same arguments.
	 */
	protected static String getTextCenter1(Integer[] sl,String[] s){
		StringBuilder str = new StringBuilder(" ");
		for(int i=0;i<sl.length;i++){
			int textLength = getBytesLength(s[i]);
			int right = (sl[i]-textLength)/2;
			int left = (sl[i]-textLength)%2;
			for (int j = 0; j < right; j ++) {
				str.append(" ");
			}
			str.append(s[i]);
			for (int j = 0; j <right; j ++) {
				str.append(" ");
			}
			if (left == 1){
				str.append(" ");
			}
		}
		return str.toString();
	}

	/**
	 *
	 * 截取字符串中左对齐
	 * @param s
	 * @return
	 */
	protected static String getTextLeft(Integer[] sl,String[] s){
		// Only s is checked here; a null sl still throws at sl.length.
		if(s == null || s.length == 0)return "";
		StringBuilder str = new StringBuilder(" ");
		for(int i=0;i<sl.length;i++){
			// The first column is centred with the same padding rule as getTextCenter. Every later
			// column is left-aligned and padded to sl[i] columns.
			if(i==0){
				int textLength = getBytesLength(s[i]);
				int right = (sl[i]-textLength)/2;
				int left = (sl[i]-textLength)%2;
				for (int j = 0; j < right; j ++) {
					str.append(" ");
				}
				str.append(s[i]);
				for (int j = 0; j <right; j ++) {
					str.append(" ");
				}
				if (left == 1){
					str.append(" ");
				}
				continue;
			}
			int textLength = getBytesLength(s[i]);
			str.append(s[i]);
			for (int j = 0; j < sl[i]-textLength; j ++) {
				str.append(" ");
			}
		}
		return str.toString();
	}
	/**
	 * 处理打印的数量列
	 * @return
	 */
	protected static String getTextLeft2(Integer[] sl,String[] s){
		StringBuilder str = new StringBuilder(" ");
		for(int i=0;i<sl.length;i++){
			// The mirror of getTextLeft: the first column is left-aligned, and every later column
			// is centred.
			if(i==0){
				int textLength = getBytesLength(s[i]);
				str.append(s[i]);
				for (int j = 0; j < sl[i]-textLength; j ++) {
					str.append(" ");
				}
				continue;
			}
			int textLength = getBytesLength(s[i]);
			int right = (sl[i]-textLength)/2;
			int left = (sl[i]-textLength)%2;
			for (int j = 0; j < right; j ++) {
				str.append(" ");
			}
			str.append(s[i]);
			for (int j = 0; j <right; j ++) {
				str.append(" ");
			}
			if (left == 1){
				str.append(" ");
			}
		}
		return str.toString();
	}
	/**
	 * 截取字符串中字符左对齐
	 * @param s
	 * @return
	 */
	public static String getTextLeft1(Integer[] sl,String[] s){
		// Every column is left-aligned and padded on the right to sl[i] GBK bytes. Text at or over
		// its width gets no padding.
		StringBuilder str = new StringBuilder(" ");
		for(int i=0;i<sl.length;i++){
			int textLength = getBytesLength(s[i]);
			str.append(s[i]);
			for (int j = 0; j < sl[i]-textLength; j ++) {
				str.append(" ");
			}
		}
		return str.toString();
	}
	static void printTextWithLB(String str){
		try {
			// The text and newline are encoded as GBK before writing, so Chinese text takes the
			// same byte widths that getBytesLength measured. An IOException is printed and not
			// rethrown.
			byte[] data = (str+"\n").getBytes("GBK");
			outputStream.write(data, 0, data.length);
			outputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	 /**
     * 居中输出字符
     * @param data
     */
    protected static String printData(String data,int type) {
        StringBuilder str = new StringBuilder();
        int length = getBytesLength(data);
        // The byte length is doubled before it is taken from 100, so each byte counts as two units
        // of a 100-unit line.
        length *= 2;
        int point = 0;
        if (type == 1){
            point = 100 - length;
            point = point / 2;
        }
        if (type == 2){
            point = 100 - length;
        }
        // Only point/2 spaces are added. For "ab" (2 bytes, length 4), type 1 gives point 48 and
        // so 24 spaces, while type 2 gives point 96 and so 48 spaces. Any other type adds nothing.
        for (int i = 0; i < point/2; i ++) {
            str.append(" ");
        }
        str.append(data);
        return str.toString();
    }

	/**
	 * 格式化传递进来的字符为一行三段式 姓名数量价格
	 * @param name
	 * @param number
	 * @param price
	 * @return
	 */
	public static String printThreeData(String name,String number,String price){
		StringBuilder str = new StringBuilder();
		// The cut counts characters, not bytes, so a name of 33 Chinese characters still takes 66
		// columns before the two dots.
		if(name.length()>33){
			name = name.substring(0,33)+"..";
		}
		int nameLength = getBytesLength(name);
		int numberLength = getBytesLength(number);
		int priceLength = getBytesLength(price);
		int point = 0;

		/**
		 * 一行全部是字符长度为 100
		 */
		str.append(name);
		point = numberLength/2;
		// The number is placed so that its middle falls near column 50. The price is then pushed
		// to end at column 100. Example: a 10-byte name, number "2" and price "5.00" give 40
		// spaces, then 46 spaces less the one deleted below, which makes 10+40+1+45+4 = 100
		// columns.
		for(int i=0;i<50-nameLength-point;i++){
			str.append(" ");
		}
		str.append(number);
		for(int i=0;i<50-point-priceLength;i++){
			str.append(" ");
		}
		if(50-point-priceLength>0){
			str.delete(str.length()-1,str.length());
		}
		str.append(price);
		return str.toString();
	}
	public static int getBytesLength(String str){
		if(str==null){
			return 0;
		}
		// ASCII characters take 1 GBK byte and Chinese characters take 2, so every column width in
		// this class is counted in half-width cells.
		byte[] data = str.getBytes(Charset.forName("GBK"));
		return data.length;
	}

	/**
	 * 指令集
	 */
	/**
	 * 发送指令
	 * @param command
	 */
	public static void selectCommand(byte[] command) {
		try {
			// Raw bytes are written without encoding and flushed at once. An IOException is
			// printed and swallowed, so callers cannot tell that the write failed.
			outputStream.write(command);
			outputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 打印字符串，不换行
	 * @param str
	 */
	protected static void printText(String str) {
		// Returns early on an empty string; a null string throws at length().
		if(str.length() == 0)return ;
		try {
			byte[] data = str.getBytes("GBK");
			outputStream.write(data, 0, data.length);
			outputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 打印字符串，打印后自动换行
	 * @param str
	 */
	protected static void printTextLF(String str) {
		try {
			byte[] data = (str+"\n").getBytes("GBK");
			outputStream.write(data, 0, data.length);
			outputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 打印虚线
	 */
	protected static void printLinear(int num) {
		try {
			StringBuilder str = new StringBuilder();
			// Writes num-1 dashes and then a newline. When num is 1 or less, only the newline is
			// printed.
			for(int i=0;i<num-1;i++){
				str.append("-");
			}
			byte[] data = (str.toString()+"\n").getBytes("GBK");
			outputStream.write(data, 0, data.length);
			outputStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 关闭输出流
	 */
	public static void finish() {
		try {
			// An IOException on close is ignored, and the field is cleared anyway, so
			// setOutputStream must be called before the next print.
			outputStream.close();
		} catch (IOException e) {}
		outputStream = null;
	}

	/**
	 * 打印原始二进制数据
	 * commandArray 二进制数据
	 * @throws IOException
	 */
	private static void printRawBytes(byte[] commandArray) throws IOException {
		// Unlike the public helpers, this one passes the IOException up; each caller in this class
		// catches and drops it.
		outputStream.write(commandArray);
		outputStream.flush();
	}

	/**
	 * 打印机初始化，清空缓冲区
	 * ESC @
	 */
	public static void reset() {
		try {
			printRawBytes(RESET);
		} catch (IOException e) {}
	}

	/**
	 * Returns the shared RESET array itself, so writing into the result changes what reset sends.
	 */
	static byte[] resetB(){
		return RESET;
	}

	/**
	 * 设置绝对打印位置
	 * ESC $ XL XH
	 * @param i
	 */
	public static void absoluteXByUnit(byte i) {
		try {
			// Sends i as the low byte with a zero high byte. Because the byte is signed, values
			// above 127 must be passed as their negative byte equivalent.
			printRawBytes(new byte[]{0x1B,0x24,i,0x00});
		} catch (IOException e) {
		}
	}

	/**
	 * 回到页第一行
	 */
	public static void printHome() {
		try {
			printRawBytes(new byte[]{});
		} catch (IOException e) {
		}
	}

	public static byte[] printHomeB(){
		return new byte[]{0x1B, 0x3C};
	}

	/**
	 * 蜂鸣器发声
	 */
	public static void bel() {
		try {
			printRawBytes(new byte[]{});
		} catch (IOException e) {
		}
	}

	/**
	 * 换行移动一个行间距
	 */
	public static void changeLF() {
		try {
			printRawBytes(new byte[]{});
		} catch (IOException e) {
		}
	}

	/**
	 * 换页
	 */
	public static void changePage() {
		try {
			printRawBytes(new byte[]{});
		} catch (IOException e) {
		}
	}

	/**
	 * 双向自动打印
	 */
	public static void printBc() {
		try {
			printRawBytes(new byte[]{});
		} catch (IOException e) {
		}
	}

	/**
	 * 毫米转英尺
	 * @param x
	 * @return
	 */
	public static double mm2ft(int x){
		return x*0.0032808;
	}

	/**
	 * 英寸转毫米
	 * @param x
	 * @return
	 */
	public static double in2mm(int x){
		// Example: 3 inches gives 76.2 mm.
		return x*25.4;
	}

	/**
	 * 设置高低位单位
	 * XL XH
	 */
	public static void setUnit(byte xl) {
		try {
			printRawBytes(new byte[]{});
		} catch (IOException e) {
		}
	}

	/**
	 * 设置打印机小票页面大小
	 * 各参数单位：mm
	 */
	public static void setPageSizeByUnit(byte start,byte lenght) {
		try {
			printRawBytes(new byte[]{0x1B,0x28,0x43,0x02,start,lenght});
		} catch (IOException e) {
		}
	}

	/**
	 * 设置打印机小票页面大小
	 * 各参数单位：0.01in
	 */
	public static void setPageSizeByIn(byte param2) {
		try {
			printRawBytes(new byte[]{0x1B,0x43,0x00,param2});
		} catch (IOException e) {
		}
	}

	/**
	 * 设置页眉页脚边距
	 * @param top
     * @param bottom
	 */
	public static void setPageHeadFoot(byte top,byte bottom,byte left,byte right){
		try {
			printRawBytes(new byte[]{0x1B,0x28,0x43,0x04,0X00,top,bottom,left,right});
		} catch (IOException e) {
		}
	}

	/**
	 * ESC N n
	 */
	public static void setPageHeadFoot(byte param2){
		try{
			printRawBytes(new byte[]{0x1B,0x4E,param2});
		}catch (IOException e){
		}
	}

	/**
	 * 设置左侧边界
	 */
	public static void setLeftWidth(byte param2){
		try{
			printRawBytes(new byte[]{0x1B,0x6C,param2});
		}catch (IOException e){
		}
	}
	/**
	 * 设置右侧边界
	 */
	public static void setRightWidth(byte param2){
		try{
			printRawBytes(new byte[]{0x1B,0x51,param2});
		}catch (IOException e){
		}
	}
	/**
	 * 设置行间距为1/8英寸
	 */
	public static void setRowHight1_8() {
		try {
			printRawBytes(new byte[]{});
		} catch (IOException e) {}
	}

	/**
	 * Returns the same two bytes that VERTICAL_SPACING_0 holds.
	 */
	public static byte[] setRowHight1_8_b(){
		return new byte[]{0x1B,0x30};
	}

	/**
	 * 设置行间距为1/6英寸
	 */
	public static void setRowHight1_6() {
		try {
			printRawBytes(new byte[]{});
		} catch (IOException e) {}
	}

	public static byte[] setRowHight1_6_b(){
		return new byte[]{0x1B,0x32};
	}

	/**
	 * 设置行间距n/180
	 */
	public static void setRowHightn_180(byte param2){
		try {
			printRawBytes(new byte[]{0x1B,0x33,param2});
		} catch (IOException e) {}
	}

	/**
	 * 设置行间距n/60
	 */
	public static void setRowHightn_60(byte param2){
		try {
			printRawBytes(new byte[]{0x1B,0x41,param2});
		} catch (IOException e) {}
	}

	/**
	 * 设置行间距n/360
	 */
	public static void setRowHightn_360(byte param2){
		try {
			printRawBytes(new byte[]{0x1B,0x2B,param2});
		} catch (IOException e) {}
	}

	/**
	 * 设置水平跳格
	 * param2 param3
	 */
	public static void setHorizontal(byte param2,byte param3){
		try {
			printRawBytes(new byte[]{0x1B,0x44,param2,param3,0x00});
		} catch (IOException e) {}
	}

	/**
	 * 清除水平跳格
	 */
	public static void clearHorizontal(){
		try {
			printRawBytes(new byte[]{});
		} catch (IOException e) {}
	}

	public static byte[] clearHorizontalb(){
		return new byte[]{};
	}
	/**
	 * 跳到下一个水平跳格处
	 */
	public static void carryHorizontal(){
		try {
			printRawBytes(new byte[]{});
		} catch (IOException e) {}
	}

	/**
	 * Returns the GBK bytes without writing them. If GBK is not supported, the error is printed
	 * and an empty array is returned.
	 */
	public static byte[] printTextB(String str){
		try {
			byte[] data = str.getBytes("GBK");
			return data;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return new byte[0];
	}





	/**
	 * Returns the same bytes as setRowHight1_6_b.
	 */
	public static byte[] setRowHeight(){
		return new byte[]{0x1B, 0x32};
	}
	public static byte[] setPage280(){
		return new byte[]{};
	}
	public static byte[] setPage140(){
		return new byte[]{};
	}
	public static byte[] setPage93(){
		return new byte[]{};
	}
	public static byte[] setPageByUnit93(){
		return new byte[]{};
	}
	public static byte[] setPageByUnit140(){
		return new byte[]{};
	}
	public static byte[] setPageByUnit280(){
		return new byte[]{};
	}

	/**
	 * 打印空行
	 */
	public static void printLine(){
		printLine(1);
	}
	/**
	 * 打印几行
	 * @param n
	 */
	public static void printLine(int n){
		// Each pass writes an empty line through printTextLF. When n is zero or negative, nothing
		// is printed.
		for(int i=0;i<n;i++){
			printTextLF("");
		}
	}

	public byte[] setLocation(int m){
		// Splits m into low and high bytes. For example, 300 gives XL 44 and XH 1, because
		// 1*256+44 = 300.
		byte XL = (byte) (m%256);
		byte XH = (byte) (m/256);
		return new byte[]{0x1B,0x24,XL,XH};
	}

	public static void main(String[] args) {
		// Runs the worked example described at toCountLinear and prints the result as JSON using
		// fastjson.
		System.out.println(JSON.toJSON(toCountLinear(new Integer[]{30,10,21,20},32)));
	}

	/**
	 * 计算每一栏所占比例 最大百分比为100%
	 * @param sl
	 * @param total
	 */
	public static NumberPosition[] toCountLinear(Integer[] sl,int total){
                // sl is changed in place and must not be empty, because its length is used as a
                // divisor.
                int percent=0;
		for(int e:sl){
			percent+=e;
		}
		// When the shares sum to less than 100, the shortfall is spread out. The remainder of mod
		// divided by the count goes to the last share, and the whole quotient goes to every share,
		// so together they add exactly mod. If the shares sum to more than 100, mod is negative
		// and both branches are skipped. Example {30,10,21,20}: the sum is 81 and mod is 19, so
		// the last share gains 3 and each share gains 4, giving {34,14,25,27}.
		int mod = 100-percent;
		if(mod%sl.length>0)
			sl[sl.length-1] += new BigDecimal(mod%sl.length).setScale(0,BigDecimal.ROUND_HALF_DOWN).intValue();
		if(mod/sl.length>=1){
			for(int i=0;i<sl.length;i++){
				sl[i] = sl[i]+mod/sl.length;
			}
		}
		NumberPosition[] lst = new NumberPosition[sl.length];
		int sum = 0;
		for(int j=0;j<sl.length;j++){
			// Each share becomes total*share/100, split into its whole part (digit) and its
			// fraction (dib). With total 32 the example gives 10.88, 4.48, 8.0 and 8.64, so digit
			// is 10, 4, 8 and 8 (sum 30).
			BigDecimal bigDecimal = new BigDecimal(total*((double)sl[j]/100));
			int digit = bigDecimal.setScale(0,BigDecimal.ROUND_DOWN).intValue();
			double dib = bigDecimal.doubleValue() - Math.floor(bigDecimal.doubleValue());
			lst[j] = new NumberPosition(sl[j],bigDecimal.doubleValue(),j,digit,dib);
			sum += digit;
		}
		// Sorts by descending fraction, so the entries nearest to rounding up come first.
		Arrays.sort(lst, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				NumberPosition n1 = (NumberPosition)o1;
				NumberPosition n2 = (NumberPosition)o2;
				return -Double.compare(n1.dib,n2.dib);
			}
		});
		// Gives the missing columns, one each, to the entries with the largest fractions. In the
		// example, 32-30 = 2, so the entries at .88 and .64 have count raised by one. If the
		// floored parts already reach total, len is zero or negative and nothing changes.
		int len = total-sum;
		for (int i=0;i<len;i++){
			lst[i].count += 1;
		}
		// Sorts a second time by the position field, so the result is no longer in fraction order.
		Arrays.sort(lst, new Comparator() {
			@Override
			public int compare(Object o1, Object o2) {
				NumberPosition n1 = (NumberPosition)o1;
				NumberPosition n2 = (NumberPosition)o2;
				return Double.compare(n1.position,n2.position);
			}
		});
		return lst;
    }

    /**
     * 金额转大写
     * @param amount
     * @return
     */
    private static String moneyToCn(double amount){
        String[] part1 = new String[] {"",""};
        String[] part2 = new String[] {"","","","","","","","","",""};
        String [][]part3 = new String[][] {{"","",""},{"","","",""}};
        String head = amount < 0? "":"";
        amount = Math.abs(amount);
        StringBuilder s = new StringBuilder();
        int j;
        for(int i=0;i<part1.length;i++){
            double a = Math.floor(amount*10*Math.pow(10,i))%10;
            s.append((part2[(int)a]+part1[i]).replace("","") );
        }
        s= new StringBuilder(s.toString() + "");

        double tempAmout = Math.floor(amount);
        for(int i=0;i<part3[0].length && tempAmout > 0 ;i++){
            StringBuilder d = new StringBuilder();
            for(j=0;j<part3[1].length && tempAmout > 0;j++){
                d.insert(0, part2[(int) (tempAmout % 10)] + part3[1][j]);
                tempAmout = Math.floor(tempAmout/10);
            }
            s = new StringBuilder(d.toString().replace("","").replace("/^$/", "") + part3[0][i] + s.toString());
        }
        String str = head+s.toString().replace("","").replace("","").replace("","");
        return str;
    }

	/**
	 * Returns the bytes that absoluteXByUnit writes, without touching the stream.
	 */
	public static byte[] absoluteXByUnitB(byte i) {
		return new byte[]{0x1B,0x24,i,0x00};
	}

	public static byte[] belB() {
		return new byte[]{0x07};
	}

	public static byte[] carryHorizontalb() {
		return new byte[]{0x09};
	}

	public static byte[] changeLFB() {
		return new byte[]{0x0A};
	}

	public static byte[] changePageB() {
		return new byte[]{0x0C};
	}

	public static byte[] setHorizontalb(byte param2, byte param3){
		return new byte[]{0x1B,0x44,param2,param3,0x00};
	}

	public static byte[] setLeftWidthB(byte param2){
		return new byte[]{0x1B,0x6C,param2};
	}

	/**
	 * Returns the same bytes as setPageSizeByInb, which are the bytes that setPageSizeByIn writes.
	 */
	public static byte[] setPageByInch(byte param2) {
		return new byte[]{0x1B,0x43,0x00,param2};
	}

	public static byte[] setPageHeadFootb(byte param2){
		return new byte[]{0x1B,0x4E,param2};
	}

	/**
	 * Returns the bytes that the four-argument setPageHeadFoot writes.
	 */
	public static byte[] setPageHeadFootb(byte top,byte bottom,byte left,byte right){
		return new byte[]{0x1B,0x28,0x43,0x04,0X00,top,bottom,left,right};
	}

	public static byte[] setPageSizeByInb(byte param2) {
		return new byte[]{0x1B,0x43,0x00,param2};
	}

	/**
	 * Returns the bytes that setPageSizeByUnit writes. The start and length bytes follow a fixed
	 * four-byte prefix.
	 */
	public static byte[] setPageSizeByUnitB(byte start, byte lenght) {
		return new byte[]{0x1B,0x28,0x43,0x02,start,lenght};
	}

	/**
	 * Each of these byte-returning variants matches the setter of the same name, which writes its
	 * bytes and flushes.
	 */
	public static byte[] setRightWidthb(byte param2){
		return new byte[]{0x1B,0x51,param2};
	}

	public static byte[] setRowHightn_360b(byte param2) {
		return new byte[]{0x1B,0x2B,param2};
	}

	public static byte[] setRowHightn_60_b(byte param2) {
		return new byte[]{0x1B,0x41,param2};
	}

	public static byte[] setUnitB(byte xl) {
		return new byte[]{};
	}

}
