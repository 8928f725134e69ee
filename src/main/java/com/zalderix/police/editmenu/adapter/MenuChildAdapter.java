/*
 * Lists the FunctionItems of one menu category on the menu-manage screen. In edit mode, each item
 * not yet chosen shows an add icon, and clicking it passes the item to MenuManageActivity.AddMenu.
 * The edit flag is fixed when the adapter is built, so switching modes means building a new
 * adapter. Rows are recycled through a ViewHodler kept in each view's tag, and each row shows a
 * Glide-loaded icon and a display name.
 */
package com.zalderix.police.editmenu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalderix.police.R;
import com.zalderix.police.View.editmenu.FunctionItem;
import com.zalderix.police.editmenu.ui.MenuManageActivity;

import java.util.List;

public class MenuChildAdapter extends BaseAdapter {
    private List<FunctionItem> menuList;
    private MenuManageActivity context;
    private boolean IsEdit=false;

    public MenuChildAdapter(MenuManageActivity context, List<FunctionItem> menuList,boolean isEdit) {
        this.context = context;
        this.menuList = menuList;
        this.IsEdit=isEdit;
    }

    @Override
    public int getCount() {
        return menuList.size();
    }

    @Override
    public Object getItem(int i) {
        return menuList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHodler hodler;
        // Inflates a row and looks up its views only when no recycled view is offered; otherwise
        // the cached holder is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.items_cate_child, null);
            hodler = new ViewHodler();
            hodler.tv_item_cate_child_name = (TextView) view.findViewById(R.id.tv_item_cate_child_name);
            hodler.deleteImg =(ImageView)view.findViewById(R.id.delete_img);
            hodler.iconImg =(ImageView)view.findViewById(R.id.icon_img);
            view.setTag(hodler);
        } else {
            hodler = (ViewHodler) view.getTag();
        }
        FunctionItem menuEntity=menuList.get(i);
        // The icon is visible only in edit mode for an item whose isSelect is false; in every
        // other case it is hidden, and the add image is applied only when it is shown.
        if(IsEdit){
            if(menuEntity.isSelect){
                hodler.deleteImg.setVisibility(View.GONE);
            }else{
                hodler.deleteImg.setBackgroundResource(R.mipmap.menu_add);
                hodler.deleteImg.setVisibility(View.VISIBLE);
            }
        }else{
            hodler.deleteImg.setVisibility(View.GONE);
        }
        // Reattached on every bind so a recycled row acts on the item now at this position.
        hodler.deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isSelect is checked again at click time, so the click adds only an item that is
                // still unchosen when it is tapped.
                if(!menuEntity.isSelect){
                    context.AddMenu(menuEntity);
                }
            }
        });
        Glide.with(context).load(menuEntity.imageUrl).placeholder(R.mipmap.menuload).error(R.mipmap.menuload).into(hodler.iconImg);
        // Uses the show name from the item's menuList when it has one, otherwise the item's own
        // name.
        hodler.tv_item_cate_child_name.setText(menuEntity.menuList==null?menuEntity.name:menuEntity.menuList.getShowName());
        return view;
    }



    /**
     * Holds the three row views found once at inflation so later binds skip findViewById.
     */
    private class ViewHodler{
        private TextView tv_item_cate_child_name;
        private ImageView deleteImg;
        private ImageView iconImg;
    }
}
