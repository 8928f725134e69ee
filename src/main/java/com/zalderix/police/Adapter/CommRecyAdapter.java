/*
 * RecyclerView adapter that lists invites. Each row shows the invite's phone number with its
 * middle digits masked, plus its completion time. Views are bound through ButterKnife in
 * ViewHolder, and rows come straight from the list passed to the constructor.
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

public class CommRecyAdapter extends RecyclerView.Adapter<CommRecyAdapter.ViewHolder>{

    /**
     * The caller's list is used directly, so changes made to it outside appear after a notify
     * call.
     */
    private List<InviteBean> mList;
    private Context context;

    public CommRecyAdapter(List<InviteBean> list,Context context) {
        this.mList=list;
        this.context=context;
    }


    @Override
    public CommRecyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_recy_iteminvite,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommRecyAdapter.ViewHolder holder, int position) {
        if (mList!=null&&mList.size()>0){
            final InviteBean inviteBean=mList.get(position);

            String phone=inviteBean.getTelephone();
            // Keeps the first three characters and everything from index 7 on, so "12345678901"
            // shows as "123****8901". The phone must be non-null and at least 7 characters long,
            // or substring throws.
            holder.phone.setText(phone.substring(0,3)+"****"+phone.substring(7));
            holder.completeTime.setText(inviteBean.getTime());
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.completeTime)
        TextView completeTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills phone and completeTime through the generated binding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
