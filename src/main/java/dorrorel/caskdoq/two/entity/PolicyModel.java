/*
 * Public-field response shape: an int code to compare against the constants, a message, and a
 * nested Obj carrying one privContent string.
 */
package dorrorel.caskdoq.two.entity;

public class PolicyModel {

    public static final int USEREXISTCODE = 1; //用户已经注册过了
    public static final int ERRORCODE = 0;//发生异常
    public static final int SUCCESSCODE = 200;//请求成功

    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
