/*
 * Final mutable holder of title, content and image strings.
 */
package dorrorel.caskdoq.two.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class XunlianEntity {
    private String title;
    private String content;
    private String image;

    /**
     * Mask 7 sets bits 1, 2 and 4, so all three fields start as empty strings.
     */
    public XunlianEntity() {
        this(null, null, null, 7, null);
    }

    /**
     * Keeps the arguments as given, including null.
     */
    public XunlianEntity(String title, String content, String image) {
        this.title = title;
        this.content = content;
        this.image = image;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public XunlianEntity(String title, String content, String image, int mask, DefaultConstructorMarker marker) {
        // Bit 1 selects title, bit 2 content and bit 4 image. For example, mask 6 keeps the title
        // passed in and sets content and image to "". The marker is not read.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : content, (mask & 4) != 0 ? "" : image);
    }

    public final String getContent() {
        return this.content;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
