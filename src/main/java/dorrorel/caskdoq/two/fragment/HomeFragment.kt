/*
 * Drives a compass screen: the orientation sensor's heading turns the dial image and fills two
 * text views with the whole degree and a sector label, while two buttons switch a horizontal list
 * between dial and pointer image choices. A list tap only stores the chosen drawable in
 * selectedImageRes and calls reloadView. onViewReady then applies it to the dial or the pointer,
 * depending on mode, saves it through PrefsHelper under "lp" or "zz", and clears it to -1.
 * initViews restores the saved images, finds the sensor and uses checkSensors to decide whether
 * onResume and onPause register and unregister the listener.
 */
package dorrorel.caskdoq.two.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import dorrorel.caskdoq.two.R
import dorrorel.caskdoq.two.activty.SettingActivity
import dorrorel.caskdoq.two.ad.AdFragment
import dorrorel.caskdoq.two.adapter.ItemAdapter
import dorrorel.caskdoq.two.util.DataRepository
import dorrorel.caskdoq.two.util.PrefsHelper

import org.jetbrains.anko.support.v4.startActivity

class HomeFragment : AdFragment(), SensorEventListener {

    /**
     * Stays -1 until a button is pressed. 1 means the list holds dial images and 2 means pointer
     * images, and onViewReady uses this value to pick which image receives a selection.
     */
    private var mode = -1
    /**
     * Holds the negated end angle of the previous rotation, so each animation starts where the
     * last one stopped.
     */
    private var lastAzimuth = 0f
    /**
     * Toggled only by pressing the button of the mode that is already active. Switching modes
     * always shows the list again.
     */
    private var listHidden = false
    private var sensorManager: SensorManager? = null
    private var sensor: Sensor? = null

    private var matrix = Matrix()

    private lateinit var prefs: PrefsHelper

    /**
     * The drawable picked in the list that has not been applied yet. -1 means nothing is pending.
     */
    private var selectedImageRes = 0

    /**
     * Becomes false when checkSensors finds a required sensor missing. Registration in onResume
     * and onPause is then skipped.
     */
    private var sensorEnabled = true

    private lateinit var adapter: ItemAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_ui
    }

    private fun setupList() {
        // The list is filled with dial images even while mode is still -1.
        adapter = ItemAdapter(DataRepository.dialImages())
        val list = requireView().findViewById<RecyclerView>(R.id.list)
        list.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        list.adapter = adapter
        // Each item is a drawable id. The tap only records it, and onViewReady applies it.
        adapter.setOnItemClickListener { adapter, _, position ->
            selectedImageRes = adapter.getItem(position)
            reloadView()
        }
    }

    override fun initViews() {
        prefs = PrefsHelper(context, "data")
        // Falls back to the first dial and pointer images when nothing has been saved yet.
        requireView().findViewById<ImageView>(R.id.ivDial).setImageResource(prefs.getInt("lp", R.mipmap.lp1))
        requireView().findViewById<ImageView>(R.id.ivPointer).setImageResource(prefs.getInt("zz", R.mipmap.zz1))

        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION)

        sensorEnabled = checkSensors()

        // A first press (or a press coming from pointer mode) loads dial images and shows the
        // list. Each later press in dial mode flips the list between GONE and VISIBLE.
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnDial).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mode == 1) {
                    listHidden = !listHidden
                    requireView().findViewById<RecyclerView>(R.id.list).visibility =
                            if (listHidden) View.GONE else View.VISIBLE
                } else {
                    mode = 1
                    listHidden = false
                    requireView().findViewById<RecyclerView>(R.id.list).visibility =
                            View.VISIBLE
                    adapter.setNewData(DataRepository.dialImages())
                }
            }

        })
        // Mirrors the dial button for mode 2, loading pointer images instead.
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnPointer).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mode == 2) {
                    listHidden = !listHidden
                    requireView().findViewById<RecyclerView>(R.id.list).visibility =
                            if (listHidden) View.GONE else View.VISIBLE
                } else {
                    mode = 2
                    listHidden = false
                    requireView().findViewById<RecyclerView>(R.id.list).visibility =
                            View.VISIBLE
                    adapter.setNewData(DataRepository.pointerImages())
                }
            }

        })
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnSetting).setOnClickListener {
            startActivity<SettingActivity>()
        }
        setupList()
    }

    override fun onViewReady() {
        super.onViewReady()
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnDial).post {
            // The work is posted to the button's queue, so it runs on the main thread after the
            // current pass. With mode -1 nothing is applied, but the pending value is still
            // cleared.
            if (selectedImageRes != -1) {
                if (mode == 1) {
                    requireView().findViewById<ImageView>(R.id.ivDial).setImageResource(selectedImageRes)
                    prefs.putInt("lp", selectedImageRes)
                } else if (mode == 2) {
                    requireView().findViewById<ImageView>(R.id.ivPointer).setImageResource(selectedImageRes)
                    prefs.putInt("zz", selectedImageRes)
                }

            }
            selectedImageRes = -1
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null && event.sensor?.type == Sensor.TYPE_ORIENTATION) {
            // For the orientation sensor, values[0] is the azimuth in degrees, measured clockwise
            // from north.
            val azimuth = event.values[0]

            // The dial turns against the heading so north stays in place
            val ra = RotateAnimation(lastAzimuth, -azimuth, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            // fillAfter keeps the dial at its end angle instead of snapping back. For example, a
            // heading of 90 animates from lastAzimuth to -90, and -90 is then stored for the next
            // event.
            ra.duration = 200
            ra.fillAfter = true
            requireView().findViewById<ImageView>(R.id.ivDial).startAnimation(ra)
            lastAzimuth = -azimuth

            val buffer = StringBuilder()
            buffer.append(azimuth.toInt())
            buffer.append("°")
            var direction = "北"
            // The eight sectors alternate between 60° bands on the main directions and 30° bands
            // between them. For example, 45 falls in (30,60) and 100 falls in [60,120].
            if (azimuth >= 330 || azimuth <= 30) {
                direction = "北"
                buffer.append(direction)
            } else if (azimuth > 30 && azimuth < 60) {
                direction = "东北"
                buffer.append(direction)
            } else if (azimuth >= 60 && azimuth <= 120) {
                direction = "东"
                buffer.append(direction)

            } else if (azimuth > 120 && azimuth < 150) {
                direction = "东南"
                buffer.append(direction)
            } else if (azimuth >= 150 && azimuth <= 210) {
                direction = "南"
                buffer.append(direction)
            } else if (azimuth > 210 && azimuth < 240) {
                direction = "西南"
                buffer.append(direction)
            } else if (azimuth >= 240 && azimuth <= 300) {
                direction = "西"
                buffer.append(direction)
            } else {
                direction = "西北"
                buffer.append(direction)
            }

            requireView().findViewById<TextView>(R.id.direction).text = "向:" + direction
            requireView().findViewById<TextView>(R.id.zuo).text = "度:" +azimuth.toInt()+"°"

        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onPause() {
        super.onPause()
        if (sensorEnabled) sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        // SENSOR_DELAY_UI limits updates to a rate suited to screen refresh.
        if (sensorEnabled) sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    private fun checkSensors(): Boolean {
        // Automatic rotation needs the orientation sensor and both the magnetic field sensor and
        // the accelerometer. If any of them is absent, the user is told once through a dialog and
        // false is returned.
        return if (sensor == null || sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) == null || sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            QMUIDialog.MessageDialogBuilder(context)
                    .setTitle("提示")
                    .setMessage("无法检测到相关的传感器，罗盘无法自动旋转！")
                    .addAction("确认") { dialog, _ -> dialog.dismiss() }
                    .create()
                    .show()
            false
        } else {
            true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
