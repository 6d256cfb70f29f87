/*
 * Binds a list of agent entries into rows with a name, a default marker or set-default button,
 * edit and delete buttons and a selection checkbox. The adapter reports one row type and no
 * section headers to its base class, and each holder reads its entry from the shared entities list
 * by position. Taps on the buttons and the checkbox are not handled here. They are forwarded as
 * action codes through one OnAgentActionListener, which is read at click time, so it may be set
 * after rows are bound.
 */
package app.freight.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.AgentListEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class AgentListAdapter extends BaseListAdapter {
    /**
     * Held by reference exactly as passed to the constructor; a null list counts as zero rows.
     */
    public List<AgentListEntity> entities;      //数据源

    public OnAgentActionListener listener;      //回调事件

    // action: 1 = 编辑, 2 = 设为默认, 3 = 删除, 4 = 勾选
    public interface OnAgentActionListener {
        /**
         * position is the one captured when the row was last bound, not re-read when the tap
         * happens.
         */
        void onAction(View v, int position, int action);
    }


    public void setListener(OnAgentActionListener listener) {
        this.listener = listener;
    }

    public AgentListAdapter(List<AgentListEntity> agents) {
        this.entities = agents;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public final BaseViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent_list, parent, false);
        return new AgentHolder(view);
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    @Override
    public int getDataCount() {
        return (entities != null) ? entities.size() : 0;
    }

    public class AgentHolder extends BaseViewHolder {
        public TextView nameText;           //收款人名称
        public TextView defaultMark;        //默认标志
        public TextView editButton;         //编辑
        public TextView unsetDefaultMark;   //设为默认
        public TextView deleteButton;       //删除
        public CheckBox checkBox;           //是否选中
        public AgentHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_agent_item_name);
            defaultMark = itemView.findViewById(R.id.tv_agent_default_mark);
            editButton = itemView.findViewById(R.id.tv_agent_edit);
            unsetDefaultMark = itemView.findViewById(R.id.tv_agent_unset_default_mark);
            deleteButton = itemView.findViewById(R.id.tv_agent_delete);
            checkBox = itemView.findViewById(R.id.cb_value);
        }

        @Override
        public void onBindViewHolder(final int position) {
            AgentListEntity agent = entities.get(position);
            if (agent == null) {
                return;
            }
            String payeeName = agent.getPayeeName();
            int isDefault = agent.getIsDefault();
            int ownerEnable = agent.getOwnerEnable();
            nameText.setText(payeeName);
            // Exactly one of the two default views is visible. isDefault 1 shows the marker and
            // hides the set-default button; any other value shows the button instead.
            if (1 == isDefault) {
                unsetDefaultMark.setVisibility(View.GONE);
                defaultMark.setVisibility(View.VISIBLE);
            } else {
                defaultMark.setVisibility(View.GONE);
                unsetDefaultMark.setVisibility(View.VISIBLE);
            }
            // ownerEnable 1 hides the checkbox; any other value shows it, so only those rows can
            // be tapped to raise action 4.
            if (1 == ownerEnable) {
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }
            // Registered before setChecked below. setChecked does not fire click listeners, so
            // restoring the stored state never reports a selection. The new checked state is not
            // written back to the entity here; the listener only gets the view and position.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAction(v, position, 4);
                    }
                }
            });
            checkBox.setChecked(agent.isCheck());
            // Listeners are set again on every bind, so a recycled row reports the position it was
            // most recently bound to.
            editButton.setOnClickListener(v -> notifyEdit(position, v));
            unsetDefaultMark.setOnClickListener(v -> notifySetDefault(position, v));
            deleteButton.setOnClickListener(v -> notifyDelete(position, v));
        }

        private void notifyEdit(int position, View v) {
            if (listener != null) {
                listener.onAction(v, position, 1);
            }
        }

        private void notifySetDefault(int position, View v) {
            if (listener != null) {
                listener.onAction(v, position, 2);
            }
        }

        private void notifyDelete(int position, View v) {
            if (listener != null) {
                listener.onAction(v,position, 3);
            }
        }

        @Override
        public void onItemClick(View v, int position) {
        }
    }
}
