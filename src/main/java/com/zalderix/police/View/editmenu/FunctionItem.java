/*
 * Holds one menu entry as public fields that the adapters read and write directly. FunctionAdapter
 * uses isTitle to choose a title row or a tile row, and isSelect to show the add icon or the
 * selected icon. The grid adapters load imageUrl, and FunctionBlockAdapter3 prefers menuList's
 * show name for the label. Each constructor sets a different subset of fields and leaves the rest
 * at their defaults.
 */
package com.zalderix.police.View.editmenu;

import com.zalderix.police.Moudle.firstpage.MenuList;

public class FunctionItem {
    public String name;
    public boolean isSelect = false;
    /**
     * imageUrl and background default to an empty string rather than null, for the constructors
     * that don't set them.
     */
    public String imageUrl="";
    public String background="";
    public int localImgUrl;
    /**
     * When true, FunctionAdapter renders the entry as a section title instead of a tile.
     */
    public boolean isTitle = false;
    public int subItemCount = 0;
    public MenuList menuList;

    public FunctionItem() {
    }

    public FunctionItem(String name, boolean isTitle, int subItemCount) {
        this.name = name;
        this.isTitle = isTitle;
        this.subItemCount = subItemCount;

    }

    public FunctionItem(String name, boolean isTitle, MenuList menuList) {
        this.name = name;
        this.isTitle = isTitle;
        this.menuList = menuList;
    }

    public FunctionItem(String name, String imageUrl,String background, MenuList menuList) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.background = background;
        this.menuList = menuList;
    }

    public FunctionItem(String name, boolean isTitle, String imageUrl, MenuList menuList) {
        this.name = name;
        this.isTitle = isTitle;
        this.imageUrl = imageUrl;
        this.menuList = menuList;
    }

    public FunctionItem(String name, boolean isSelect, String imageUrl,String background, MenuList menuList) {
        this.name = name;
        this.isSelect = isSelect;
        this.imageUrl = imageUrl;
        this.background = background;
        this.menuList = menuList;
    }

    public FunctionItem(String name, int localImgUrl) {
        this.name = name;
        this.localImgUrl = localImgUrl;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public MenuList getMenuList() {
        return menuList;
    }

    public void setMenuList(MenuList menuList) {
        this.menuList = menuList;
    }
}
