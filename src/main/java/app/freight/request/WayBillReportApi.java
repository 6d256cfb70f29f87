/*
 * Declares one operation that reports a waybill by its id and answers through a TaskListRequest
 * callback.
 */
package app.freight.request;

public interface WayBillReportApi {

    void reportWayBill(String waybillID, final TaskListRequest.TaskListCallback callback);
}
