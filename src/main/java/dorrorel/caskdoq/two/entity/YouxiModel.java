/*
 * LitePal-backed record of nine public string fields, with only the default constructor and no
 * accessors.
 */
package dorrorel.caskdoq.two.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String sysId;
    public String type;
    public String title;
    public String image;
    public String score;
    public String renqi;
    public String huamian;
    public String yunyingshang;
    public String biaoqian;
}
