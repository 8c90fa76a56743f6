/*
 * Hosts the navigation between the main screen and the device list, building their graph in code,
 * and on first launch under Android 12 or later asks for BLUETOOTH_CONNECT if it is missing.
 */
package com.example.smart_relief_pro

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_main)
        // Debian's aapt does not build res/navigation, so the graph of nav_graph is made here.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment
        // The NavHostFragment only exists after setContentView, and mainFragment is the start
        // destination.
        navHost.navController.graph = navHost.navController.createGraph(R.id.nav_graph, R.id.mainFragment) {
            fragment<MainFragment>(R.id.mainFragment)
            fragment<ListFragment>(R.id.listFragment)
        }
        // Every Bluetooth call needs BLUETOOTH_CONNECT from Android 12 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && savedInstanceState == null &&
            checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
        ) {
            // The outcome is not awaited here; ListFragment checks the permission again each time
            // it builds its view.
            requestPermissions(arrayOf(Manifest.permission.BLUETOOTH_CONNECT), 1)
        }
    }
}
