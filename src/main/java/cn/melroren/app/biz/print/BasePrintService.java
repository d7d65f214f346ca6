/*
 * Base class for a background service that connects to a Bluetooth printer. On creation it
 * registers a receiver for adapter state changes. connectDevice runs the connection on an
 * AsyncTask, and the task hands the socket to the subclass through onConnected together with a
 * caller-supplied task type. mSocket and mConnectTask are shared between the main thread and the
 * task's worker thread. onDestroy unregisters the receiver, cancels the task and closes the
 * socket, in that order.
 */
package cn.melroren.app.biz.print;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;

public abstract class BasePrintService extends Service {
    private BluetoothStateReceiver mBluetoothStateReceiver;
    private BluetoothSocket mSocket;
    private AsyncTask mConnectTask;

    protected void closeSocket() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                mSocket = null;
                e.printStackTrace();
            }
        }
    }

    protected void cancelConnectTask() {
        if (mConnectTask != null) {
            mConnectTask.cancel(true);
            mConnectTask = null;
        }
    }

    /**
     * Runs on the AsyncTask worker thread from doInBackground, not on the main thread. The socket
     * is passed unchecked, exactly as BluetoothUtil.connectDevice returned it, so implementations
     * should not touch views directly.
     */
    public abstract void onConnected(BluetoothSocket socket, int taskType);


    /**
     * Holds the runtime subclass's simple name, so each subclass logs under its own tag rather
     * than this base class's name.
     */
    String tag = getClass().getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        initReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(mBluetoothStateReceiver);
        cancelConnectTask();
        closeSocket();
        super.onDestroy();
    }

    public boolean checkBluetoothState() {
        boolean bluetoothOn = BluetoothUtil.isBluetoothOn();
        if (bluetoothOn) {
            return true;
        } else {
            return false;
        }
    }

    private void initReceiver() {
        mBluetoothStateReceiver = new BluetoothStateReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mBluetoothStateReceiver, filter);
    }

    /**
     * 连接指定的打印机
     *
     * @param printer
     */
    public void connectDevice(BluetoothDevice printer, int taskType) {
        if (checkBluetoothState()) {
            if (printer != null) {
                // Does nothing, and gives no callback or toast, when Bluetooth is off or printer
                // is null. Each call overwrites mConnectTask, so cancelConnectTask only reaches
                // the most recently started task.
                mConnectTask = new ConnectBluetoothTask(taskType).execute(printer);
            }
        }
    }

    class ConnectBluetoothTask extends AsyncTask<BluetoothDevice, Integer, BluetoothSocket> {
        int mTaskType;

        public ConnectBluetoothTask(int taskType) {
            mTaskType = taskType;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected BluetoothSocket doInBackground(BluetoothDevice... params) {
            // Closes the previous connection before opening a new one, so the service holds at
            // most one open printer socket.
            if (mSocket != null) {
                try {
                    mSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            mSocket = BluetoothUtil.connectDevice(params[0]);
            // onDestroy cancels the task and has already closed the socket it knew of.
            if (isCancelled()) {
                closeSocket();
                return null;
            }
            // onConnected is skipped for a cancelled task. It receives the same socket that is
            // returned to onPostExecute.
            onConnected(mSocket, mTaskType);
            return mSocket;
        }

        @Override
        protected void onPostExecute(BluetoothSocket result) {
            // Needs both a non-null and a connected socket for the success toast. A cancelled task
            // never reaches here, because AsyncTask calls onCancelled instead, so cancellation
            // shows no toast at all.
            if (result != null && result.isConnected()) {
                toast("成功！");
            } else {
                toast("连接打印机失败");
            }
            super.onPostExecute(result);
        }
    }

    protected void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void onBluetoothStateChanged(Intent intent) {
    }

    class BluetoothStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Falls back to -1 when the extra is missing. That matches neither case, so no toast
            // is shown, but the subclass hook below still runs for every broadcast.
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            switch (state) {
                case BluetoothAdapter.STATE_TURNING_OFF:
                    toast("蓝牙已关闭");
                    break;
                case BluetoothAdapter.STATE_TURNING_ON:
                    toast("蓝牙已开启");
            }
            onBluetoothStateChanged(intent);
        }
    }
}
