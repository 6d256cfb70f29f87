/*
 * Receives a created contract's URL, number, step and message, or an error.
 */
package app.vehicle.callback;

public interface ContractCallback {
    void onError(String info);
    void onContractCreated(String contractUrl,String contractNo,String step,String erroMsg);
}
