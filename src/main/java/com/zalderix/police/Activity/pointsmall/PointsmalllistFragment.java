/*
 * Shows one tab of the points mall as a paged list: the product catalog, or the user's redemption
 * history when the "label" argument equals "兑换记录". onViewCreated picks the mode, builds the
 * adapter, loads page 0 and hooks pull-to-refresh to page 0 and load-more to the stored next page.
 * Each request asks for 15 rows. A page-0 response replaces the adapter contents and sets page to
 * 1; a later one appends and advances page only when rows came back. onResume reloads page 0, and
 * views stay bound only between onCreateView and onDestroyView.
 */
package com.zalderix.police.Activity.pointsmall;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.EmptyRecyclerView;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.police.okhttp.NetWorkUtil;
import com.zalderix.safety.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PointsmalllistFragment extends Fragment {

    /**
     * Kept so a clicked position can be mapped to its product data. It is updated only in catalog
     * mode, the only mode with a click handler.
     */
    private List<Pointsitembean> pointsitembeans;
    private Unbinder unbinder;
    //RecyclerView
    @BindView(com.zalderix.police.R.id.notice_list_recycle)
    EmptyRecyclerView recyclerView;
    //刷新
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    //空布局
    @BindView(R.id.empty)
    FrameLayout emptyLayout;
    //暂时没有一条数据
    @BindView(R.id.noData)
    TextView nodata;
    //无网络图片
    @BindView(com.zalderix.police.R.id.nodatanonetimg)
    ImageView noDatanonetimg;
    private PointsMallListItmeAdapter pointsMallListItmeAdapter;
    /**
     * 是否为兑换记录
     */
    private boolean ishistory = false;
    /**
     * Next page to request on load-more. A page-0 load sets it to 1, and each non-empty later page
     * adds one.
     */
    private int page = 0;

    /**
     * The label stored here picks the list mode in onViewCreated and appears in the resume log.
     */
    public static PointsmalllistFragment newInstance(String params) {
        Bundle args = new Bundle();
        args.putString("label", params);
        PointsmalllistFragment fragment = new PointsmalllistFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.zalderix.police.R.layout.pointsmallfragmentlayout, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The empty layout is registered so it can stand in for the list when there are no rows.
        recyclerView.setEmptyView(emptyLayout);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        // New rows animate in over 300 ms; removed rows animate out over 1000 ms.
        itemAnimator.setAddDuration(300);
        itemAnimator.setRemoveDuration(1000);
        recyclerView.setItemAnimator(itemAnimator);
        pointsitembeans = new ArrayList<>();
        String label = getArguments().getString("label");
        // The mode is chosen by exact label match. History items get no click listener.
        if ("兑换记录".equals(label)) {
            ishistory = true;
            pointsMallListItmeAdapter = new PointsMallListItmeAdapter(getActivity(), pointsitembeans, true);
        } else {
            ishistory = false;
            pointsMallListItmeAdapter = new PointsMallListItmeAdapter(getActivity(), pointsitembeans, false);
            // A click opens the detail page with that item's id, score, URL, type, equip flag and
            // QR code. Repeated fast clicks are ignored through Utils.isFastClick.
            pointsMallListItmeAdapter.setOnItemClickListener((itemView, position, usescore) -> {
                if (Utils.isFastClick()) {
                    return;
                }
                startActivity(new Intent(getActivity(), PointsWebviewpage.class)
                        .putExtra(PointsWebviewpage.USESCORE, usescore)
                        .putExtra(PointsWebviewpage.PRODUCTID, pointsitembeans.get(position).getProductId())
                        .putExtra(PointsWebviewpage.PDURL, pointsitembeans.get(position).getInforUrl())
                        .putExtra(PointsWebviewpage.PRODUCTTYPE, pointsitembeans.get(position).getProductType())
                        .putExtra(PointsWebviewpage.PRODUCTTYPE, pointsitembeans.get(position).getProductType())
                        .putExtra(PointsWebviewpage.EQUIPTYPE, pointsitembeans.get(position).getEquipFlag())
                        .putExtra(PointsWebviewpage.CODEIMAGR, pointsitembeans.get(position).getQRCode())
                );
            });
        }
        getlist(0);
        recyclerView.setAdapter(pointsMallListItmeAdapter);
        // Load-more asks for the stored page. Refresh restarts at 0, and the page-0 branch then
        // resets page to 1.
        refreshLayout.setOnLoadmoreListener(v -> getlist(page));
        refreshLayout.setOnRefreshListener(v -> getlist(0));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.dTag("pointsfragment", getArguments().getString("label") + "刷新接口");
        // onResume also follows onViewCreated on first display, so page 0 is requested twice then.
        getlist(0);
    }

    /**
     * When the network is down, both spinners are stopped, the empty view switches to the
     * no-network image and text, and a toast is shown. requireNonNull throws if the fragment has
     * no Activity.
     */
    public void getlist(int topage) {
        if (NetWorkUtil.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
            if (ishistory) {
                gethistoryMalllist(topage);
            } else {
                getMalllist(topage);
            }
        } else {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
            noDatanonetimg.setImageResource(com.zalderix.police.R.mipmap.nonet);
            nodata.setText("网络已断开，请检查");
            Xtoastutils.toast("网络已断开，请检查！");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the response callbacks test refreshLayout for null to detect
        // this.
        unbinder.unbind();
    }

    //获取商品列表
    private void getMalllist(int topage) {
        LogUtils.dTag("points", "刷新商品" + topage);
        Map<String, String> map = new HashMap<>(16);
        map.put("page", topage + "");
        map.put("pageSize", "15");
        PointsNetworkutil.startpost(getActivity(), PointsNetworkutil.dataencode(getActivity(), map, true), Constant.getmalllist, new BasePointsNetworkinterface() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                super.onSuccess(response);
                // productInfo holds a JSON array that fastjson parses into Pointsitembean rows
                // below.
                String productInfo = response.get("productInfo").toString();
                if (productInfo != null) {
                    try {
                        getActivity().runOnUiThread(() -> {
                            // The view may have been destroyed while the request ran; returning
                            // avoids touching views that unbind has cleared.
                            if (refreshLayout == null) {
                                return;
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                            try {
                                List<Pointsitembean> dateListall = JSONObject.parseArray(productInfo, Pointsitembean.class);
                                // Example: a refresh returning 15 rows sets page to 1, a load-more
                                // with 15 rows makes it 2, and an empty load-more leaves it at 2,
                                // so the next load-more asks for page 2 again.
                                if (topage == 0 && dateListall != null) {
                                    if (dateListall.size() == 0) {
                                        // An empty first page switches the empty view to the
                                        // no-data image and text.
                                        noDatanonetimg.setImageResource(com.zalderix.police.R.mipmap.nodata);
                                        nodata.setText("暂无数据");
                                    }
                                    pointsitembeans = new ArrayList<>();
                                    pointsitembeans.addAll(dateListall);
                                    pointsMallListItmeAdapter.reload(dateListall);
                                    page = 1;
                                } else if (dateListall != null) {
                                    pointsitembeans.addAll(dateListall);
                                    pointsMallListItmeAdapter.addlist(dateListall);
                                    if (dateListall.size() > 0) {
                                        page = page + 1;
                                    }
                                }
                                LogUtils.dTag("成功了这个时候解析getmalllist", response.get("msg").toString() + page);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                LogUtils.dTag("失败了这个时候解析getmalllist", s);
                try {
                    getActivity().runOnUiThread(() -> {
                        // On failure, the list shows the no-data state and both spinners stop.
                        noDatanonetimg.setImageResource(com.zalderix.police.R.mipmap.nodata);
                        nodata.setText("暂无数据");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取兑换历史
    private void gethistoryMalllist(int topage) {
        LogUtils.dTag("points", "刷新兑换历史" + topage);
        Map<String, String> map = new HashMap<>(16);
        map.put("page", topage + "");
        map.put("pageSize", "15");
        PointsNetworkutil.startpost(getActivity(), PointsNetworkutil.dataencode(getActivity(), map, true), Constant.getmallhistorylist, new BasePointsNetworkinterface() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                super.onSuccess(response);
                String orderInfo = response.get("orderInfo").toString();
                // The Activity is checked first because the fragment may be detached when the
                // response arrives.
                if (orderInfo != null && getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (refreshLayout == null) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                        try {
                            List<Pointsitembean> dateListall = JSONObject.parseArray(orderInfo, Pointsitembean.class);
                            if (topage == 0 && dateListall != null) {
                                if (dateListall.size() == 0) {
                                    noDatanonetimg.setImageResource(com.zalderix.police.R.mipmap.nodata);
                                    nodata.setText("暂无数据");
                                }
                                // History rows go only to the adapter; pointsitembeans is left
                                // unchanged in this mode.
                                pointsMallListItmeAdapter.reload(dateListall);
                                page = 1;
                            } else {
                                pointsMallListItmeAdapter.addlist(dateListall);
                                if (dateListall.size() > 0) {
                                    page = page + 1;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
                LogUtils.dTag("成功这个时候解析mallhistorylist", response.get("msg").toString() + page);
            }

            @Override
            public void onFailure(String s) {
                super.onFailure(s);
                LogUtils.dTag("失败这个时候解析mallhistorylist", s);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        noDatanonetimg.setImageResource(com.zalderix.police.R.mipmap.nodata);
                        nodata.setText("暂无数据");
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadmore();
                    });
                }
            }
        });
    }
}
