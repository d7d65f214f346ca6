/*
 * Printer picker with no presenter. init shows the names of the bonded printers that BluetoothUtil
 * finds, and a tap stores that device's name and address as a BluetoothEntity. The name list and
 * the device list are built in the same order, so a row's position picks the device it shows.
 */
package cn.melroren.app.biz.print;

import android.bluetooth.BluetoothDevice;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import cn.melroren.app.R;
import cn.melroren.app.biz.print.entity.BluetoothEntity;
import cn.melroren.app.framework.base.BaseActivity;
import cn.melroren.app.framework.base.BasePresenter;
import cn.melroren.app.framework.base.BaseView;
import cn.melroren.app.framework.base.Constants;
import cn.melroren.app.framework.utils.SharedPreferencesUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the paired printers; the chosen one is kept under Constants.BLUE_INFO and the screen
 * closes with RESULT_OK.
 */
public class PrinterConfigBluetoothActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_bluetooth_printer;
    }

    @Override
    public BasePresenter createPresenter() {
        // The screen makes no server requests, so it has neither a presenter nor a view.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void init() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("选择打印机");
        // Read once when the screen opens; a printer paired later appears only after the screen is
        // opened again.
        List<BluetoothDevice> printers = BluetoothUtil.getPairedPrinterDevices();
        List<String> names = new ArrayList<>();
        for (BluetoothDevice printer : printers) {
            names.add(printer.getName());
        }
        ListView lvPrinters = findViewById(R.id.lv_printers);
        lvPrinters.setAdapter(new ArrayAdapter<>(this, R.layout.adapter_item_bluetooth_device, R.id.tv_device_name, names));
        lvPrinters.setOnItemClickListener((parent, view, position, id) -> {
            BluetoothEntity bluetoothEntity = new BluetoothEntity();
            bluetoothEntity.setName(printers.get(position).getName());
            bluetoothEntity.setAddress(printers.get(position).getAddress());
            // The stored address is what getRemoteDevice takes when a connection is made later.
            SharedPreferencesUtil.putHashMapData(Constants.BLUE_INFO, bluetoothEntity);
            setResult(RESULT_OK);
            finish();
        });
    }
}
