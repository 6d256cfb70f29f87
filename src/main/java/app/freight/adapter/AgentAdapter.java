/*
 * Renders a selectable list of agents. Each row is inflated from item_agent by inflateViewHolder,
 * and AgentViewHolder.onBindViewHolder shows the agent's real name, marking a checked agent with a
 * visible check icon and a red name. Row taps go to the optional AgentItemClickListener. The agent
 * list is held by reference and read again on every bind, so a row shows a changed name or check
 * flag only after it is bound again.
 */
package app.freight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.AgentEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class AgentAdapter extends BaseListAdapter {
    /**
     * Held by reference, not copied; a null list gives a row count of zero.
     */
    public List<AgentEntity> agents;
    public AgentItemClickListener itemListener;

    public AgentAdapter(List<AgentEntity> agents) {
        this.agents = agents;
    }

    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int type) {
        // Inflated with attachToRoot false so the recycler attaches the row itself; the holder
        // keeps the parent's context for color lookups at bind time.
        final View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_agent, parent, false);
        app.freight.adapter.AgentAdapter.AgentViewHolder holder = new app.freight.adapter.AgentAdapter.AgentViewHolder(item, parent.getContext());
        return holder;
    }

    public void setItemListener(AgentItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getDataCount() {
        // Null counts as empty: null gives 0 rows, a list of 3 gives 3.
        return null == agents ? 0 : agents.size();
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int type) {
        return inflateViewHolder(parent, type);
    }

    @Override
    public int getDataViewType(int position) {
        // There is a single view type, so every row uses item_agent.
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    public class AgentViewHolder extends BaseViewHolder {
        public TextView nameView;
        public ImageView checkIcon;
        public Context context;

        public AgentViewHolder(View view, Context context) {
            super(view);
            nameView = view.findViewById(R.id.name_text);
            checkIcon = view.findViewById(R.id.check_icon);
            this.context = context;
        }

        @Override
        public void onItemClick(View itemView, int pos) {
            // Forwards getAdapterPosition() rather than the pos argument, so the listener gets the
            // holder's current adapter position at click time.
            if (null != itemListener)
                itemListener.onItemClick(itemView, getAdapterPosition());
        }

        @Override
        public void onBindViewHolder(final int pos) {
            AgentEntity entity = agents.get(pos);
            String realname = entity.getRealname(); // 经纪人姓名
            boolean check = entity.isCheck(); // 是否选中

            // An empty or null name writes "" so a recycled row does not keep the previous agent's
            // name.
            if (!TextUtils.isEmpty(realname))
                nameView.setText(realname);
            else
                nameView.setText("");

            // Both branches set visibility and color, so a recycled row always matches the current
            // flag: checked gives a VISIBLE icon and red_d81e text, unchecked gives a GONE icon
            // and txt_black_2525 text.
            if (check) {
                checkIcon.setVisibility(View.VISIBLE);
                nameView.setTextColor(ContextCompat.getColor(context, R.color.red_d81e));
            } else {
                checkIcon.setVisibility(View.GONE);
                nameView.setTextColor(ContextCompat.getColor(context, R.color.txt_black_2525));
            }
        }
    }

    public interface AgentItemClickListener {
        void onItemClick(View itemView, int pos);
    }
}
