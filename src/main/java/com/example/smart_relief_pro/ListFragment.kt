/*
 * Shows the bonded Bluetooth devices as name-and-MAC rows in a ListView built in code; a tap
 * stores that row's MAC under "mac" in main_preferences and pops back. The permission check reruns
 * on every view creation, so a grant given later shows the devices on the next visit.
 */
package com.example.smart_relief_pro

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The device list: the paired devices, name and MAC; the tapped one's MAC is saved for MainFragment. */
class ListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Below Android 12 there is no BLUETOOTH_CONNECT runtime permission, so the check is
        // skipped.
        val granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
            context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val devices = if (granted) manager.adapter.bondedDevices.toList() else emptyList()
        val listView = ListView(context)
        listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1,
            devices.map { "${it.name}\n${it.address}" })
        // position indexes devices directly because the adapter rows were mapped from that same
        // list, in the same order.
        listView.setOnItemClickListener { _, _, position, _ ->
            context.getSharedPreferences("main_preferences", Context.MODE_PRIVATE).edit()
                .putString("mac", devices[position].address).apply()
            findNavController().popBackStack()
        }
        return listView
    }
}
