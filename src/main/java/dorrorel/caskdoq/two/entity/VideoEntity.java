/*
 * Final mutable holder of four strings, title, url, description text and image, each with its own
 * getter and setter.
 */
package dorrorel.caskdoq.two.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VideoEntity {
    private String title;
    private String url;
    private String desStr;
    private String image;

    /**
     * Mask 15 is binary 1111, which sets all four bits, so every field becomes an empty string
     * rather than null.
     */
    public VideoEntity() {
        this(null, null, null, null, 15, null);
    }

    /**
     * Stores the arguments unchanged, so a null argument stays null here.
     */
    public VideoEntity(String title, String url, String desStr, String image) {
        this.title = title;
        this.url = url;
        this.desStr = desStr;
        this.image = image;
    }

    // Arguments whose bit is set in mask fall back to their defaults.
    public VideoEntity(String title, String url, String desStr, String image, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order: 1 is title, 2 is url, 4 is desStr and 8 is image. For
        // example, mask 5 (1+4) keeps url and image as passed and sets title and desStr to "". The
        // marker is ignored.
        this((mask & 1) != 0 ? "" : title, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? "" : desStr, (mask & 8) != 0 ? "" : image);
    }

    public final String getDesStr() {
        return this.desStr;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setDesStr(String desStr) {
        this.desStr = desStr;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setUrl(String url) {
        this.url = url;
    }
}
