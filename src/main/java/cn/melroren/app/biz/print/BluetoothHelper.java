/*
 * Wraps the default Bluetooth adapter for scanning, pairing, unpairing and listing bonded devices.
 * Adapter and device broadcasts are relayed to a single BluetoothListener through one
 * BroadcastReceiver. registerBtListener stores the listener and registers the receiver, and
 * unregisterBtListener undoes both. A shared instance is available through getInstance, but the
 * constructor is public, so separate instances are still possible. Devices reported during a scan
 * are de-duplicated in bluetoothDeviceList, which startDiscovery clears each time.
 */
package cn.melroren.app.biz.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BluetoothHelper {
    /**
     * Request code passed to startActivityForResult. The user's answer to the enable prompt comes
     * back in the calling activity's onActivityResult under this code.
     */
    public static final int REQUEST_ENABLE_BT = 0x1A0A;

    /**
     * Null on hardware without Bluetooth. Only the isBluetooth checks guard against that: the
     * discovery, pairing and bonded-list methods dereference the adapter directly, so callers
     * should check isBluetoothAllowed first.
     */
    private BluetoothAdapter bluetoothAdapter = null;
    private ArrayList<BluetoothDevice> bluetoothDeviceList = new ArrayList<>();
    private ArrayList<BluetoothDevice> pairedBluetoothDeviceList = new ArrayList<>();
    private boolean abortPairingRequest = false;
    private BluetoothListener btListener;
    private static BluetoothHelper instance = new BluetoothHelper();
    public static BluetoothHelper getInstance(){
        return instance;
    }

    public BluetoothHelper() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    public boolean isBluetoothAllowed() {
        return bluetoothAdapter != null;
    }

    public boolean isBluetoothEnabled() {
        return isBluetoothAllowed() && bluetoothAdapter.isEnabled();
    }

    public boolean enableBluetooth(Activity activity) {
        if (!isBluetoothEnabled()) {
            Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBT, REQUEST_ENABLE_BT);
        }
        // Returns true even when the enable prompt was shown and the user may still refuse. It
        // only means a request was made or Bluetooth was already on.
        return true;
    }

    /**
     * register IntentFilter to receive bluetooth device broadcast and system's bluetooth
     * broadcast
     *
     * @param context Activity
     */
    public void registerBtListener(Context context, BluetoothListener btListener) {
        this.btListener = btListener;
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);

        // Priority affects only ordered broadcasts. It puts this receiver early, so abortBroadcast
        // in the pairing case can keep lower-priority receivers from seeing the request.
        filter.setPriority(1000);
        context.registerReceiver(receiver, filter);
    }

    public void setAbortPairingRequest(boolean abort) {
        this.abortPairingRequest = abort;
    }

    public void unregisterBtListener(Context context) {
        if (btListener != null) {
            btListener = null;
            // The receiver is unregistered only while a listener is set. A second call after the
            // first therefore does nothing instead of unregistering twice.
            context.unregisterReceiver(receiver);
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive while no listener is set are dropped, not queued.
            if (btListener == null) {
                return;
            }
            String action = intent.getAction();
            // Null for adapter-level actions such as discovery start or finish and state changes.
            // It is only used in the device cases.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            switch (action) {
                case BluetoothDevice.ACTION_FOUND:
                    // BluetoothDevice equality compares hardware addresses. A device reported
                    // twice in one scan reaches the listener once, until startDiscovery clears the
                    // list.
                    if (!bluetoothDeviceList.contains(device)) {
                        btListener.onNewDeviceFound(device);
                        bluetoothDeviceList.add(device);
                    }
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    btListener.onBondStateChanged(device);
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                    btListener.onScanStart();
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    btListener.onScanFinished();
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                    // Only STATE_ON maps to true. The turning-on, turning-off and off states all
                    // reach the listener as false.
                    btListener.onBluetoothState(state == BluetoothAdapter.STATE_ON);
                    break;
                case BluetoothDevice.ACTION_PAIRING_REQUEST:
                    // Either the helper's flag or the listener can suppress the request.
                    // onPairingRequest is called in both cases.
                    if (abortPairingRequest || btListener.abortPairingRequest()) {
                        this.abortBroadcast();
                    }
                    btListener.onPairingRequest();
                    break;
            }
        }
    };

    public boolean startDiscovery() {
        bluetoothDeviceList.clear();
        return bluetoothAdapter.startDiscovery();
    }

    public void stopDiscovery() {
        bluetoothAdapter.cancelDiscovery();
    }

    public boolean pairBluetoothDevice(BluetoothDevice device) {
        // Discovery is cancelled before bonding starts. The bonding outcome is reported later
        // through onBondStateChanged.
        bluetoothAdapter.cancelDiscovery();
        return device.createBond();
    }

    public List<BluetoothDevice> getPairedBluetoothDeviceList() {
        pairedBluetoothDeviceList.clear();
        // Refills and returns the same list object on every call. A caller keeping an earlier
        // result therefore sees its contents replaced on the next call.
        pairedBluetoothDeviceList.addAll(bluetoothAdapter.getBondedDevices());
        return pairedBluetoothDeviceList;
    }

    public void unpairDevice(BluetoothDevice device) {
        try {
            // Invokes the hidden removeBond method by reflection. Any failure is swallowed, and
            // the caller gets no result.
            Method m = device.getClass().getMethod("removeBond", (Class[]) null);
            m.invoke(device, (Object[]) null);
        } catch (Exception e) {
        }
    }

    /**
     * Returns what the reflective call returns, and false when it throws. The PIN is encoded with
     * the platform default charset.
     */
    public boolean setPin(BluetoothDevice device, String str) {
        Boolean returnValue = false;
        try {
            Method setPin = device.getClass().getDeclaredMethod("setPin", byte[].class);
            returnValue = (Boolean) setPin.invoke(device, str.getBytes());
        } catch (Exception e) {

        }
        return returnValue;
    }

    public void setPairingConfirmation(BluetoothDevice device, boolean confirm) {
        try {
            // Looked up only among methods declared by the device's runtime class. A failure is
            // swallowed, just as in setPin.
            Method setPairingConfirmation = device.getClass().getDeclaredMethod(
                    "setPairingConfirmation", boolean.class);
            setPairingConfirmation.invoke(device, confirm);
        } catch (Exception e) {

        }
    }

    /**
     * No-op implementation, so subclasses override only the callbacks they need. Its
     * abortPairingRequest returns false, so pairing requests go through unless the helper's own
     * flag is set.
     */
    public static class SimpleBtListener implements BluetoothListener {

        @Override
        public void onNewDeviceFound(BluetoothDevice device) {

        }

        @Override
        public void onBondStateChanged(BluetoothDevice device) {

        }

        @Override
        public void onPairingRequest() {

        }

        @Override
        public boolean abortPairingRequest() {
            return false;
        }

        @Override
        public void onScanStart() {

        }

        @Override
        public void onScanFinished() {

        }

        @Override
        public void onBluetoothState(boolean enabled) {

        }
    }

    public interface BluetoothListener {
        void onNewDeviceFound(BluetoothDevice device);

        void onBondStateChanged(BluetoothDevice device);

        void onPairingRequest();

        /**
         * Asked once for each pairing broadcast. Returning true aborts that broadcast.
         */
        boolean abortPairingRequest();

        void onScanStart();

        void onScanFinished();

        void onBluetoothState(boolean enabled);
    }
}
