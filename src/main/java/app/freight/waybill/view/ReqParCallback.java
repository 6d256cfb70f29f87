/*
 * View contract: supplies a request string and shows errors or results.
 */
package app.freight.waybill.view;

public interface ReqParCallback {
	void showError(String err);
	void showResult(String msg);
	String getReqPar();
}
