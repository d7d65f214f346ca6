/*
 * Screen that scans for Bluetooth devices, lists them and starts pairing when an unbonded row is
 * tapped. On Android 6.0 and later, init first asks for coarse location. It then reads the bonded
 * list, wires the search button, and either starts a scan or asks for Bluetooth to be turned on.
 * The listener is registered in onStart and removed in onStop, and it feeds found devices into the
 * adapter. Bond callbacks update pairedDevices and bondingDevice, which getView reads to mark
 * rows.
 */
package cn.melroren.app.biz.print;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.melroren.app.R;
import cn.melroren.app.framework.base.BaseActivity;
import cn.melroren.app.framework.base.BasePresenter;
import cn.melroren.app.framework.base.BaseView;

import java.util.List;

public class BluetoothPrinterActivity extends BaseActivity {

    @BindView(R.id.lv_printers)
    ListView lvPrinter;
    @BindView(R.id.tv_top_right)
    TextView tvRight;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;
    @BindView(R.id.tv_top_title)
    TextView tvTitle;

    /**
     * Same list object that BluetoothHelper refills, so any later getPairedBluetoothDeviceList
     * call also updates what this field holds.
     */
    private List<BluetoothDevice> pairedDevices;
    /**
     * The device currently bonding, or null. Set and cleared only by onBondStateChanged.
     */
    private BluetoothDevice bondingDevice;
    private BluetoothHelper btHelper = BluetoothHelper.getInstance();
    private DeviceListAdapter adapter;

    private final int REQUEST_ENABLE_BT = 10 * 16 * 16 + 1;
    /**
     * 11 * 256 + 1 = 2817, the code matched in onRequestPermissionsResult.
     */
    private final int PERMISSION_REQUEST_COARSE_LOCATION = 11 * 16 * 16 + 1;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bluetooth_printer;
    }

    @Override
    public void init() {
        tvTitle.setText("设置蓝牙");
        // Android 6.0 申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        PERMISSION_REQUEST_COARSE_LOCATION);
            }
        }
        pairedDevices = btHelper.getPairedBluetoothDeviceList();

        tvRight.setText("搜索");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(v -> {
            // Cancelling first lets a tap restart a scan that is already running. startDiscovery
            // also clears the helper's found list, so the screen's list is cleared with it.
            btHelper.stopDiscovery();
            adapter.clear();
            boolean b = btHelper.startDiscovery();
            System.out.println(b);
        });

        // Creates the adapter. The search click handler above and the listener callbacks both
        // dereference it, so it must exist before either can fire.
        initViews();

        // When Bluetooth is off, no scan starts here. The scan starts from onBluetoothState(true)
        // once the adapter reports STATE_ON, provided the listener is registered by then.
        if (btHelper.isBluetoothEnabled()) {
            btHelper.startDiscovery();
        } else {
            btHelper.enableBluetooth(BluetoothPrinterActivity.this);
        }

    }

    private void initViews() {
        adapter = new DeviceListAdapter(this);
        lvPrinter.setAdapter(adapter);
        lvPrinter.setOnItemClickListener((parent, view, position, id) -> {
            BluetoothDevice device = adapter.getItem(position);
            // Only a device with no bond starts pairing. Tapping a bonded or bonding device does
            // nothing, and the outcome arrives later through onBondStateChanged.
            if (device.getBondState() == BluetoothDevice.BOND_NONE) {
                btHelper.pairBluetoothDevice(device);
            }
        });
        rlDefault.setVisibility(View.GONE);


    }

    BluetoothHelper.BluetoothListener listener = new BluetoothHelper.SimpleBtListener() {
        @Override
        public void onScanStart() {
            Toast.makeText(BluetoothPrinterActivity.this, "正在搜索...", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNewDeviceFound(BluetoothDevice device) {
            adapter.add(device);
        }

        @Override
        public void onBondStateChanged(BluetoothDevice device) {
            // BONDING records the device so its row is marked at once. BONDED re-reads the bonded
            // list so the mark comes from there. BOND_NONE clears the pending device, which
            // removes the mark.
            switch (device.getBondState()) {
                case BluetoothDevice.BOND_BONDING:
                    bondingDevice = device;
                    adapter.notifyDataSetChanged();
                    break;
                case BluetoothDevice.BOND_BONDED:
                    bondingDevice = null;
                    pairedDevices = btHelper.getPairedBluetoothDeviceList();
                    adapter.notifyDataSetChanged();
                    break;
                case BluetoothDevice.BOND_NONE:
                    bondingDevice = null;
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onBluetoothState(boolean enabled) {
            if (enabled) {
                // Read while Bluetooth was off, the bonded list was empty. The new scan lists the
                // devices afresh, as 搜索 does.
                pairedDevices = btHelper.getPairedBluetoothDeviceList();
                adapter.clear();
                btHelper.startDiscovery();
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, so callbacks and a running scan exist only while the screen is
        // visible.
        btHelper.registerBtListener(this, listener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        btHelper.unregisterBtListener(this);
        btHelper.stopDiscovery();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case (PERMISSION_REQUEST_COARSE_LOCATION): {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                }
            }
        }
    }

    class DeviceListAdapter extends ArrayAdapter<BluetoothDevice> {

        DeviceListAdapter(Context context) {
            // Resource 0 is never inflated, because getView inflates its own row layout.
            super(context, 0);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BluetoothDevice item = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_item_bluetooth_device, parent, false);
            }
            TextView tvName = convertView.findViewById(R.id.tv_device_name);
            TextView tvAddress = convertView.findViewById(R.id.tv_mac_addr);
            TextView tvState = convertView.findViewById(R.id.tv_state);
            // A null or empty name is shown as "NoName".
            tvName.setText(TextUtils.isEmpty(item.getName()) ? "NoName" : item.getName());
            // Recycled rows keep their last state, so the mark is hidden first. Without this, a
            // reused row would still show a previous device's mark.
            tvState.setVisibility(View.GONE);
            tvAddress.setText(item.getAddress());
            // Matches by address string against every bonded device, so each row costs one pass
            // over the bonded list.
            for (BluetoothDevice dev : pairedDevices) {
                if (item.getAddress().equals(dev.getAddress())) {
                    tvState.setText("已绑定");
                    tvState.setVisibility(View.VISIBLE);
                }
            }
            // A device still bonding gets the same mark as a bonded one, so the row is marked as
            // soon as pairing starts.
            if (bondingDevice != null && item.getAddress().equals(bondingDevice.getAddress())) {
                tvState.setText("已绑定");
                tvState.setVisibility(View.VISIBLE);
            }


            return convertView;
        }
    }

}
