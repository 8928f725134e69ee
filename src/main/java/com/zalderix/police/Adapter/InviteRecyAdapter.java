/*
 * Shows a list of InviteBean entries, one row each, with a masked telephone number and its time.
 * onCreateViewHolder inflates the row layout, and ViewHolder's constructor binds both TextViews
 * through ButterKnife. onBindViewHolder reads the bean at the position and fills the row. The
 * adapter keeps the list it was given.
 */
package com.zalderix.police.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderix.police.R;

import java.util.List;

public class InviteRecyAdapter extends RecyclerView.Adapter<InviteRecyAdapter.ViewHolder> {

    private List<InviteBean> mList;
    private Context context;

    public InviteRecyAdapter(List<InviteBean> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public InviteRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recy_invite, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(InviteRecyAdapter.ViewHolder holder, int position) {
        if(mList != null && mList.size() > 0){
            InviteBean inviteBean = mList.get(position);
            String phone = inviteBean.getTelephone();
            // Keeps the first three characters and everything from index 7 on, and puts four
            // asterisks in place of indices 3 to 6. So "12345678901" shows as "123****8901". The
            // telephone must be non-null and at least 7 characters long, or substring throws.
            holder.phone.setText(phone.substring(0,3)+"****"+phone.substring(7));
            holder.completeTime.setText(inviteBean.getTime());
        }
    }

    @Override
    public int getItemCount() {
        // getItemCount reads mList directly, so the list given to the constructor must not be
        // null.
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.completeTime)
        TextView completeTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
