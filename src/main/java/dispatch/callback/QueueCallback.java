/*
 * Receives QueueApi's outcome: the queue list, empty when data is null, or an error text.
 */
package dispatch.callback;

import com.jallatec.freighttransport.entity.QueueListEntity;

import java.util.List;

//排队列表
public interface QueueCallback {

    void onSuccess(List<QueueListEntity> queueListEntityList);

    void showErrInfo(String msg);

}
