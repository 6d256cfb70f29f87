/*
 * Supplies feedback query parameters and receives the feedback list or an error.
 */
package app.view.feedback;

import com.jallatec.freighttransport.entity.FeedBackListEntity;

import java.util.List;

public interface FeedBackView {
    String getPar();

    void showErrInfo(String msg);

    void showList(List<FeedBackListEntity> list);
}
