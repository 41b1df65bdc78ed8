/*
 * Binds each BoughtModal in the list to a row inflated from item_bought_package, reading the name
 * and the validity flag when the row is bound. The RecyclerView takes the row count from
 * getItemCount, then calls onCreateViewHolder for new rows and onBindViewHolder for each visible
 * position.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.TestModals.BoughtModal;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

/**
 * Rows of bought packages: the name, and a "Valid" mark for a package whose validity flag is set.
 */
public class BoughtAdapter extends RecyclerView.Adapter<BoughtAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied, so an edit by the owner reaches the screen only when the
     * adapter is next notified or a row is rebound.
     */
    public ArrayList<BoughtModal> list;
    public Context context;

    public BoughtAdapter(ArrayList<BoughtModal> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bought_package, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position runs from 0 to list.size() - 1, as reported by getItemCount.
        BoughtModal modal = list.get(position);
        holder.name.setText(modal.getName());
        // A four-column row leaves valid unset (false), so only a set flag is shown.
        holder.valid.setVisibility(modal.isValid() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView valid;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder, so binding does not search the row again.
            name = itemView.findViewById(R.id.tv_bought_name);
            valid = itemView.findViewById(R.id.tv_bought_valid);
        }
    }
}
