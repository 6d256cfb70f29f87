package app.waybill.model;

/**
 * Lets WayBillDetailPresenter depend on this contract rather than on TaskDetailRequest itself.
 */
public interface TaskDetailApi {
    void requestTaskDetail(String params, TaskDetailRequest.TaskDetailCallback detailCallback);
}
