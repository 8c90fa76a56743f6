/*
 * Robolectric tests drive MainActivity through its two screens and over a shadow Bluetooth socket,
 * checking the connect button's label and tint and the text each control writes. start seeds the
 * permission and the stored MAC before the activity is built. Connecting and reading run on the
 * controller's own thread and report back through the main looper, so pressConnect and waitFor
 * poll that looper. sent drains the socket's output, so each assertion sees only what the step
 * just before it wrote.
 */
package com.example.smart_relief_pro

import android.Manifest
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.ToggleButton
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
    private val mac = "00:11:22:33:44:55"

    /** The app's socket: Robolectric hands every device the same one. */
    private val socket: BluetoothSocket
        get() = adapter.getRemoteDevice(mac)
            .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))

    /**
     * putString with null removes the key, so start(null) leaves no MAC; commit writes
     * synchronously so the activity sees the value during setup.
     */
    private fun start(savedMac: String?, granted: Boolean = true): MainActivity {
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        app.getSharedPreferences("main_preferences", Context.MODE_PRIVATE).edit().putString("mac", savedMac).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun <T : View> MainActivity.view(id: Int): T = findViewById<T>(id)!!

    private fun MainActivity.navHost() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment

    private fun MainActivity.destination() = navHost().navController.currentDestination!!.id

    /**
     * Idling the main looper runs the navigation and posts that the click queued.
     */
    private fun MainActivity.click(id: Int) {
        view<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses btConnect and waits for the listener to label it [expected]. */
    private fun MainActivity.pressConnect(expected: String) {
        val button = view<Button>(R.id.btConnect)
        // Clearing the label first keeps the wait from passing on text left by an earlier press.
        button.text = ""
        button.performClick()
        waitFor { button.text == expected }
        // A connected button is tinted teal_700; any other result gives teal_200.
        val colour = if (expected == "Отключить") R.color.teal_700 else R.color.teal_200
        assertEquals(getColor(colour), button.backgroundTintList!!.defaultColor)
    }

    private fun connected() = start(mac).also { it.pressConnect("Отключить") }

    /**
     * Polls every 10 ms for up to 5000 ms, idling the main looper on each pass so the listener's
     * posts reach the views; the final assert fails the test on timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(true, condition())
    }

    /** What the app has written to the socket since the last call. */
    private fun sent(): String {
        val sink = shadowOf(socket).outputStreamSink
        // Reading every available byte empties the sink, which is what limits the next call to
        // newer writes.
        return String(ByteArray(sink.available()).also { sink.read(it) })
    }

    @Test
    fun startShowsMainScreenAndSettingsOpensDeviceList() {
        val activity = start(null)
        assertEquals(R.id.mainFragment, activity.destination())
        val spinner = activity.view<Spinner>(R.id.spinner)
        assertEquals(20, spinner.adapter.count)
        assertEquals(0, spinner.selectedItemPosition)
        activity.click(R.id.btSettings)
        assertEquals(R.id.listFragment, activity.destination())
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.mainFragment, activity.destination())
    }

    @Test
    fun deviceListStoresTappedMacForConnect() {
        val first = adapter.getRemoteDevice("AA:BB:CC:DD:EE:01").also { shadowOf(it).setName("Massager") }
        val second = adapter.getRemoteDevice(mac).also { shadowOf(it).setName("Warmer") }
        shadowOf(adapter).setBondedDevices(setOf(first, second))
        val openList = { activity: MainActivity ->
            activity.click(R.id.btSettings)
            activity.navHost().childFragmentManager.primaryNavigationFragment!!.requireView() as ListView
        }
        // Without BLUETOOTH_CONNECT the list stays empty.
        assertEquals(0, openList(start(null, granted = false)).adapter.count)

        val activity = start(null)
        val list = openList(activity)
        // Rows are read in adapter order, which follows the bonded set and is not fixed, so only a
        // sorted copy is compared while items[1] still names the row that is clicked.
        val items = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        assertEquals(listOf("Massager\nAA:BB:CC:DD:EE:01", "Warmer\n$mac"), items.sorted())
        shadowOf(list).performItemClick(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(items[1].substringAfter("\n"),
            app.getSharedPreferences("main_preferences", Context.MODE_PRIVATE).getString("mac", null))
        assertEquals(R.id.mainFragment, activity.destination())
        // The main screen's new view reads the stored MAC: with none it could not connect.
        activity.pressConnect("Отключить")
    }

    @Test
    fun connectTwiceConnectsThenDisconnects() {
        val activity = connected()
        // A second press while connected closes the link, so the start button afterwards finds no
        // socket and writes nothing.
        activity.pressConnect("Включить")
        activity.click(R.id.btStartI)
        assertEquals("", sent())
    }

    @Test
    fun connectFailsWithoutMacOrDevice() {
        start(null).pressConnect("Включить")
        // Closing the one socket Robolectric returns for the MAC makes the next connect on it
        // fail.
        socket.close()
        start(mac).pressConnect("Включить")
    }

    @Test
    fun deviceTextReachesListener() {
        val activity = connected()
        // Text from the device reaches the same listener as the controller's status, so sending
        // the disconnected status string flips the button.
        shadowOf(socket).inputStreamFeeder.write("bluetooth_no_connected".toByteArray())
        waitFor { activity.view<Button>(R.id.btConnect).text == "Включить" }
    }

    @Test
    fun droppedLinkShowsNotConnected() {
        val activity = connected()
        // Closing the feeder ends the stream, so read returns -1, the loop stops and the link is
        // reported as dropped.
        shadowOf(socket).inputStreamFeeder.close()
        waitFor { activity.view<Button>(R.id.btConnect).text == "Включить" }
    }

    @Test
    fun togglesAndStartSendTheirCodes() {
        val activity = connected()
        for ((id, codes) in listOf(R.id.tbVibro to "12", R.id.tbWarm to "34")) {
            val toggle = activity.view<ToggleButton>(id)
            // Checking sends the first code and unchecking the second: "1" then "2" for tbVibro,
            // "3" then "4" for tbWarm.
            toggle.isChecked = true
            assertEquals(codes.substring(0, 1), sent())
            toggle.isChecked = false
            assertEquals(codes.substring(1), sent())
        }
        activity.click(R.id.btStartI)
        assertEquals("100", sent())
    }

    @Test
    fun barsSendStopsZeroToThreeButNotFour() {
        val activity = connected()
        val cases = listOf(
            Triple(R.id.volumeSeekBar, R.id.tvValueSet, listOf(2 to "7" to "15", 4 to "" to " 30")),
            Triple(R.id.seekBarTime, R.id.tvSetTime, listOf(1 to "11" to "30", 4 to "" to " 90")))
        for ((bar, label, stops) in cases) {
            for ((stop, shown) in stops) {
                activity.view<SeekBar>(bar).progress = stop.first
                assertEquals(stop.second, sent())
                assertEquals(shown, activity.view<TextView>(label).text.toString())
            }
        }
    }

    @Test
    fun spinnerSendsPositionPlusTwenty() {
        val activity = connected()
        // Passing false skips the animation; the idle then delivers the selection, and position 5
        // is sent as "25".
        activity.view<Spinner>(R.id.spinner).setSelection(5, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("25", sent())
    }
}
