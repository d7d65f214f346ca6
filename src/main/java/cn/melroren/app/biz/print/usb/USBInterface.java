/*
 * Integer status codes for USB steps, implicitly public static final. Success is 0, and the other
 * results are numbered from 10001.
 */
package cn.melroren.app.biz.print.usb;

public interface USBInterface {

    	int usb_ok = 0; //打开，连接设备，发送数据成功
		int usb_permission_ok = 10001;
		int usb_permission_fail = 10002;
		int usb_find_this_fail = 10003;
		int usb_find_all_fail = 10004;
		int usb_open_fail = 10005;
		int usb_passway_fail = 10006;
		int usb_send_data_ok = 10007;
		int usb_send_data_fail = 10008;

}
