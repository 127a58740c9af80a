/*
 * Final mutable holder of four strings, yi, ji, nongli and chong, each with its own getter and
 * setter.
 */
package dorrorel.caskdoq.two.entity;

public final class HuangliEntity {
    private String yi;
    private String ji;
    private String nongli;
    private String chong;

    /**
     * All four fields start as empty strings rather than null, so a fresh instance can be read
     * without null checks; the setters still accept null and store it unchanged.
     */
    public HuangliEntity() {
        this.yi = "";
        this.ji = "";
        this.nongli = "";
        this.chong = "";
    }

    public final String getChong() {
        return this.chong;
    }

    public final String getJi() {
        return this.ji;
    }

    public final String getNongli() {
        return this.nongli;
    }

    public final String getYi() {
        return this.yi;
    }

    public final void setChong(String chong) {
        this.chong = chong;
    }

    public final void setJi(String ji) {
        this.ji = ji;
    }

    public final void setNongli(String nongli) {
        this.nongli = nongli;
    }

    public final void setYi(String yi) {
        this.yi = yi;
    }
}
