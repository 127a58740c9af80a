/*
 * LitePal-backed, serializable pair of a name and an image-resource string, plus an int id.
 */
package dorrorel.caskdoq.two.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class TypeBean extends LitePalSupport implements Serializable {

    private String name;
    private String imageRes;
    /**
     * The constructor does not set this field, so it stays 0 until setId is called.
     */
    private int id;

    /**
     * This is the only constructor shown, and both values must be passed.
     */
    public TypeBean(String name, String imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }

    public int getId() {
        return id;
    }

    public String getImageRes() {
        return imageRes;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageRes(String imageRes) {
        this.imageRes = imageRes;
    }

    public void setName(String name) {
        this.name = name;
    }

}
