/*
 * Edits a theme and its option lines, both stored with LitePal and linked by the theme's sysId.
 * With the isEdit extra the screen loads an existing theme into the two fields, and save validates
 * the text, writes the theme, then replaces all its options with the current lines before closing.
 */
package dorrorel.caskdoq.two.activty

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import dorrorel.caskdoq.two.R
import dorrorel.caskdoq.two.ad.AdActivity
import dorrorel.caskdoq.two.entity.ZhutiContent
import dorrorel.caskdoq.two.entity.ZhutiEntity
import org.jetbrains.anko.startActivity
import org.litepal.LitePal

class EditZhutiActivity : AdActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_edit_zhuti

    private val topBar get() = findViewById<QMUITopBarLayout>(R.id.topBar)
    private val btnSave get() = findViewById<Button>(R.id.btnSave)
    private val frameLayout1 get() = findViewById<FrameLayout>(R.id.frameLayout1)
    private val frameLayout2 get() = findViewById<FrameLayout>(R.id.frameLayout2)
    private val etZhuti get() = findViewById<EditText>(R.id.etZhuti)
    private val etContent get() = findViewById<EditText>(R.id.etContent)

    /**
     * Non-null only when editing an existing theme; save uses it to choose between updating and
     * inserting.
     */
    private var entity: ZhutiEntity? = null

    private var zhutiType = 0

    override fun initViews() {
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }
        topBar.setTitle("编辑选项")
        btnSave.setOnClickListener {
            save()
        }
        if (intent.getBooleanExtra("isEdit", false)) {
            loadEntity(intent.getLongExtra("id", 0))
        }
        intent.getBooleanExtra("isintnt", false)
        showBannerAd(frameLayout1, frameLayout2)
    }

    private fun loadEntity(id: Long) {
        entity = LitePal.where("id=?", id.toString()).find(ZhutiEntity::class.java)[0]
        etZhuti.setText(entity!!.title)
        // Each option gets a trailing newline, so options a and b become "a", newline, "b",
        // newline; save trims the last newline before splitting.
        var content = ""
        LitePal.where("ztSysId=?", entity!!.sysId.toString()).find(ZhutiContent::class.java)
            .forEach {
                content += it.content + "\n"
            }
        etContent.setText(content)
    }

    private fun save() {
        val title = etZhuti.text.toString()
        val etStr = etContent.text.toString().trim()
        if (title.isEmpty()) {
            showErrorTip(topBar, "请输入主题名称")
            return
        }
        if (etStr.isEmpty()) {
            showErrorTip(topBar, "请输入主题内容选项")
            return
        }
        // The split runs after trim, so blank lines inside the text count toward the minimum: a,
        // blank line, b gives three parts and passes, while a followed only by a newline trims to
        // one part and is rejected.
        val splits = etStr.split("\n")
        if (splits.size < 2) {
            showErrorTip(topBar, "主题内容选项不能少于2个")
            return
        }
        // A new theme uses the current time in milliseconds as the sysId its options point to; an
        // edited theme keeps its sysId so the rewritten options stay attached.
        var sysId = System.currentTimeMillis()
        if (entity != null) {
            sysId = entity!!.sysId
            entity!!.title = title
            entity!!.type = zhutiType
            entity!!.update(entity!!.id)
            // Old options are removed before the loop below inserts the current lines, so saving
            // an edit does not leave duplicates.
            LitePal.deleteAll(ZhutiContent::class.java, "ztSysId=?", entity!!.sysId.toString())
        } else {
            entity = ZhutiEntity().also {
                it.title = title
                it.sysId = sysId
                it.type = zhutiType
                it.save()
            }
        }
        splits.forEach {
            // Empty parts from blank lines are skipped here, so the size check above counts them
            // but they are never stored.
            if (it.isEmpty()) return@forEach
            ZhutiContent().also { i ->
                i.content = it
                i.ztSysId = sysId
                i.save()
            }
        }
        showSuccessTip(topBar, "保存成功")
        finish()
    }


    companion object {
        /**
         * Always opens in edit mode for the given database id.
         */
        fun start(context: Context, id: Long, isIntnt: Boolean) {
            context.startActivity<EditZhutiActivity>(
                "id" to id,
                "isEdit" to true,
                "isintnt" to isIntnt
            )
        }
    }
}
