/*
 * Receives the outcome of an agent list request: a parsed list or an error message.
 */
package app.wallet.view;

import com.jallatec.freighttransport.entity.AgentEntity;

import java.util.List;

public interface AgentListCallback {

    void onSuccess(List<AgentEntity> agentEntities);

    void showError(String msg);

}
