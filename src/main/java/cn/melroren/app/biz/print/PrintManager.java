/*
 * Numbers an order's products and then sends the order to one of two print routines, chosen by the
 * template's media size. A template whose size equals the P210MM_1 page goes to NeedlePrintUtil;
 * every other size goes to HotPrintUtil, both over the same Bluetooth socket.
 */
package cn.melroren.app.biz.print;

import android.bluetooth.BluetoothSocket;

import cn.melroren.app.biz.print.entity.Printer;
import cn.melroren.app.biz.print.entity.TemplatePrint;
import cn.melroren.app.biz.print.hot.HotPrintUtil;
import cn.melroren.app.biz.print.needle.NeedlePrintUtil;
import cn.melroren.app.biz.print.object.OrderInfoEntity;
import cn.melroren.app.biz.print.object.SaleProductInfoEntity;

public class PrintManager {

    public static void print(BluetoothSocket bluetoothSocket, TemplatePrint template, OrderInfoEntity order){
        // Positions are written into the order's product entries before either print routine reads
        // the order.
        setPosition(order);
        if (template.getMediaSize() == Printer.PageEnum.P210MM_1.getMediaSize()) {
            NeedlePrintUtil.printOrder(bluetoothSocket, template, order);
        }else {
            HotPrintUtil.printOrder(bluetoothSocket, template, order);
        }

    }

    /**
     * Numbers products 1, 2, 3 and so on in list order, overwriting any earlier positions. A null
     * product list is left alone, and an empty one changes nothing.
     */
    public static void setPosition(OrderInfoEntity order) {
        if (order.getProducts() == null) {
            return;
        }
        int position = 1;
        for (SaleProductInfoEntity entity : order.getProducts()) {
            entity.setPosition(position++);
        }
    }
}
