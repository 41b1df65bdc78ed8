/*
 * Shows the name of each L4 in one test plan's list, one row per item. Each row's root view is
 * itself the TextView. The plan id given to the constructor is only stored by the code here.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.L4;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

/**
 * Rows of one test plan's L4 list: each item's name.
 */
public class L4Adapter extends RecyclerView.Adapter<L4Adapter.ViewHolder> {

    public ArrayList<L4> list;
    public Context context;
    /** The plan the list belongs to. */
    public int planId;

    public L4Adapter(ArrayList<L4> list, Context context, int planId) {
        this.list = list;
        this.context = context;
        this.planId = planId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_l4, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name is read at bind time, so a changed item shows its new name when its row is
        // rebound.
        holder.name.setText(list.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast needs item_l4's root to be a TextView; any other root type throws
            // ClassCastException when the holder is created.
            name = (TextView) itemView;
        }
    }
}
