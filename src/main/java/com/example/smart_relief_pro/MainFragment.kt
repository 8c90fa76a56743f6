/*
 * Builds a control screen whose buttons, toggles, sliders and spinner each send short numeric
 * string commands through a BluetoothController to the device whose MAC address is stored in
 * shared preferences. The Bluetooth adapter is fetched first and the controller is built from it,
 * and all handlers use that one controller. The fragment also registers itself as the controller's
 * listener when connecting. Connection-state messages that come back in onReceive recolour and
 * relabel the connect button.
 */
package com.example.smart_relief_pro

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.SeekBar
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.example.bt_dev.Bluetooth.BluetoothController
import com.example.smart_relief_pro.databinding.FragmentMainBinding

class MainFragment : Fragment(), BluetoothController.Listener {
    /**
     * Assigned in onCreateView and read by every handler below, so views must not be touched
     * before inflation.
     */
    private lateinit var binding: FragmentMainBinding
    private lateinit var btAdapter: BluetoothAdapter
    /**
     * Values shown for the volume slider; its progress is used as an index here, so the slider max
     * is derived from this list's size.
     */
    private val customValues: List<Int> = listOf(0, 1, 5, 15, 30)
    /**
     * Same role as customValues, but for the time slider.
     */
    private val customValuesTime: List<Int> = listOf(0, 10, 30, 60, 90)
    /**
     * Created once per view in onViewCreated from btAdapter; every command handler below sends
     * through this instance.
     */
    lateinit var bluetoothController: BluetoothController
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment framework attaches the
        // returned root itself.
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dataList = listOf("Ледяной оазис\n",
            "Арктическая пауза\n" , "Замороженный релакс\n" ,
            "Фризби-фреш\n","Леденящая стойка\n","Гиперхолод\n",
            "Экстремальная холодильная точка","Айсберг-рефреш\n",
            "Холодные ванны вулкана\n","Криогенный курорт\n" ,
            "Снежный перепад\n","Глейсер-гавань\n","Ледяные потоки\n",
            "Кристальные каскады\n" ,"Призрачный ледник\n",
            "Фростбайт-озеро\n" ,"Айс-фьюжн\n","Замороженный зигзаг\n" ,"Ледяная карусель\n" ,
            "Арктическая амплитуда")


//Это массив данных, который будет отображаться в Spinner.
// Он содержит несколько строк, представляющих варианты выбора.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, dataList)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        // Must run before the controller is built, since btAdapter is lateinit and the constructor
        // reads it.
        initBtAdapter()
        // Read once when the view is created, so an address saved later in listFragment is only
        // picked up when this view is recreated. A missing key gives "", and a detached activity
        // gives null, which connect turns into "" as well.
        val mac = activity?.getSharedPreferences("main_preferences", Context.MODE_PRIVATE)
            ?.getString("mac", "")
        bluetoothController = BluetoothController(btAdapter)
//  Это событие вызывает переход на фрагмент listFragment.
        binding.btSettings.setOnClickListener {
            findNavController().navigate(R.id.listFragment)
        }
        binding.btConnect.setOnClickListener {
            // Passes this fragment as the listener, so connection results come back through
            // onReceive.
            bluetoothController.connect(mac ?: "", this)
        }
        // The vibration toggle sends "1" when switched on and "2" when switched off; the warm
        // toggle below uses "3" and "4" the same way.
        binding.tbVibro.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bluetoothController.sendMessage("1")
            } else {
                bluetoothController.sendMessage("2")
            }
        }
        binding.tbWarm.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bluetoothController.sendMessage("3")
            } else {
                bluetoothController.sendMessage("4")
            }
        }
        binding.btStartI.setOnClickListener {
            bluetoothController.sendMessage("100")
        }
        // Five values give a max of 4, so progress runs 0..4 and always indexes the list within
        // bounds.
        binding.volumeSeekBar.max = customValues.size - 1
        binding.seekBarTime.max = customValuesTime.size - 1
        binding.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The label set here is overwritten for stops 0–3 by the when block. It stays only
                // at stop 4, which shows " 30" and sends no command.
                val selectedValue = customValues[progress]
                binding.tvValueSet.text = " $selectedValue"
                // Stops 0–3 send "5" to "8". The labels are one value ahead of customValues: for
                // example, stop 0 shows "1" while customValues[0] is 0.
                when (binding.volumeSeekBar.progress) {
                    0 -> {
                        bluetoothController.sendMessage("5")
                        binding.tvValueSet.text = "1"
                    }

                    1 -> {
                        bluetoothController.sendMessage("6")
                        binding.tvValueSet.text = "5"
                    }

                    2 -> {
                        bluetoothController.sendMessage("7")
                        binding.tvValueSet.text = "15"
                    }

                    3 -> {
                        bluetoothController.sendMessage("8")
                        binding.tvValueSet.text = "30"
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Этот метод вызывается, когда пользователь начинает касаться ползунка.
// Можно выполнить какие-либо действия здесь, но в этом случае мы ничего не делаем.
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Этот метод вызывается, когда пользователь заканчивает касаться ползунка.
// Можно выполнить какие-либо действия здесь, но в этом случае мы ничего не делаем.
            }
        })
        binding.seekBarTime.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val selectedValueTime = customValuesTime[progress]
                binding.tvSetTime.text = " $selectedValueTime"
                // As with the volume bar, stops 0–3 send "10" to "13" and stop 4 (value 90) sends
                // nothing. The labels are one stop ahead of customValuesTime, e.g. stop 1 shows
                // "30" while customValuesTime[1] is 10.
                when (binding.seekBarTime.progress) {
                    0 -> {
                        bluetoothController.sendMessage("10")
                        binding.tvSetTime.text = "10"
                    }

                    1 -> {
                        bluetoothController.sendMessage("11")
                        binding.tvSetTime.text = "30"
                    }

                    2 -> {
                        bluetoothController.sendMessage("12")
                        binding.tvSetTime.text = "60"
                    }

                    3 -> {
                        bluetoothController.sendMessage("13")
                        binding.tvSetTime.text = "90"
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Этот метод вызывается, когда пользователь начинает касаться ползунка.
// Можно выполнить какие-либо действия здесь, но в этом случае мы ничего не делаем.
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Этот метод вызывается, когда пользователь заканчивает касаться ползунка.
                // Можно выполнить какие-либо действия здесь, но в этом случае мы ничего не делаем.
            }
        })
        binding.spinner.adapter = adapter
        // Обработчик выбор элемента списка
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // selectedItemPosition matches position here. Offsetting by 20 maps the 20 entries
                // to commands "20"–"39", for example the fifth entry (position 4) sends "24".
                bluetoothController.sendMessage((binding.spinner.selectedItemPosition + 20).toString())
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Когда ничего не выбрано, ничего не делаем
            }
        }
    }

    private fun initBtAdapter() {
        // The system Bluetooth service gives the single adapter the controller needs.
        val bManager = activity?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        btAdapter = bManager.adapter

    }
    /**
     * Called by the controller with status strings. Only the two known strings change the button,
     * and any other message is ignored.
     */
    override fun onReceive(message: String) {
        // Views may only be changed on the main thread, so the update is posted there. If the
        // fragment is detached, activity is null and nothing runs.
        activity?.runOnUiThread {
            if (message == "bluetooth_connected") {
                // The darker tint and the "Отключить" label show that a link is up, so the next
                // tap reads as a disconnect. The lighter tint and "Включить" below restore the
                // idle look.
                binding.btConnect.backgroundTintList = AppCompatResources.getColorStateList(requireContext(), R.color.teal_700)

                binding.btConnect.text = "Отключить"
            } else if (message == "bluetooth_no_connected") {
                binding.btConnect.backgroundTintList = AppCompatResources.getColorStateList(requireContext(), R.color.teal_200)
                binding.btConnect.text = "Включить"

            }
        }
    }

}
