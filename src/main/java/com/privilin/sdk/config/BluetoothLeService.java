/*
 * Bound service that owns at most one BLE GATT client connection. A client binds, calls initialize
 * to obtain the adapter, then calls connect with an address, and reads or writes characteristics
 * through the stored bluetoothGatt. Results come back on gattCallback, and the static
 * broadcastUpdate helpers turn them into intents whose actions are the ones listed in
 * makeGattUpdateIntentFilter. onUnbind closes the connection and drops the Gatt.
 */
package com.privilin.sdk.config;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public class BluetoothLeService extends Service {
	static final String TAG = BluetoothLeService.class.getSimpleName();

	private BluetoothManager bluetoothManager;
	private BluetoothAdapter bluetoothAdapter;
	private String bluetoothDeviceAddress;
	/**
	 * Package-visible, unlike the other fields, so classes in this package can reach it. It is
	 * null before connect and after onUnbind.
	 */
	BluetoothGatt bluetoothGatt;
	
	/**
	 * The callback is built with a reference to this service, so it can broadcast through it.
	 */
	private final BluetoothGattCallback gattCallback = new GattCallbackImpl(this);
	private final IBinder binder=new LocalBinder(this);

	/**
	 * 发送广播
	 */
	static void broadcastUpdate(BluetoothLeService service, String action) {
		service.sendBroadcast(new Intent(action));
	}

	/**
	 * 发送带Characteristic数据的广播
	 */
	static void broadcastUpdate(BluetoothLeService service, String action,
			BluetoothGattCharacteristic characteristic) {
		final Intent intent = new Intent(action);
		final byte[] data = characteristic.getValue();
		try {
			// ISO-8859-1 maps each byte to one char from 0 to 255, so getBytes("ISO-8859-1")
			// restores the exact bytes. For example, byte 0xC8 becomes U+00C8.
			intent.putExtra("EXTRA_DATA", new String(data, "ISO-8859-1"));
		} catch (UnsupportedEncodingException e) {
			// ISO-8859-1 is a charset every Java platform must support, so this catch does not
			// fire in practice.
			e.printStackTrace();
		}
		service.sendBroadcast(intent);
	}

	/**
	 * Gatt回调添加意图过滤
	 */
	public static IntentFilter makeGattUpdateIntentFilter() {
		final IntentFilter intentFilter = new IntentFilter();
		// The action names carry no package prefix, so senders and receivers must use exactly
		// these strings.
		intentFilter.addAction("ACTION_GATT_CONNECTED");
		intentFilter.addAction("ACTION_GATT_DISCONNECTED");
		intentFilter.addAction("ACTION_GATT_SERVICES_DISCOVERED");
		intentFilter.addAction("ACTION_DATA_AVAILABLE");
		intentFilter.addAction("ACTION_DATA_WRITE_SUCCESS");
		intentFilter.addAction("ACTION_DATA_WRITE_FAILED");

		intentFilter.addAction("ACTION_DATA_READ_SUCCESS");
		intentFilter.addAction("ACTION_DATA_READ_FAILED");
		return intentFilter;
	}

	/**
	 * 设置Characteristic属性为Notification
	 */
	public final void setCharacteristicNotification(	
			BluetoothGattCharacteristic characteristic, boolean enabled) {
		// Returns silently if initialize or connect has not succeeded.
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return;
		}
		bluetoothGatt.setCharacteristicNotification(characteristic, true);
	}
	
	/**
	 * 连接设备
	 */
	public final boolean connect(final String address) { 	
		// initialize must have returned true first. A null or empty address is rejected without
		// touching the adapter.
		if (bluetoothAdapter == null || address == null || address.equals("")) {	
			Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
			return false;
		}

		// Reuses the existing Gatt only when the same address is requested again. Another address
		// closes the old one before opening a new connection.
		if (bluetoothDeviceAddress != null && address.equals(bluetoothDeviceAddress)	
				&& bluetoothGatt != null) {
			Log.d(TAG,
					"Trying to use an existing mBluetoothGatt for connection.");
			// Reconnects through the existing object. The boolean only says whether the attempt
			// started.
			return bluetoothGatt.connect();
		}
		
		// getRemoteDevice throws IllegalArgumentException for a malformed address.
		final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
		
		if (device == null) {														// 找不到设备
			Log.w(TAG, "Device not found.  Unable to connect.");
			return false;
		}
		
		if (bluetoothGatt != null) {
			// Closing first releases the previous client before it is replaced.
			bluetoothGatt.close();
		}
		bluetoothGatt = device.connectGatt(this, false, gattCallback);		// 不自动连接
		Log.i("ble", "Trying to create a new connection.");
		bluetoothDeviceAddress = address;
		// True only means the attempt began; the outcome arrives through gattCallback.
		return true;
	}
	
	/**
	 * 初始化蓝牙模块
	 */
	public final boolean initialize() {		
		// The manager is looked up once and kept, while the adapter is fetched again on every
		// call.
		if (bluetoothManager == null) {		
			bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			if (bluetoothManager == null) {
				Log.e(TAG, "Unable to initialize BluetoothManager.");
				return false;
			}
		}

		bluetoothAdapter = bluetoothManager.getAdapter();
		if (bluetoothAdapter == null) {
			Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
			return false;
		}

		return true;
	}
	
	/**
	 * 获取BluetoothGatt
	 */
	public final BluetoothGatt getBluetoothGatt() {
		// Returns null before connect and after onUnbind.
		if(bluetoothGatt==null) {
			return null;
		} else {			
			return bluetoothGatt;
		}
	}
	
	/**
	 * 断开连接
	 */
	public final void disconnect() {		
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return;
		}
		// The Gatt object is kept, so a later connect with the same address can reuse it.
		bluetoothGatt.disconnect();
	}
	
	/**
	 * 绑定
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return this.binder;
	}

	/**
	 * 解绑
	 */
	@Override
	public boolean onUnbind(Intent intent) {
		// After this, connect always builds a new Gatt, because the reuse branch needs a non-null
		// one.
		if (bluetoothGatt != null) {
			bluetoothGatt.close();
			bluetoothGatt = null;
		}
		return super.onUnbind(intent);
	}

	/**
	 * 读Characteristic
	 */
	public final boolean readCharacteristic(BluetoothGattCharacteristic characteristic) {	
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return false;
		}
		Log.i("Gatt", "read the charateristic --2");
		// The read value is not returned here; it arrives through gattCallback.
		return bluetoothGatt.readCharacteristic(characteristic);
	}

	/**
	 * 写Characteristic
	 */
	public final boolean writeCharacteristic(
			BluetoothGattCharacteristic characteristic) {	
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return false;
		}
		return bluetoothGatt.writeCharacteristic(characteristic);
	}
}
