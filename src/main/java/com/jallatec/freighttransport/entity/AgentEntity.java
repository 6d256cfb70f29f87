/*
 * A fleet captain record that a picker widget can list. Implementing IPickerViewData lets the
 * picker call getPickerViewText for each item's label. The fields are public and also have getters
 * and setters, so they can be read or written either way.
 */
package com.jallatec.freighttransport.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class AgentEntity implements IPickerViewData {

    /**
     * realname : 测试
     * fleetCaptainId : 111
     * isSignContract : 1
     */

    public String realname;    //车队长姓名
    public String mobile;  //车队长手机号
    public String fleetCaptainId;  //车队长id
    /**
     * Any int is stored. Only the 0 and 1 meanings in the existing comment are documented.
     */
    public int isSignContract; //是否签订合同   0:未签合同  1:已签合同
    public boolean isCheck;    //是否选中

    public String getFleetCaptainId() {
        return fleetCaptainId;
    }

    public int getIsSignContract() {
        return isSignContract;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRealname() {
        return realname;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setFleetCaptainId(String fleetCaptainId) {
        this.fleetCaptainId = fleetCaptainId;
    }

    public void setIsSignContract(int isSignContract) {
        this.isSignContract = isSignContract;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    /**
     * The picker label is realname alone. A captain whose realname was never set gives a null
     * label.
     */
    @Override
    public String getPickerViewText() {  //选择器显示内容
        return realname;
    }
}
