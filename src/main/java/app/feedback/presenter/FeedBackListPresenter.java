/*
 * Connects a feedback-list view to the list API: loadData sends the view's parameters with this
 * presenter as callback, and the API's list or error reply is passed straight back to the view.
 */
package app.feedback.presenter;

import android.content.Context;

import app.api.feedback.FeedBackListApi;
import app.view.feedback.FeedBackCallback;
import app.view.feedback.FeedBackView;

import com.jallatec.freighttransport.entity.FeedBackListEntity;

import java.util.List;

//反馈列表
public class FeedBackListPresenter implements FeedBackCallback {

    public FeedBackView view;
    public FeedBackListApi model;

    public FeedBackListPresenter(Context context, FeedBackView view) {
        this.view = view;
        model = new FeedBackListApi(context);
    }

    @Override
    public void showError(String error) {
        view.showErrInfo(error);
    }

    //获取反馈列表
    public void loadData() {
        model.fetchFeedBackList(view.getPar(), this);
    }

    @Override
    public void onSuccess(List<FeedBackListEntity> list) {
        view.showList(list);
    }
}
