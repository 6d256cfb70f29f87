/*
 * Screen contract: getPar supplies request text, and contract fields or an error come back.
 */
package app.vehicle.callback;

public interface ContractView {
    String getPar();
    void showErrInfo(String info);
    void success(String contractUrl,String contractNo,String step,String errMsg);
}
