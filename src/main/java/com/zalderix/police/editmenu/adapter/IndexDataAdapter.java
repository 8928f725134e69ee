/*
 * Shows a list of MenuEntity entries, each with a title, an icon and a number badge. getView
 * inflates a fresh item_gridview row on every call and fills it from the entry at that position.
 * The badge is hidden when the number is the string "0" and otherwise shows that number as text.
 * The icon is looked up by name among the app package's mipmap resources.
 */
package com.zalderix.police.editmenu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.zalderix.police.R;
import com.zalderix.police.editmenu.entity.MenuEntity;

import java.util.List;

public class IndexDataAdapter extends BaseAdapter {
    private Context context;
    public List<MenuEntity> list;
    private LayoutInflater layoutInflater;

    public IndexDataAdapter(Context context, List<MenuEntity> list) {
        this.context = context;
        this.list = list;
        this.layoutInflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MenuEntity menuEntity = list.get(i);
        View itemView = null;
        if (layoutInflater != null) {
            // A new row is inflated on every call; the recycled view passed in is not reused.
            itemView = layoutInflater.inflate(R.layout.item_gridview, null);
            BGABadgeImageView textView = (BGABadgeImageView) itemView.findViewById(R.id.iv_gridview);
            TextView tv = (TextView) itemView.findViewById(R.id.tv_gridview);
            tv.setText(menuEntity.getTitle());
            // The count is compared as a string: "0" hides the badge, while "5" shows a badge
            // reading 5.
            if(menuEntity.getNum().equals("0")){
                textView.hiddenBadge();
            }else{
                textView.showTextBadge(menuEntity.getNum());
            }
            // getIdentifier turns the ico name into a mipmap resource id and returns 0 when no
            // mipmap has that name.
            textView.setImageResource(context.getResources().getIdentifier(menuEntity.getIco(),"mipmap",context.getPackageName()));
        }
        return itemView;
    }

}
