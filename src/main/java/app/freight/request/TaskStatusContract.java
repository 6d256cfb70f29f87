/*
 * Declares one operation: send a status-update JSON body, answering through a callback.
 */
package app.freight.request;

public interface TaskStatusContract {
    void update(String reqJson, final TaskStatusRequest.TaskStatusCallback callback);
}
