/*
 * LitePal-backed record of a long id, a title, an int image, a long sysId, an int type and a list
 * of ZhutiContent items. Every constructor ends in the six-argument one, and the masked form fills
 * in defaults before delegating to it.
 */
package dorrorel.caskdoq.two.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public final class ZhutiEntity extends LitePalSupport {
    private long id;
    private String title;
    private int image;
    private long sysId;
    private int type;
    /**
     * getContentList returns the stored list itself, so a caller that adds items changes this
     * entity's list.
     */
    private List<ZhutiContent> contentList;

    public ZhutiEntity() {
        // Mask 63 (1+2+4+8+16+32) defaults all six arguments: the numbers become 0, the title "",
        // and the list a fresh empty ArrayList, so each instance gets its own list.
        this(0L, null, 0, 0L, 0, null, 63, null);
    }

    public ZhutiEntity(long id, String title, int image, long sysId, int type, List<ZhutiContent> contentList) {
        super();
        this.id = id;
        this.title = title;
        this.image = image;
        this.sysId = sysId;
        this.type = type;
        this.contentList = contentList;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public ZhutiEntity(long id, String title, int image, long sysId, int type, List contentList, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order: 1 is id, 2 title, 4 image, 8 sysId, 16 type and 32
        // contentList. Bits 8 and 16 test for == 0 and keep the argument when the bit is clear,
        // which has the same effect as the other tests. For example, mask 34 (2+32) keeps id,
        // image, sysId and type, sets title to "", and sets contentList to a new empty list.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? "" : title, (mask & 4) != 0 ? 0 : image,
                (mask & 8) == 0 ? sysId : 0L, (mask & 16) == 0 ? type : 0,
                (mask & 32) != 0 ? new ArrayList() : contentList);
    }

    public final List<ZhutiContent> getContentList() {
        return this.contentList;
    }

    public final long getId() {
        return this.id;
    }

    public final int getImage() {
        return this.image;
    }

    public final long getSysId() {
        return this.sysId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }

    public final void setContentList(List<ZhutiContent> contentList) {
        this.contentList = contentList;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setImage(int image) {
        this.image = image;
    }

    public final void setSysId(long sysId) {
        this.sysId = sysId;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
