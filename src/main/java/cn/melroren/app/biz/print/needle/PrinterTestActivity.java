/*
 * A test screen that lets the user pick a paired Bluetooth printer, queue raw printer command
 * bytes from a fixed catalog, and send them in one batch. initViews builds the catalog and wires
 * both lists, and onResume refills the device list from the paired printers. Tapping a device
 * stores mSelectedPosition, which the device adapter uses to tick one row. Tapping a command
 * appends it to printCommand and echoes its label on screen. The print button first reveals the
 * command list; later presses connect to the selected device, and onConnected writes the queue
 * through PrintBase's shared output stream and then empties it.
 */
package cn.melroren.app.biz.print.needle;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.melroren.app.R;
import cn.melroren.app.biz.print.BasePrintActivity;
import cn.melroren.app.biz.print.BluetoothUtil;
import cn.melroren.app.framework.entity.IResultCode;
import cn.melroren.app.framework.utils.ToastUtil;
import cn.melroren.app.framework.widget.DialogManager;
import cn.melroren.app.framework.widget.adapter.base.CommonAdapter;
import cn.melroren.app.framework.widget.adapter.base.ViewHolder;
import cn.melroren.app.framework.widget.listen.DialogCanListen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Extends BasePrintActivity for the connection work: this class calls its connectDevice and
 * handles the resulting onConnected callback.
 */
public class PrinterTestActivity extends BasePrintActivity implements View.OnClickListener {
    Button mBtnPrint;
    ListView mLvPairedDevices;
    ListView mCommandList;
    DeviceListAdapter mAdapter;
    /**
     * A value of -1 means no device is chosen yet; connectDevice refuses to connect unless this
     * falls inside the adapter's current count.
     */
    int mSelectedPosition = -1;
    static final int TASK_TYPE_CONNECT = 1;
    /**
     * The only task type this class passes to super.connectDevice, and the only one onConnected
     * acts on.
     */
    static final int TASK_TYPE_PRINT = 2;
    /**
     * Built once in initViews and given to CommandListAdapter, so a row position in mCommandList
     * is also an index into this list.
     */
    List<PrintByte> mCommandListByte = new ArrayList<>();
    private TextView printContent;
    /**
     * Taps on the UI thread append here while onConnected reads it; copy-on-write keeps those
     * appends from breaking the snapshot taken for sending.
     */
    List<PrintByte> printCommand = new CopyOnWriteArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_test);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refilled on each resume, so a return from the Bluetooth enable request or from pairing
        // elsewhere shows the current paired printers.
        fillAdapter();

    }

    private void initViews() {
        mCommandListByte.add(new PrintByte("复位",PrintBase.resetB()));
        mCommandListByte.add(new PrintByte("蜂蜜",PrintBase.belB()));
        mCommandListByte.add(new PrintByte("换页",PrintBase.changePageB()));
        mCommandListByte.add(new PrintByte("换行",PrintBase.changeLFB()));
        mCommandListByte.add(new PrintByte("退纸",PrintBase.OUT));
        // The timestamp is captured once, when initViews runs, so every send repeats the same text
        // until the activity is recreated.
        mCommandListByte.add(new PrintByte("打印文字",PrintBase.printTextB("打印时间:" + System.currentTimeMillis())));
        mCommandListByte.add(new PrintByte("行间距：1/8英寸",PrintBase.setRowHight1_8_b()));
        mCommandListByte.add(new PrintByte("行间距：1/6英寸",PrintBase.setRowHight1_6_b()));
        mCommandListByte.add(new PrintByte("行间距设置93mm页长",PrintBase.setPage93()));
        mCommandListByte.add(new PrintByte("行间距设置140mm页长",PrintBase.setPage140()));
        mCommandListByte.add(new PrintByte("行间距设置280mm页长",PrintBase.setPage280()));
        mCommandListByte.add(new PrintByte("3英寸设置76mm页长",PrintBase.setPageByInch((byte) 3)));
        mCommandListByte.add(new PrintByte("5英寸设置127mm页长",PrintBase.setPageByInch((byte) 5)));
        mCommandListByte.add(new PrintByte("11英寸设置280mm页长",PrintBase.setPageByInch((byte) 11)));
        mCommandListByte.add(new PrintByte("单位设置93mm页长",PrintBase.setPageByUnit93()));
        mCommandListByte.add(new PrintByte("单位设置140mm页长",PrintBase.setPageByUnit140()));
        mCommandListByte.add(new PrintByte("单位设置280mm页长",PrintBase.setPageByUnit280()));
        // Byte.valueOf parses the string into a byte, so "1" gives 1; every value used in these
        // entries (at most 60) fits within the byte limit of 127.
        mCommandListByte.add(new PrintByte("设定左边界 1 个单位",PrintBase.setLeftWidthB(Byte.valueOf("1").byteValue())));
        mCommandListByte.add(new PrintByte("设定左边界 5 个单位",PrintBase.setLeftWidthB(Byte.valueOf("5").byteValue())));
        mCommandListByte.add(new PrintByte("设定左边界 10 个单位",PrintBase.setLeftWidthB(Byte.valueOf("10").byteValue())));
        mCommandListByte.add(new PrintByte("设定左边界 20 个单位",PrintBase.setLeftWidthB(Byte.valueOf("20").byteValue())));
        mCommandListByte.add(new PrintByte("清除水平定位",PrintBase.clearHorizontalb()));
        mCommandListByte.add(new PrintByte("定义单位 10",PrintBase.setUnitB(Byte.valueOf("10").byteValue())));
        mCommandListByte.add(new PrintByte("定义单位 20",PrintBase.setUnitB(Byte.valueOf("20").byteValue())));
        mCommandListByte.add(new PrintByte("定义单位 30",PrintBase.setUnitB(Byte.valueOf("30").byteValue())));
        mCommandListByte.add(new PrintByte("定义单位 40",PrintBase.setUnitB(Byte.valueOf("40").byteValue())));
        mCommandListByte.add(new PrintByte("定义单位 50",PrintBase.setUnitB(Byte.valueOf("50").byteValue())));
        mCommandListByte.add(new PrintByte("定义单位 60",PrintBase.setUnitB(Byte.valueOf("60").byteValue())));
        mCommandListByte.add(new PrintByte("绝对位置 1 个单位",PrintBase.absoluteXByUnitB(Byte.valueOf("1").byteValue())));
        mCommandListByte.add(new PrintByte("绝对位置 2 个单位",PrintBase.absoluteXByUnitB(Byte.valueOf("2").byteValue())));
        mCommandListByte.add(new PrintByte("绝对位置 5 个单位",PrintBase.absoluteXByUnitB(Byte.valueOf("5").byteValue())));
        mCommandListByte.add(new PrintByte("绝对位置 10 个单位",PrintBase.absoluteXByUnitB(Byte.valueOf("10").byteValue())));

        mLvPairedDevices = findViewById(R.id.list);
        mCommandList = findViewById(R.id.command);
        mBtnPrint = findViewById(R.id.btn_print);
        printContent = findViewById(R.id.tv_print_content);
        // A null default adapter means the device has no Bluetooth. finish() does not return from
        // this method, so the listeners below are still wired.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            Toast.makeText(this, "未蓝牙设备", Toast.LENGTH_SHORT).show();
            finish();
        } else if (!adapter.isEnabled()) {
            // Confirm launches the system enable request, and cancel closes the screen;
            // fillAdapter shows a toast if it runs while Bluetooth is still off.
            DialogManager.showSureCancel(this, "是否开启蓝牙", new DialogCanListen() {
                @Override
                public void onclickConfirm() {
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, IResultCode.REQUEST_ENABLE_BIT);
                }

                @Override
                public void onclickCancel() {
                    finish();
                }
            });
        }
        mLvPairedDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // notifyDataSetChanged redraws the rows so that only the row whose position equals
                // mSelectedPosition shows a ticked box.
                mSelectedPosition = position;
                mAdapter.notifyDataSetChanged();
            }
        });
        mBtnPrint.setOnClickListener(this);
        mAdapter = new DeviceListAdapter(this);
        mLvPairedDevices.setAdapter(mAdapter);
        mCommandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The same command may be queued many times; each tap adds one more label line, so
                // the text mirrors the queue in order.
                printCommand.add(mCommandListByte.get(position));
                printContent.setText(printContent.getText().toString() + "\n" + mCommandListByte.get(position).name);
            }
        });
        CommandListAdapter commandListAdapter = new CommandListAdapter(this, mCommandListByte);
        mCommandList.setAdapter(commandListAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void fillAdapter() {
        try {
            // On any exception the adapter keeps its previous contents and only the toast appears.
            List<BluetoothDevice> printerDevices = BluetoothUtil.getPairedPrinterDevices();
            // The adapter is cleared before adding, so repeated resumes do not list a device
            // twice.
            mAdapter.clear();
            mAdapter.addAll(printerDevices);
            refreshButtonText(printerDevices);
        } catch (Exception e) {
            ToastUtil.showLongToast("蓝牙未开启");
        }

    }

    private void refreshButtonText(List<BluetoothDevice> printerDevices) {
        printerDevices.size();
    }

    @Override
    public void onClick(View v) {
        // The button works in two steps: when the command list is not showing, a press only swaps
        // the device list for it, and each later press starts a print connection.
        if (mCommandList.getVisibility() == View.VISIBLE) {
            connectDevice();
        } else {
            mLvPairedDevices.setVisibility(View.GONE);
            mCommandList.setVisibility(View.VISIBLE);
        }

    }

    private void connectDevice() {
        // A device must be picked before printing. The position indexes the adapter as it was last
        // filled, which may have shrunk since.
        if (mSelectedPosition >= 0 && mSelectedPosition < mAdapter.getCount()) {
            // The device is looked up at tap time, so if the list is refilled between the tap and
            // the press, the same position may now point to a different printer.
            BluetoothDevice device = mAdapter.getItem(mSelectedPosition);
            if (device != null) {
                super.connectDevice(device, TASK_TYPE_PRINT);
            }
        } else {
            Toast.makeText(this, "还未选择打印设备", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onConnected(BluetoothSocket socket, int type) {

        // If getOutputStream throws, nothing is copied or removed, so the queued commands stay for
        // the next connection.
        try {
            // 打印
            if (type == TASK_TYPE_PRINT && socket != null && socket.getOutputStream() != null) {
                // PrintBase keeps this stream in shared state, and each selectCommand call below
                // writes to it.
                PrintBase.setOutputStream(socket.getOutputStream());
                // Entries go out in the order they were tapped, and repeats are sent repeatedly.
                // selectCommand only logs a failed write, so the queue is emptied either way.
                List<PrintByte> sent = new ArrayList<>(printCommand);
                for (PrintByte p : sent) {
                    PrintBase.selectCommand(p.bytes);
                }
                // Only the entries sent leave the queue; those tapped meanwhile go next time.
                printCommand.subList(0, sent.size()).clear();
                // The text view is changed on the main thread whichever thread delivers
                // onConnected. It is cleared even if an entry tapped during the send is still
                // queued.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        printContent.setText("");
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs a display label with the bytes sent for it. The catalog shares the same instances with
     * the queue, so a setter call changes both.
     */
    public class PrintByte {
        String name;
        byte[] bytes;

        public PrintByte(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public byte[] getBytes() {
            return bytes;
        }

        public void setBytes(byte[] bytes) {
            this.bytes = bytes;
        }
    }

    /**
     * Passes layout resource 0 because getView below inflates item_bluetooth_device itself rather
     * than relying on ArrayAdapter's default binding.
     */
    class DeviceListAdapter extends ArrayAdapter<BluetoothDevice> {

        DeviceListAdapter(Context context) {
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BluetoothDevice device = getItem(position);
            // A recycled row is reused as it is, so the name and checkbox must be set again on
            // every call, as the next lines do.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.item_bluetooth_device, parent, false);
            }
            TextView tvDeviceName = convertView.findViewById(R.id.tv_device_name);
            CheckBox cbDevice = convertView.findViewById(R.id.cb_device);
            tvDeviceName.setText(device.getName());
            // The checkbox only shows the selection; ticking it directly does not change
            // mSelectedPosition.
            cbDevice.setChecked(position == mSelectedPosition);
            return convertView;
        }
    }

    /**
     * Shows each catalog entry by name; taps are handled by the list's item click listener in
     * initViews, not here.
     */
    public class CommandListAdapter extends CommonAdapter<PrintByte> {
        private List<PrintByte> list;
        private Context context;

        public CommandListAdapter(Context context, List<PrintByte> datas) {
            super(context, R.layout.item_test_print, datas);
            this.list = datas;
            this.context = context;
        }

        @Override
        protected void convert(ViewHolder holder, PrintByte item, final int position) {
            View view = holder.getConvertView();
            TextView tvName = view.findViewById(R.id.tv_name);
            tvName.setText(item.getName());


        }
    }


}
