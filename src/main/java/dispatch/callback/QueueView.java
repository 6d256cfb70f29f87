/*
 * Adds getPar, a string supplier, to QueueCallback's list-or-error pair.
 */
package dispatch.callback;

import com.jallatec.freighttransport.entity.QueueListEntity;

import java.util.List;

//排队列表
public interface QueueView {

    String getPar();

    void onSuccess(List<QueueListEntity> queueListEntityList);

    void showErrInfo(String msg);

}
