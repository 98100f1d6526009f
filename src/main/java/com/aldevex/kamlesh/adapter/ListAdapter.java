/*
 * Binds the shared list of cost rows to a RecyclerView, one inflated rv_item layout per entry.
 * Each row shows the item's serial number, material name and amount text. The list is the caller's
 * own object, so changes to it show only after the caller notifies this adapter.
 */
package com.aldevex.kamlesh.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevex.kamlesh.R;
import com.aldevex.kamlesh.model.ListItem;

import java.util.ArrayList;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

    Context context;
    ArrayList<ListItem> listItemArrayList;
    /**
     * Keeps a reference to the caller's list rather than a copy, so the row count and contents
     * follow that list.
     */
    public ListAdapter(Context context, ArrayList<ListItem> listItemArrayList) {
        this.context = context;
        this.listItemArrayList = listItemArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        View v = LayoutInflater.from(context).inflate(R.layout.rv_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position runs from 0 up to getItemCount() minus 1, so each get here reads an entry that
        // exists in the list.
        holder.tvNo.setText(listItemArrayList.get(position).getSno());
        holder.tvMaterial.setText(listItemArrayList.get(position).getMaterial());
        holder.tvAmount.setText(listItemArrayList.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        return listItemArrayList.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binding a reused row needs no
     * further findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvNo,tvMaterial,tvAmount;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvNo = itemView.findViewById(R.id.tv_sno);
            tvMaterial = itemView.findViewById(R.id.tv_material);
            tvAmount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
