/*
 * Shows the user's points history as a paged list with pull-to-refresh and load-more. onCreate
 * wires the views, the adapter and the two refresh listeners, then asks for page 0. gethistorylist
 * sends an encoded page request through PointsNetworkutil. Its callbacks stop the refresh
 * animations, parse the integralInfo JSON array into beans, and either replace the list (page 0)
 * or append to it, all on the UI thread. The page field carries the next page number between
 * load-more calls. onResume repeats a login check each time the screen is shown.
 */
package com.zalderix.police.Activity.pointsmall;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.NetWorkUtil;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointsMallHistorypage extends AppCompatActivity {
    private EmptyRecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private PointsMallhistoryListItmeAdapter pointsMallhistoryListItmeAdapter;
    private List<PointsMallhistorybean> pointsMallhistorybeanList;
    private FrameLayout emptyLayout;
    private TextView nodata;
    private ImageView   noDatanonetimg;
    /**
     * Next page for load-more. It is set to 1 after page 0 loads and grows by one for each
     * non-empty appended page. For example, a refresh sets it to 1, and a load-more that returns
     * 15 items makes it 2.
     */
    private  int page=0;
    private TitleBar titleBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pointsmallhistorylayout);
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏
                .statusBarDarkFont(true)   //状态栏深色字体
                .init();


        recyclerView=findViewById(R.id.notice_list_recycle);
        // These ids come from com.zalderix.safety.R, while the rest use this module's R.
        refreshLayout=findViewById(com.zalderix.safety.R.id.refreshLayout);
        emptyLayout=findViewById(com.zalderix.safety.R.id.empty);
        nodata=findViewById(com.zalderix.safety.R.id.noData);
        noDatanonetimg=findViewById(R.id.nodatanonetimg);
        titleBar=findViewById(R.id.pointstitlebar);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView.setEmptyView(emptyLayout);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        defaultItemAnimator.setAddDuration(300);
        defaultItemAnimator.setRemoveDuration(300);
        recyclerView.setItemAnimator(defaultItemAnimator);


        pointsMallhistorybeanList=new ArrayList<>();
        // The adapter wraps the same list instance that reload and addlist later change.
        pointsMallhistoryListItmeAdapter=new PointsMallhistoryListItmeAdapter(this,pointsMallhistorybeanList);


        pointsMallhistoryListItmeAdapter.setOnItemClickListener(new PointsMallhistoryListItmeAdapter.OnItemClickListener() {
            @Override
            public void onitemclick(View view, int position) {

            }
        });


        gethistorylist(0);

        recyclerView.setAdapter(pointsMallhistoryListItmeAdapter);


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A refresh always restarts at page 0, which replaces the whole list and resets
                // page.
                gethistorylist(0);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {//加载更多
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Load-more asks for the stored page, not a fresh count of the list.
                gethistorylist(page);

            }
        });



    }

    private  void gethistorylist(  int topage){

        // When offline, no request is sent. Only the empty-state image and text change and both
        // animations stop, so the list and page stay as they were.
        if (!NetWorkUtil.isNetworkAvailable(this)){
            noDatanonetimg.setImageResource(R.mipmap.nonet);
            nodata.setText("网络已断开，请检查");
            refreshLayout.finishRefresh();//加载数据完毕，更新完毕
            refreshLayout.finishLoadmore();//加载数据完毕，更新完毕
            return;
        }

        Map<String,String> data=new HashMap<>(16);
        data.put("page", "" + topage);
        // Pages hold a fixed 15 items.
        data.put("pageSize", "15");

        // The map is turned by dataencode into the value list that startpost sends to the
        // getpointhistory endpoint.
        List<String> values= PointsNetworkutil.dataencode(this,data,true);
        PointsNetworkutil.startpost(this, values, Constant.getpointhistory, new BasePointsNetworkinterface() {
            @Override
            public void onSuccess(Map<String, Object> map) {
                super.onSuccess(map);

                Object integralInfo=map.get("integralInfo");
                String arrayStr=integralInfo==null?null:integralInfo.toString();

                // A missing or null integralInfo only stops the animations and leaves the list and
                // page unchanged.
                if(  arrayStr==null){
                    PointsMallHistorypage.this.runOnUiThread(()->{
                        refreshLayout.finishRefresh();//加载数据完毕，更新完毕
                        refreshLayout.finishLoadmore();//加载数据完毕，更新完毕
                    });




                }else{
                    try {
                        // All view and adapter work is posted with runOnUiThread, so it runs on
                        // the UI thread whichever thread delivers the callback.
                        PointsMallHistorypage.this.runOnUiThread(()->{

                        refreshLayout.finishRefresh();//加载数据完毕，更新完毕
                        refreshLayout.finishLoadmore();//加载数据完毕，更新完毕


                        try {
                            // A parse failure is caught below and logged. The animations have
                            // already stopped, so the list simply stays as it was.
                            List<PointsMallhistorybean> historylist=JSONObject.parseArray(arrayStr,PointsMallhistorybean.class);
                            // A first-page result replaces the content. An empty result also
                            // switches the empty view to the no-data image and text.
                            if (topage==0&&historylist!=null){

                                if (historylist.size()==0){
                                    noDatanonetimg.setImageResource(R.mipmap.nodata);
                                    nodata.setText("暂无数据");
                                }

                                pointsMallhistoryListItmeAdapter.reload(historylist);
                                page=1;
                            }else{
                                pointsMallhistoryListItmeAdapter.addlist(historylist);
                                // Only a non-empty page advances page, so after an empty page the
                                // next load-more asks for the same page again.
                                if (historylist.size()>0){
                                    page=page+1;
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // This runs on the callback's thread, so when the UI update is posted it may log
                // the old page value.
                Log.d("成功这个时候解析pointhistory",""+ map.get("msg").toString()+page);


            }

            @Override
            public void onFailure(String errorcontec) {
                super.onFailure(errorcontec);

                Log.d("失败这个时候解析pointhistory",errorcontec);

                try {
                    // On failure, the no-data state is shown and the error text appears as a
                    // toast. The list and page are left unchanged.
                    PointsMallHistorypage.this.runOnUiThread(()->{

                        noDatanonetimg.setImageResource(R.mipmap.nodata);

                        nodata.setText("暂无数据");
                        Xtoastutils.info(errorcontec);
                        refreshLayout.finishRefresh();//加载数据完毕，更新完毕
                        refreshLayout.finishLoadmore();//加载数据完毕，更新完毕

                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    };

    @Override
    protected void onResume() {
        super.onResume();
        Utils.checkIsloginUser(this,false);
    }



}
