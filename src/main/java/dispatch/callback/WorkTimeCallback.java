/*
 * Receives WorkTimeApi's data string unchanged through onTimeLoaded, or an error text.
 */
package dispatch.callback;

//今日累计时长
public interface WorkTimeCallback {

    void onTimeLoaded(String timeStr);

    void showErrInfo(String msg);
}
