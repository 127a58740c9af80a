/*
 * Shows a turntable for the first stored topic. initViews loads that topic and its content rows
 * from LitePal, trims each content text and passes the count and the list to TurntableView.w. Each
 * of the three click handlers only records the clicked view in selectedView and calls reloadView.
 * onViewReady later compares that view by identity with the start image, the edit text and the
 * settings button, and then starts the turntable, opens EditZhutiActivity or opens
 * SettingActivity.
 */
package dorrorel.caskdoq.two.fragment

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.turntableview.TurntableView

import dorrorel.caskdoq.two.R
import dorrorel.caskdoq.two.activty.EditZhutiActivity
import dorrorel.caskdoq.two.activty.SettingActivity
import dorrorel.caskdoq.two.ad.AdFragment
import dorrorel.caskdoq.two.entity.ZhutiContent
import dorrorel.caskdoq.two.entity.ZhutiEntity
import dorrorel.caskdoq.two.view.ResultDialog

import org.jetbrains.anko.support.v4.startActivity
import org.litepal.LitePal

class ZhuanpanFragment : AdFragment() {

    /**
     * Holds the control whose click is waiting to be handled in onViewReady. It stays null until
     * the first click.
     */
    private var selectedView: View? = null

    private lateinit var currentZhuti: ZhutiEntity

    override fun getLayoutId(): Int {
        return R.layout.activity_zhuanpan
    }

    override fun initViews() {

        currentZhuti = LitePal.findFirst(ZhutiEntity::class.java)
        requireView().findViewById<TextView>(R.id.tvZhuti).text = currentZhuti?.title

        // Content rows are matched on the topic's sysId, passed as a string, whereas the edit
        // screen receives the topic's id.
        val contents = LitePal.where("ztSysId=?", currentZhuti?.sysId.toString()).find(ZhutiContent::class.java)
        val texts = ArrayList<String>()
        contents.forEach {
            texts.add(it.content.trim())
        }

        // Texts keep the query order, and the count equals the number of rows.
        requireView().findViewById<TurntableView>(R.id.turntable).w(contents.size, texts)

        requireView().findViewById<ImageView>(R.id.ivStart).setOnClickListener {
            selectedView = it;reloadView()
        }
        requireView().findViewById<TextView>(R.id.tvEdit).setOnClickListener {
            selectedView = it;reloadView()
        }
        requireView().findViewById<QMUIAlphaImageButton>(R.id.btnSetting).setOnClickListener {
            selectedView = it;reloadView()
        }
    }


    override fun onViewReady() {
        super.onViewReady()
        // Posting to tvLabel's queue defers the comparison until the view is attached and laid
        // out.
        requireView().findViewById<TextView>(R.id.tvLabel).post {
            if (selectedView != null) {
                // Views are compared by reference, so the same view returned by findViewById must
                // match the one recorded by the click.
                if (selectedView == requireView().findViewById<ImageView>(R.id.ivStart)) {
                    requireView().findViewById<TurntableView>(R.id.turntable).x(
                        7,
                        object : com.turntableview.a {
                            override fun onStart() {

                            }

                            // The result string from the turntable is shown together with the
                            // current topic's title.
                            override fun a(which: Int, result: String?) {
                                ResultDialog.showResult(activity, currentZhuti.title, result)
                            }

                        }
                    )
                } else if (selectedView == requireView().findViewById<TextView>(R.id.tvEdit)) {
                    // Passes the current topic's database id and true to the edit screen.
                    EditZhutiActivity.start(mContext, currentZhuti!!.id, true);
                } else if (selectedView == requireView().findViewById<QMUIAlphaImageButton>(R.id.btnSetting)) {
                    startActivity<SettingActivity>()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
