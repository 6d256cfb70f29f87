/*
 * Abstract row holder that sends every tap on its item view to onItemClick, together with the
 * row's current adapter position.
 */
package com.jallatec.freighttransport.view.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(view -> dispatchItemClick(view));
    }

    private void dispatchItemClick(View itemView) {
        // The position can be -1 (NO_POSITION) when the row has left the adapter.
        onItemClick(itemView, getAdapterPosition());
    }

    public abstract void onBindViewHolder(int position);

    public abstract void onItemClick(View itemView, int position);
}
