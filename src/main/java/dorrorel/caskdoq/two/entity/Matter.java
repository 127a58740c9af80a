/*
 * LitePal-backed, serializable record that pairs a text with a target date, a creation date and a
 * long type id, using plain getters and setters.
 */
package dorrorel.caskdoq.two.entity;

import java.io.Serializable;
import java.util.Date;

import org.litepal.crud.LitePalSupport;

public class Matter extends LitePalSupport implements Serializable {

    private String matterContent; //事件内容

    /**
     * Both dates start null and are mutable java.util.Date objects; the getters return the stored
     * object itself, so changing it changes this record.
     */
    private Date targetDate; //目标日
    private Date createDate; //创建时间
    /**
     * Stays 0 until setTypeId is called.
     */
    private long typeId; //添加的类别

    public Date getCreateDate() {
        return createDate;
    }

    public String getMatterContent() {
        return matterContent;
    }

    public Date getTargetDate() {
        return targetDate;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setMatterContent(String matterContent) {
        this.matterContent = matterContent;
    }

    public void setTargetDate(Date targetDate) {
        this.targetDate = targetDate;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
