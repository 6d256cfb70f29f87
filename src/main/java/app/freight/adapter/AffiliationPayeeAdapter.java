/*
 * Lists affiliation records with company, vehicle code, payee type, payee name and an
 * authorisation badge. The constructor stores the shared affiliations list and a Context, and the
 * holders use that Context to resolve colour resources while binding. For each row,
 * onBindViewHolder parses the entity's payeeList JSON string with fastjson to find the default
 * agent, then fills the views according to the payeeType code "1", "2" or "0". Clicks reach the
 * AffiliationPayeeItemClickListener given to setItemClickListener.
 */
package app.freight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.AffiliationCompanyEntity;
import com.jallatec.freighttransport.entity.AgentListEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class AffiliationPayeeAdapter extends BaseListAdapter {
    public AffiliationPayeeItemClickListener itemClickListener;
    public List<AffiliationCompanyEntity> affiliations;
    /**
     * Must be set before binding, because ContextCompat.getColor needs it to resolve the badge
     * text colours.
     */
    public Context context;

    public AffiliationPayeeAdapter(List<AffiliationCompanyEntity> affiliations, Context context, String fromType) {
        this.affiliations = affiliations;
        this.context = context;
    }

    public void setItemClickListener(AffiliationPayeeItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getDataCount() {
        // A null list gives zero rows, so binding never runs against it.
        return affiliations != null ? affiliations.size() : 0;
    }


    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }


    /**
     * 初始化ViewHolder
     * 不同样式的 ViewHolder 应该分开初始化
     */
    public final BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent only provides layout params for the inflated row.
        return new AffiliationPayeeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycleview_affilication, parent, false));
    }

    public class AffiliationPayeeViewHolder extends BaseViewHolder {
        public TextView companyNameView, authStatusView, payeeNameView, payeeTypeView, vanCodeView;


        public AffiliationPayeeViewHolder(View itemView) {
            super(itemView);
            companyNameView = itemView.findViewById(R.id.tv_company_name);
            payeeTypeView = itemView.findViewById(R.id.tv_sign_type);
            payeeNameView = itemView.findViewById(R.id.tv_sign_person);
            authStatusView = itemView.findViewById(R.id.tv_sign_status);
            vanCodeView = itemView.findViewById(R.id.tv_sign_car_num);
        }

        @Override
        public void onBindViewHolder(int position) {
            // A null element returns early, so a recycled holder keeps the previous row's texts
            // and badge state.
            AffiliationCompanyEntity entity = affiliations.get(position);
            if (entity == null) {
                return;
            }
            String corporateName = entity.getCorporateName();
            String payeeType = entity.getPayeeType();
            String deputyId = entity.getDeputyId() + "";
            String mainId = entity.getMainId() + "";
            String owner = entity.getOwner();
            String payeeList = entity.getPayeeList();
            String vanCode = entity.getVanCode();

            // These defaults stand when payeeList is empty or has no default entry. The name then
            // shows as "-" and the badge as unauthorised for type "1".
            String signPerson = "";
            int ownerEnable = 0;

            // Only entries with isDefault == 1 are taken, and a later match overwrites an earlier
            // one. For example, with entries [isDefault 0, isDefault 1 with ownerEnable 1],
            // signPerson becomes the second entry's payee name and ownerEnable becomes 1.
            if (!TextUtils.isEmpty(payeeList)) {
                List<AgentListEntity> agentList = JSON.parseArray(payeeList, AgentListEntity.class);
                for (int i = 0; i < agentList.size(); i++) {
                    if (agentList.get(i).getIsDefault() == 1) {
                        signPerson = agentList.get(i).getPayeeName();
                        ownerEnable = agentList.get(i).getOwnerEnable();
                    }
                }
            }

            if (!TextUtils.isEmpty(corporateName)) {
                companyNameView.setText(corporateName);
            } else {
                companyNameView.setText("");
            }


            // The vehicle label prefix is always written, so an empty code still clears the old
            // value and leaves just the label.
            if (!TextUtils.isEmpty(vanCode)) {
                vanCodeView.setText("车辆：" + vanCode);
            } else {
                vanCodeView.setText("车辆：");
            }


            // Code "1" is the only type that shows the authorisation badge, and the badge state
            // comes from the default agent's ownerEnable. If the code is not empty and not "1",
            // "2" or "0", no branch runs and the three payee views keep whatever a recycled row
            // left in them.
            if (!TextUtils.isEmpty(payeeType)) {
                if ("1".equals(payeeType)) {
                    payeeTypeView.setText("收款类型：经纪人");
                    // 授权状态
                    authStatusView.setVisibility(View.VISIBLE);

                    // Only ownerEnable == 1 counts as authorised. Every other value, including the
                    // default 0, gets the grey unauthorised style.
                    if (ownerEnable == 1) {
                        authStatusView.setText("已授权");
                        authStatusView.setTextColor(ContextCompat.getColor(context, R.color.green_signed));
                        authStatusView.setBackgroundResource(R.drawable.green_square_bg);
                    } else {
                        authStatusView.setText("未授权");
                        authStatusView.setTextColor(ContextCompat.getColor(context, R.color.gray_unsigned));
                        authStatusView.setBackgroundResource(R.drawable.gray_square_bg);
                    }
                    // 收款人
                    if (!TextUtils.isEmpty(signPerson)) {
                        payeeNameView.setText("收款人：" + signPerson);
                    } else {
                        payeeNameView.setText("收款人：-");
                    }

                } else if ("2".equals(payeeType)) {
                    payeeTypeView.setText("收款类型：车辆认证人");
                    // 收款人
                    if (!TextUtils.isEmpty(owner)) {
                        payeeNameView.setText("收款人：" + owner);
                    } else {
                        payeeNameView.setText("收款人：-");
                    }

                    // The text is reset even though the badge is hidden. That way a later switch
                    // to visible never shows a stale "authorised" label, although the colour and
                    // background stay as they were.
                    authStatusView.setText("未授权");
                    authStatusView.setVisibility(View.GONE);

                } else if ("0".equals(payeeType)) {
                    payeeTypeView.setText("收款类型：主驾");
                    payeeNameView.setText("");

                    authStatusView.setText("未授权");
                    authStatusView.setVisibility(View.GONE);
                }

            } else {
                // An empty payeeType shows a placeholder, clears the name and hides the badge.
                payeeTypeView.setText("收款类型：-");
                payeeNameView.setText("");
                authStatusView.setVisibility(View.GONE);
            }

        }

        @Override
        public void onItemClick(View v, int position) {
            if (itemClickListener != null) {
                // Forwards the position argument as given, and does nothing when no listener is
                // set.
                itemClickListener.onPayeeItemClick(v, position);
            }
        }
    }

    public interface AffiliationPayeeItemClickListener {

        void onPayeeItemClick(View view, int position);
    }
}
