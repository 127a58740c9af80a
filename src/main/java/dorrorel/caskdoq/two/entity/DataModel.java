/*
 * LitePal-backed, serializable record with two public strings, image and title.
 */
package dorrorel.caskdoq.two.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {

    public String image;
    public String title;
}
