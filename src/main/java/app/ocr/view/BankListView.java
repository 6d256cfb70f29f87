package app.ocr.view;

import com.jallatec.freighttransport.entity.AllBankListEntity;

import java.util.List;

/**
 * 银行列表界面
 */
public interface BankListView {

    //显示错误信息
    void showError(String msg);
    //获取请求参数
    String getReqPar();

    /**
     * 显示所有银行列表
     */
    void showBankList(List<AllBankListEntity> bankList, int state);
}
