package com.example.bt_dev.Bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.util.UUID

/** The classic Bluetooth link to the device: an RFCOMM socket on the serial port profile. */
class BluetoothController(private val adapter: BluetoothAdapter) {
    /**
     * Written by the reading thread and read by callers on other threads, so every thread must see
     * the latest value.
     */
    @Volatile
    private var socket: BluetoothSocket? = null

    interface Listener {
        fun onReceive(message: String)
    }

    /** Connects to [mac] off the main thread; while connected, closes the link instead. */
    fun connect(mac: String, listener: Listener) {
        val open = socket
        if (open != null) {
            // Cleared before closing so the reading thread's identity check fails and it reports
            // no second disconnect; the close also unblocks its pending read.
            socket = null
            close(open)
            listener.onReceive(BLUETOOTH_NO_CONNECTED)
            return
        }
        Thread {
            var connected: BluetoothSocket? = null
            try {
                // getRemoteDevice throws IllegalArgumentException for an empty or malformed MAC.
                connected = adapter.getRemoteDevice(mac).createRfcommSocketToServiceRecord(UUID.fromString(SPP_UUID))
                connected.connect()
            } catch (e: Exception) {
                // A socket that was created but failed to connect is still closed here.
                connected?.let { close(it) }
                connected = null
            }
            if (connected == null) {
                listener.onReceive(BLUETOOTH_NO_CONNECTED)
                return@Thread
            }
            // Published only after connect() succeeds, so sendMessage never writes to an
            // unconnected socket.
            socket = connected
            // From here on the listener runs on this worker thread, not the main thread.
            listener.onReceive(BLUETOOTH_CONNECTED)
            try {
                // Each read is decoded on its own, so one device message can arrive over several
                // onReceive calls.
                val buffer = ByteArray(256)
                while (true) {
                    val size = connected.inputStream.read(buffer)
                    // read() returns -1 at end of stream.
                    if (size < 0) break
                    listener.onReceive(String(buffer, 0, size))
                }
            } catch (e: IOException) {
            }
            // A link that connect() closed has been reported there.
            if (socket === connected) {
                socket = null
                close(connected)
                listener.onReceive(BLUETOOTH_NO_CONNECTED)
            }
        }.start()
    }

    /** Writes [message]'s bytes to the open socket; does nothing while none is open. */
    fun sendMessage(message: String) {
        try {
            socket?.outputStream?.write(message.toByteArray())
        } catch (e: IOException) {
            // The reading thread reports the dropped link.
        }
    }

    private fun close(socket: BluetoothSocket) {
        try {
            socket.close()
        } catch (e: IOException) {
        }
    }

    private companion object {
        const val SPP_UUID = "00001101-0000-1000-8000-00805F9B34FB"
        const val BLUETOOTH_CONNECTED = "bluetooth_connected"
        const val BLUETOOTH_NO_CONNECTED = "bluetooth_no_connected"
    }
}
