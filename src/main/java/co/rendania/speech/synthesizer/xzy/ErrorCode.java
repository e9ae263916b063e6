/*
 * Integer result codes for synthesis: success plus init, start and write failures.
 */
package co.rendania.speech.synthesizer.xzy;

public interface ErrorCode {
    public static final int SUCCESS = 1000;
    public static final int INIT_ERROR = 1001;
    /**启动引擎失败**/
    public static final int START_ERROR = 1002;
    /**写引擎失败**/
    public static final int WRITE_ERROR = 1003;
}
