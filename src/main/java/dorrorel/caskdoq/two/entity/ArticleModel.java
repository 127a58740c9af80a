/*
 * Serializable holder of a title, an image string, a url and a description, all kept in public
 * fields.
 */
package dorrorel.caskdoq.two.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {

    public String title;
    public String img1;
    public String url;
    public String des;

    /**
     * des stays null with this form; the four-argument form takes des second, before img1.
     */
    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }

}
