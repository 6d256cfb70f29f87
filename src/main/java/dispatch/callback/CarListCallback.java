/*
 * Receives CarListApi's outcome: the parsed or empty car list, or an error text.
 */
package dispatch.callback;

import com.jallatec.freighttransport.entity.SelectCarEntity;

import java.util.List;

//选择车辆列表
public interface CarListCallback {

    void onSuccess(List<SelectCarEntity> selectCarEntityList);

    void showErrInfo(String msg);
}
