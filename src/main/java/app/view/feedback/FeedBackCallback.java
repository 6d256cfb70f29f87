/*
 * Outcome contract for FeedBackListApi: the parsed feedback list or an error message.
 */
package app.view.feedback;

import com.jallatec.freighttransport.entity.FeedBackListEntity;

import java.util.List;

public interface FeedBackCallback {

    void showError(String msg);

    void onSuccess(List<FeedBackListEntity> list);
}
