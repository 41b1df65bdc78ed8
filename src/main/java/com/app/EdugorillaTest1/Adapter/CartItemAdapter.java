/*
 * Shows each OfflineItemModel as one row of item_offline_purchase. Payment type, tax id, cost and
 * status each go through a format string resource, which puts the value into a label; name and
 * time are set as they come. The context is used both to inflate rows and to format those labels.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.OfflineItemModel;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

/**
 * Rows of offline purchases: name, payment type, tax id, cost, status and time.
 */
public class CartItemAdapter extends RecyclerView.Adapter<CartItemAdapter.ViewHolder> {

    public Context context;
    public ArrayList<OfflineItemModel> list;

    /**
     * Unlike BoughtAdapter, the context comes first here and the list second.
     */
    public CartItemAdapter(Context context, ArrayList<OfflineItemModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView attaches the row, and the parent only gives it
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_offline_purchase, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OfflineItemModel item = list.get(position);
        holder.name.setText(item.getName());
        // getString(id, arg) formats the resource with the value as its argument, as String.format
        // does. The resource's format spec decides how the value is printed, for example how a
        // cost appears.
        holder.type_pay.setText(context.getString(R.string.tabs_payment_type, item.getType_pay()));
        holder.tax_id.setText(context.getString(R.string.tabs_tax_id, item.getTax_id()));
        holder.cost.setText(context.getString(R.string.tabs_cost, item.getCost()));
        holder.status.setText(context.getString(R.string.tabs_status, item.getStatus()));
        // Time is the only value other than the name that gets no label; it is shown raw.
        holder.time.setText(item.getTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView type_pay;
        public TextView tax_id;
        public TextView cost;
        public TextView status;
        public TextView time;

        public ViewHolder(View itemView) {
            // Each of the six views is found once, when the holder is created, and reused on every
            // bind.
            super(itemView);
            name = itemView.findViewById(R.id.tv_offline_name);
            type_pay = itemView.findViewById(R.id.tv_offline_type_pay);
            tax_id = itemView.findViewById(R.id.tv_offline_tax_id);
            cost = itemView.findViewById(R.id.tv_offline_cost);
            status = itemView.findViewById(R.id.tv_offline_status);
            time = itemView.findViewById(R.id.tv_offline_time);
        }
    }
}
