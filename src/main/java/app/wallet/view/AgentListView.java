/*
 * View contract for showing agents or an error, and for supplying the request parameter string
 * through getPar.
 */
package app.wallet.view;

import com.jallatec.freighttransport.entity.AgentEntity;

import java.util.List;

public interface AgentListView {

    // 显示错误见
    void showErrInfo(String msg);

    void showAgents(List<AgentEntity> csBankCardMessageEntities);

    String getPar();

}
