/*
 * No-argument callback that JzRecyAdapter gives each nested adapter to learn of a deletion.
 */
package com.zalderix.police.Adapter;

public  interface  OnDeleteItemListener{
    public  void  onDeleteItemListener();
}
