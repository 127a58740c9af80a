/*
 * LitePal-backed record holding a long ztSysId and a content string.
 */
package dorrorel.caskdoq.two.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

public final class ZhutiContent extends LitePalSupport {
    private long ztSysId;
    private String content;

    /**
     * Mask 3 defaults both arguments, giving ztSysId 0 and content an empty string.
     */
    public ZhutiContent() {
        this(0L, null, 3, null);
    }

    public ZhutiContent(long ztSysId, String content) {
        super();
        this.ztSysId = ztSysId;
        this.content = content;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public ZhutiContent(long ztSysId, String content, int mask, DefaultConstructorMarker marker) {
        // Bit 1 replaces ztSysId with 0L and bit 2 replaces content with "". For example, mask 1
        // with (7L, "a") gives (0, "a"). The marker is unused.
        this((mask & 1) != 0 ? 0L : ztSysId, (mask & 2) != 0 ? "" : content);
    }

    public final String getContent() {
        return this.content;
    }

    public final long getZtSysId() {
        return this.ztSysId;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setZtSysId(long ztSysId) {
        this.ztSysId = ztSysId;
    }
}
