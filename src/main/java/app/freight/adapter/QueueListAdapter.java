/*
 * Renders a numbered queue of entries, each with a certificate id, a self id and a wait duration.
 * The row whose certificate id equals the one given at construction is highlighted. The queue list
 * and currentCertId are set when the adapter is created and read on every bind.
 */
package app.freight.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.entity.QueueListEntity;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class QueueListAdapter extends BaseListAdapter{

    public List<QueueListEntity> queues;
    /**
     * Compared with each row's certificate id during binding. If this value is null, no row is
     * highlighted, because a non-null id never equals null.
     */
    public String currentCertId;

    public QueueListAdapter(List<QueueListEntity> queues, String currentCertId) {
        this.queues = queues;
        this.currentCertId = currentCertId;
    }

    /**
     * Takes no view type, since every row uses item_queue.
     */
    public final BaseViewHolder inflateViewHolder(ViewGroup parent){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_queue, parent, false);
        return new QueueViewHolder(view);
    }

    @Override
    public int getDataCount() {
        return queues != null ? queues.size() : 0;
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent);
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    public class QueueViewHolder extends BaseViewHolder{

        public TextView indexView;
        public LinearLayout rowLayout;
        public TextView certIdView;
        public TextView selfIdView;
        public TextView waitDurationView;

        public QueueViewHolder(View itemView) {
            super(itemView);

            indexView = itemView.findViewById(R.id.tv_index);
            rowLayout = itemView.findViewById(R.id.row_layout);
            certIdView = itemView.findViewById(R.id.tv_cert_id);
            selfIdView = itemView.findViewById(R.id.tv_self_id);
            waitDurationView = itemView.findViewById(R.id.tv_wait_duration);
        }

        @Override
        public void onBindViewHolder(int position) {
            QueueListEntity queue = queues.get(position);
            if (queue == null){
                return;
            }
            String certId = queue.getCertId();
            String selfid = queue.getSelfId();
            String waitDuration = queue.getWaitDurationView();
            // The shown index is one-based and comes from the adapter position, not the entity:
            // position 0 shows "1" and position 4 shows "5".
            indexView.setText(String.valueOf(position + 1));
            if (!TextUtils.isEmpty(certId)){
                certIdView.setText(certId);
            }else {
                certIdView.setText("");
            }
            // Highlight the row belonging to the current certificate id
            if (certId != null && certId.equals(currentCertId)){
                // Both branches set a background, so a recycled holder never keeps another row's
                // highlight. The null check on certId comes first, so equals is never called on
                // null.
                rowLayout.setBackgroundResource(R.drawable.shape_myqueue);
            }else {
                rowLayout.setBackgroundResource(R.color.white);
            }
            // A missing self id shows "-", while a missing certificate id or wait duration shows
            // blank.
            if (!TextUtils.isEmpty(selfid)){
                selfIdView.setText(selfid);
            }else {
                selfIdView.setText("-");
            }
            if (!TextUtils.isEmpty(waitDuration)){
                waitDurationView.setText(waitDuration);
            }else {
                waitDurationView.setText("");
            }
        }

        @Override
        public void onItemClick(View view, int position) {
        }
    }

}
