/*
 * Mutable bean holding an int status code, a message, two int flags and a string-to-string map,
 * each with a plain getter and setter. The static constants give named values that the code field
 * can be compared against.
 */
package dorrorel.caskdoq.two.entity;

import java.util.Map;

public class AdConfigModel {

    public static final int USEREXISTCODE = 1; //用户已经注册过了
    public static final int ERRORCODE = 0;//发生异常
    public static final int SUCCESSCODE = 200;//请求成功


    /**
     * Starts at 0 until setCode is called, so an unset instance reads the same as ERRORCODE; a
     * successful reply carries 200 (SUCCESSCODE).
     */
    private int code;
    private String msg;
    private int closeAd;
    private int vacation;
    /**
     * Stays null until setObj is called; getObj returns the stored map itself, so callers share it
     * and can change it.
     */
    private Map<String, String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

}
