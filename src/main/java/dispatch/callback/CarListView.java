/*
 * Declares the same list-or-error pair as CarListCallback for SelectCarEntity results.
 */
package dispatch.callback;

import com.jallatec.freighttransport.entity.SelectCarEntity;

import java.util.List;

//选择车辆列表
public interface CarListView {

    void onSuccess(List<SelectCarEntity> selectCarEntityList);

    void showErrInfo(String msg);
}
