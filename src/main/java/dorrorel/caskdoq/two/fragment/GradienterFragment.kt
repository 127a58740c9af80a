/*
 * Shows a bubble level driven by the accelerometer and magnetometer. initSensors looks up both
 * sensors; if either is missing it shows a blocking dialog and sets hasSensors to false, which
 * keeps onResume and onStop from registering or unregistering the listener. Each sensor event
 * replaces one stored vector, then the rotation matrix and orientation are recomputed and
 * updateOrientation writes pitch and roll as whole degrees to two labels and as radians to the
 * view. The settings button stores itself in clickedView and calls showAd, and openSettings opens
 * the settings screen only after that click.
 */
package dorrorel.caskdoq.two.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import dorrorel.caskdoq.two.view.GradienterView
import dorrorel.caskdoq.two.R
import dorrorel.caskdoq.two.activty.SettingActivity
import dorrorel.caskdoq.two.ad.AdFragment
import org.jetbrains.anko.startActivity

class GradienterFragment : AdFragment(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    private val btnSetting get() = requireView().findViewById<View>(R.id.btnSetting)
    private val tv_gradienter1 get() = requireView().findViewById<TextView>(R.id.tv_gradienter1)
    private val tv_gradienter2 get() = requireView().findViewById<TextView>(R.id.tv_gradienter2)
    private val gradienterView get() = requireView().findViewById<GradienterView>(R.id.gradienterView)

    override fun getLayoutResId(): Int = R.layout.activity_gradienter

    override fun initSensors() {
        super.initSensors()
        sensorManager = mContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        btnSetting.setOnClickListener {
            clickedView = it
            showAd()
        }
        hasSensors = checkSensors()
    }

    /**
     * Stays null until the settings button is clicked; openSettings does nothing while it is null.
     */
    private var clickedView: View? = null
    override fun openSettings() {
        super.openSettings()
        // The start is posted to the button's queue, so it runs after the current message finishes
        // rather than inside openSettings.
        btnSetting.post {
            // Only open the settings once the setting button has been clicked
            if (clickedView == null) return@post
            requireActivity().startActivity<SettingActivity>()
        }
    }

    /**
     * Starts true and is set in initSensors; when false the listener is never registered with the
     * sensor manager.
     */
    private var hasSensors = true
    private fun checkSensors(): Boolean {
        if (accelerometer == null || magnetometer == null) {
            QMUIDialog.MessageDialogBuilder(mContext).apply {
                setCancelable(false)
                setMessage("未检测到相关的传感器，水平仪无法运作！")
                addAction("确认") { dialog, _ -> dialog.dismiss() }
                show()
            }
            return false
        }
        return true
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (!hasSensors) return
        sensorManager?.registerListener(
            this,
            accelerometer,
            SensorManager.SENSOR_DELAY_NORMAL
        )
        sensorManager?.registerListener(
            this,
            magnetometer,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    private var gravity = FloatArray(3)
    private var geomagnetic = FloatArray(3)
    /**
     * An event updates only one of the two vectors while the other keeps its last value, which
     * stays all zeros until its sensor first reports.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        when (event?.sensor?.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // clone keeps a private copy of the readings instead of holding the event's own
                // array.
                gravity = event.values.clone()
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                geomagnetic = event.values.clone()
            }
        }
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic)
        // getOrientation fills azimuth, pitch and roll in radians at indices 0, 1 and 2; only
        // pitch and roll are read below.
        SensorManager.getOrientation(rotationMatrix, orientation)
        updateOrientation()
    }

    private var rotationMatrix = FloatArray(9)
    private var orientation = FloatArray(3)

    @SuppressLint("SetTextI18n")
    private fun updateOrientation() {
        val pitch = orientation[1].toDouble()
        val roll = -orientation[2].toDouble()
        // The minus applies after truncation toward zero: pitch -0.5236 rad gives -30.0001
        // degrees, -30 as Int, shown as "Y:30°"; orientation[2] of 0.1 gives roll -0.1, about
        // -5.73 degrees, shown as "X:-5°".
        tv_gradienter1.text = "Y:" + (-Math.toDegrees(pitch).toInt()) + "°"
        tv_gradienter2.text = "X:" + Math.toDegrees(roll).toInt() + "°"
        // The view gets radians, with roll negated but pitch not, unlike the Y label.
        gradienterView.setAngles(roll, pitch)
    }

    override fun onStop() {
        super.onStop()
        if (!hasSensors) return
        sensorManager?.unregisterListener(this)
    }
}
