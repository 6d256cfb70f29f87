/*
 * View contract: supplies request parameters and shows paged waybills or an error.
 */
package app.freight.waybill.view;

import com.jallatec.freighttransport.entity.WayBillListEntity;

import java.util.List;

public interface WayBillListView {
	void showWayBills(List<WayBillListEntity> wayBills, int currentPage, int totalPages);
	void showError(String err);
	String getReqPar();
}
