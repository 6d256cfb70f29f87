/*
 * Displays a list of plain strings, one TextView per row, and reports row taps to
 * TextItemClickListener with the current adapter position.
 */
package app.freight.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.view.recycler.BaseListAdapter;
import com.jallatec.freighttransport.view.recycler.BaseViewHolder;

import java.util.List;

public class TextListAdapter extends BaseListAdapter {
    /**
     * Held by reference; a null list gives a row count of zero.
     */
    public List<String> texts;
    public TextItemClickListener itemListener;

    public TextListAdapter(List<String> txts) {
        this.texts = txts;
    }

    public final BaseViewHolder inflateViewHolder(ViewGroup parent, int type) {
        // Inflated with attachToRoot false so the recycler attaches the row itself.
        final View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_list, parent, false);
        app.freight.adapter.TextListAdapter.TextViewHolder holder = new app.freight.adapter.TextListAdapter.TextViewHolder(item, parent.getContext());
        return holder;
    }

    public void setItemListener(TextItemClickListener listener) {
        this.itemListener = listener;
    }

    @Override
    public int getDataCount() {
        return null == texts ? 0 : texts.size();
    }

    @Override
    public BaseViewHolder onCreateNormalViewHolder(ViewGroup parent, int type) {
        return inflateViewHolder(parent, type);
    }

    @Override
    public int getDataViewType(int position) {
        return 0;
    }

    @Override
    public boolean isSectionHeader(int position) {
        return false;
    }

    public class TextViewHolder extends BaseViewHolder {
        public TextView textView;

        public TextViewHolder(View view, Context context) {
            super(view);
            textView = view.findViewById(R.id.item_text);
        }

        @Override
        public void onItemClick(View itemView, int pos) {
            // Forwards getAdapterPosition() at click time, not the pos argument.
            if (null != itemListener)
                itemListener.onItemClick(itemView, getAdapterPosition());
        }

        @Override
        public void onBindViewHolder(final int pos) {
            String txt = texts.get(pos);
            // Only a non-empty string is written; for an empty or null entry, setText is not
            // called.
            if (!TextUtils.isEmpty(txt))
                textView.setText(txt);
        }
    }

    public interface TextItemClickListener {
        void onItemClick(View itemView, int pos);
    }
}
