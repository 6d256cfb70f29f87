package app.ocr.view;

import com.jallatec.freighttransport.entity.BankCardListEntity;

import java.util.List;

/**
 * 银行卡列表界面
 */
public interface BankCardListView {

    //显示错误信息
    void showError(String msg);
    //获取请求参数
    String getReqPar();

    /**
     * 显示银行卡列表
     */
    void showBankCardList(List<BankCardListEntity> bankCardList, int state);

}
