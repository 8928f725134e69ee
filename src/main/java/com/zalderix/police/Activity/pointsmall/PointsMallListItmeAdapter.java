/*
 * Binds Pointsitembean rows into a points-mall list with two modes, which the history constructor
 * flag picks once. Browse mode shows price, stock and an editable exchange count. History mode
 * shows order number, state and time, and its button opens PointsWebviewpage. In browse mode, the
 * count watcher, the IME Go action and a keyboard-closed listener keep the usecode view equal to
 * count times the unit price; the unit price is the activity price when an activity name and a
 * non-zero activity price exist. The exchange button checks that total against the "integral"
 * value stored through Sputils and then opens Pointsmallapplypage for product type "1", or shows a
 * confirm dialog that submits through Pointsmallapplypage.applylist. addlist and clearlist change
 * the current list in place, reload swaps in a copy, and all three refresh the whole list.
 */
package com.zalderix.police.Activity.pointsmall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalderix.police.R;
import com.zalderix.police.Utils.Sputils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.View.AlertDialogs;
import com.zalderix.police.okhttp.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import torvonor.iosdialog.widget.AlertDialog;

public class PointsMallListItmeAdapter extends RecyclerView.Adapter<PointsMallListItmeAdapter.ViewHolder> {
    private List<Pointsitembean> oldItmeBeanList;
    private Activity context;
    private OnItemClickListener onItemClickListener = null;
    private OnItemPositionScroll onItemPositionScroll;
    /**
     * Fixed at construction; when true, every row uses the history layout and row clicks no longer
     * reach onItemClickListener.
     */
    private boolean history = false;
    public void setOnItemPositionScroll(OnItemPositionScroll onItemPositionScroll) {
        this.onItemPositionScroll = onItemPositionScroll;
    }
    interface OnItemPositionScroll{
        void onItemPositionScroll(int position);
    }
    private OnItemLongClickListener onItemLongClickListener = null;

    public PointsMallListItmeAdapter(Activity context, List<Pointsitembean> oldItmeBeanList) {
        this.context = context;
        this.oldItmeBeanList = oldItmeBeanList;
        // size() is called here, so the list passed in must not be null.
        LogUtils.iTag("adaptersize", oldItmeBeanList.size() + "");
    }
    public PointsMallListItmeAdapter(Activity context, List<Pointsitembean> oldItmeBeanList, boolean history) {
        this.context = context;
        this.oldItmeBeanList = oldItmeBeanList;
        this.history = history;
        LogUtils.iTag("adaptersize", oldItmeBeanList.size() + "");
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        /**
         * code receives the text currently shown in the row's usecode view, which holds the unit
         * price or the computed total.
         */
        void onitemclick(View view, int position, String code);
    }

    public interface OnItemLongClickListener {
        void onitemlongclick(View view, int position);
    }

    public void addlist(List<Pointsitembean> list) {
        // Appends to the list object the adapter currently holds, which is the caller's
        // constructor argument until reload replaces it.
        oldItmeBeanList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearlist() {
        //清空list集合数据
        oldItmeBeanList.clear();
        notifyDataSetChanged();
    }

    public void reload(List<Pointsitembean> list) {
        //替换list集合数据
        oldItmeBeanList = new ArrayList<>();
        oldItmeBeanList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public PointsMallListItmeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //从xml加载pointsmallfragmentitem布局
        //attachToRoot false Rec会关联它 如果true xml文件中根布局会给它
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pointsmallfragmentitem, parent, false);
        //使用这个view创建一个viewholder
        return new PointsMallListItmeAdapter.ViewHolder(view);
    }

    //绘制子view,给子view对应的控件设置数据/控件状态/点击事件
    @Override
    public void onBindViewHolder(PointsMallListItmeAdapter.ViewHolder holder, int position) {
        Pointsitembean bean = oldItmeBeanList.get(position);

        String productType = bean.getProductType();
        // Holders are recycled, so usecode is blanked first and every mode-dependent view is set
        // explicitly below; otherwise a previous row's total or visibility would carry over.
        holder.usecode.setText("");
        String activityName = bean.getActivityName();
        Integer activityIntegral = bean.getActivityIntegral();
        if (history) {
            holder.titlelayout.setVisibility(View.VISIBLE);
            holder.saleTips.setVisibility(View.GONE);
            // Product type "1" uses the normal layout; other types show the change-times layout
            // with the amount as a count and hide the count field. getProductType must be non-null
            // because equals is called on it.
            holder.normalLayout.setVisibility(productType.equals("1")?View.VISIBLE:View.GONE);
            holder.changeLayout.setVisibility(productType.equals("1")?View.GONE:View.VISIBLE);
            if (!productType.equals("1")){
                holder.times.setVisibility(View.GONE);

            }
            holder.historyCodenumber.setText("订单号:  "+bean.getOrderId());
            holder.changeTimes.setText(bean.getAmount()+"次");

            holder.historyStatus.setText(bean.getOrderState());
            holder.usecode.setVisibility(View.GONE);
            holder.integral.setVisibility(View.GONE);
            holder.surplussnumbertitle.setVisibility(View.GONE);
            holder.surplussnumber.setVisibility(View.GONE);
            holder.ordertime.setVisibility(View.VISIBLE);
            holder.ordertime.setText(bean.getTime());
            holder.exchange.setText("查看");
            // The view button ignores the count field and hands the stored price, product id,
            // order id, info URL and type to PointsWebviewpage.
            holder.exchange.setOnClickListener(v -> {
                context.startActivity(new Intent(context, PointsWebviewpage.class)
                        .putExtra(PointsWebviewpage.USESCORE, bean.getIntegral())
                        .putExtra(PointsWebviewpage.PRODUCTID, bean.getProductId())
                        .putExtra(PointsWebviewpage.ORDERID, bean.getOrderId())
                        .putExtra(PointsWebviewpage.PDURL, bean.getInforUrl())
                        .putExtra(PointsWebviewpage.PRODUCTTYPE, bean.getProductType()));
            });

        }else {
            // In browse mode, type "1" hides the count field and keeps changeLayout's space with
            // INVISIBLE, while history mode uses GONE for it.
            holder.normalLayout.setVisibility(productType.equals("1")?View.VISIBLE:View.GONE);
            holder.times.setVisibility(productType.equals("1")?View.GONE:View.VISIBLE);
            holder.changeLayout.setVisibility(productType.equals("1")?View.INVISIBLE:View.VISIBLE);
            holder.titlelayout.setVisibility(View.GONE);
            Integer equipFlag = bean.getEquipFlag();
            // equipFlag 1 hides the price views and turns the button into a QR-code dialog; the
            // flag is unboxed here, so it must be non-null.
            holder.usecode.setVisibility(equipFlag==1?View.GONE:View.VISIBLE);
            holder.integral.setVisibility(equipFlag==1?View.GONE:View.VISIBLE);
            // A non-empty activity name shows the sale tag, red when the name is longer than three
            // characters and orange otherwise. For example, a four-character name gets the red
            // shape. The shown price is the activity price if it is non-null and non-zero, else
            // the regular price with spaces removed.
            if (activityName!=null && !TextUtils.isEmpty(activityName) && !activityName.equals("")) {
                holder.saleTips.setVisibility(View.VISIBLE);
                if (activityName.length()>3) {

                    holder.saleTips.setBackgroundDrawable(context.getDrawable(R.drawable.shape_red_cer_jf));
                }else {
                    holder.saleTips.setBackgroundDrawable(context.getDrawable(R.drawable.shape_orange_cer_jf));
                }
                holder.saleTips.setText(activityName);
                if (activityIntegral!= null && activityIntegral !=0){
                    holder.usecode.setText(bean.getActivityIntegral()+"");
                }else {
                    holder.usecode.setText(bean.getIntegral().replaceAll(" ", ""));
                }
            } else {
                holder.saleTips.setVisibility(View.GONE);
                holder.usecode.setText(bean.getIntegral().replaceAll(" ", ""));
            }
            holder.exchange.setText(equipFlag ==1?"获取优惠价":"兑换");
            holder.surplussnumbertitle.setVisibility(View.VISIBLE);
            holder.surplussnumber.setText(bean.getInventory());
            holder.ordertime.setVisibility(View.GONE);
            // The previous watcher is removed because the EditText is reused; without this, each
            // rebind would stack another watcher and repeat the toasts.
            if (holder.timesWatcher != null) {
                holder.times.removeTextChangedListener(holder.timesWatcher);
            }
            holder.timesWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Only a single "0" is rejected, by clearing it; any entry of six or more
                    // characters is wiped, so 12345 stays and 123456 is cleared. Clearing
                    // re-enters this method with empty text, which matches neither branch.
                    String text = editable.toString();
                    int length = editable.toString().length();
                    if (length == 1 && text.equals("0")) {
                        editable.clear();
                        Xtoastutils.info("最小兑换次数为1");
                    } else if (length >= 6) {
                        Xtoastutils.info("超过最大兑换次数，请重新输入");
                        holder.times.setText("");
                    }
                }
            };
            holder.times.addTextChangedListener(holder.timesWatcher);
            holder.exchange.setOnClickListener(v -> {
                // equipFlag 1 skips the points check and gives the dialog Constant.TESTHOST joined
                // with the item's QR code.
                if (equipFlag==1){
                    String qrCode = bean.getQRCode();
                    String url = Constant.TESTHOST + qrCode;
                    new AlertDialogs(context).showIntegralDialog(context, url);
                }else{
                    // useCode stays 0 when the count or price is empty, and then the balance check
                    // below passes for any non-negative balance.
                    long useCode = 0;
                    LogUtils.iTag("adaptersize111", bean.getIntegral());
                    LogUtils.iTag("adaptersize222", Sputils.get("integral", "0"));
                    String transactionQuantity = holder.times.getText().toString();
                    String useIntegralUt = "";
                    // Uses the same price choice as the display: the activity price when a name
                    // and a non-zero activity price exist, else the regular price.
                    if (activityName!=null && !TextUtils.isEmpty(activityName) && activityIntegral!= null && activityIntegral !=0){
                        useIntegralUt = bean.getActivityIntegral()+"";
                    }else {
                        useIntegralUt = bean.getIntegral().replaceAll(" ", "");
                    }
                    if (!TextUtils.isEmpty(transactionQuantity) && !transactionQuantity.equals("") && !useIntegralUt.equals("") && !TextUtils.isEmpty(useIntegralUt)) {
                        // Example: count 3 at unit price 50 gives 150, which is written into
                        // usecode and becomes the value passed on. parseLong throws on non-numeric
                        // text.
                        useCode = Long.parseLong(transactionQuantity) * Long.parseLong(useIntegralUt);
                        holder.usecode.setText(useCode + "");
                    }
                    // The balance saved under "integral" (default "0") is parsed as an Integer; a
                    // balance below the total opens the change dialog instead of proceeding.
                    if (Integer.valueOf(Sputils.get("integral", "0")) >= useCode) {

                        // Type "1" goes straight to Pointsmallapplypage with the usecode text as
                        // the score; other types need a non-empty count and go through the confirm
                        // dialog.
                        if (productType.equals("1")) {
                            context.startActivity(new Intent(context, Pointsmallapplypage.class)
                                    .putExtra(Pointsmallapplypage.USESCORE, holder.usecode.getText().toString())
                                    .putExtra(Pointsmallapplypage.PRODUCTID,bean.getProductId()));
                        } else {
                            String times = holder.times.getText().toString();
                            if (TextUtils.isEmpty(times) || times.equals("")) {
                                Xtoastutils.info("请输入兑换次数");
                                return;
                            }
                            showapplyDialog(context, holder.usecode.getText().toString(), bean.getProductId(), times);
                        }
                    } else {
                        new AlertDialogs(context).showChangeDialog(context);
                    }
                }

            });
        }




        // The title is set in both modes.
        holder.title.setText(bean.getProductName());

        // Go on the soft keyboard hides it and recomputes usecode with int arithmetic, using the
        // same price choice. Returning true consumes Go; other actions fall through to default
        // handling.
        holder.times.setOnEditorActionListener((v, actionId, event) -> {
            int usecode;
            // 虚拟键盘
            if (actionId == EditorInfo.IME_ACTION_GO) {
                InputMethodManager inputManager = (InputMethodManager) v.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager.isActive()) {
                    inputManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                }
                if (!TextUtils.isEmpty(holder.times.getText().toString())) {
                    if (!TextUtils.isEmpty(activityName) && activityIntegral!= null && activityIntegral !=0){
                        //活动积分兑换比例

                        usecode = (Integer.parseInt(holder.times.getText().toString()))*((bean.getActivityIntegral()));
                    }else {
                        //兑换比例
                        usecode = (Integer.parseInt(holder.times.getText().toString()))*((Integer.parseInt(bean.getIntegral().replaceAll(" ", ""))));
                    }
                    holder.usecode.setText(usecode + "");
                }

                return true;
            }
            return false;
        });

        // The holder keeps its current bean so the keyboard listener, registered once per holder,
        // reads the row now shown rather than the first one bound.
        holder.bean = bean;
        if (!holder.softInputRegistered) {
        holder.softInputRegistered = true;
        // The listener is attached to the activity, and height 0 means the keyboard closed;
        // usecode is then recomputed from the count field as in the Go action. Each holder adds
        // its own listener, so every bound holder reacts.
        KeyboardUtils.registerSoftInputChangedListener(context, height -> {
            // 监听键盘高度改变执行刷新等 APP 业务逻辑
            if (height == 0) {//表示关闭
                int useCode = 0;//使用积分
                Pointsitembean current = holder.bean;
                String transactionQuantity = holder.times.getText().toString();//兑换数量
                String useIntegralUt = "";
                if (!TextUtils.isEmpty(current.getActivityName()) && current.getActivityIntegral()!= null && current.getActivityIntegral() !=0){
                    //活动积分兑换比例
                    useIntegralUt = current.getActivityIntegral().toString();
                }else {
                    //兑换比例
                    useIntegralUt = current.getIntegral().replaceAll(" ", "");
                }
                if (!TextUtils.isEmpty(transactionQuantity) && !transactionQuantity.equals("") && !useIntegralUt.equals("") && !TextUtils.isEmpty(useIntegralUt)) {
                    useCode = Integer.parseInt(transactionQuantity) * Integer.parseInt(useIntegralUt);
                    holder.usecode.setText(useCode + "");
                }

            }
        });
        }

        // The same icon serves as placeholder and error image; DiskCacheStrategy.DATA caches the
        // fetched source data rather than the decoded result.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_image_error)//加载成功之前占位图
                .error(R.mipmap.icon_image_error)//加载错误之后的错误图
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(bean.getProductImg()).apply(requestOptions).into(holder.image);
        // The listener receives the position captured at bind time and the current usecode text;
        // in history mode the click is dropped.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                if (!history){
                    String usecode = holder.usecode.getText().toString();
                    onItemClickListener.onitemclick(v, position,usecode);
                }
            }
        });

        // Returns true even with no listener set, so the long press is always consumed.
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onitemlongclick(v, position);
            }
            return true;
        });

    }
    //返回集合长度
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return oldItmeBeanList == null ? 0 : oldItmeBeanList.size();
    }

    //为子view定义 对应的 布局控件 省得每次 findviewbyid
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView changeTimes;
        TextView historyCodenumber;
        TextView historyStatus;
        ImageView image;
        TextView surplussnumber;
        TextView ordertime;
        TextView surplussnumbertitle;
        TextView usecode;
        TextView integral;
        TextView exchange;
        EditText times;
        TextView saleTips;
        LinearLayout titlelayout;
        LinearLayout normalLayout;
        LinearLayout changeLayout;
        /**
         * timesWatcher is kept so the next bind can remove it, and softInputRegistered stops a
         * second keyboard listener when the holder is rebound.
         */
        TextWatcher timesWatcher;
        Pointsitembean bean;
        boolean softInputRegistered;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            changeTimes = (TextView) itemView.findViewById(R.id.changeTimes);
            historyCodenumber = (TextView) itemView.findViewById(R.id.history_codenumber);
            historyStatus = (TextView) itemView.findViewById(R.id.history_status);
            image = (ImageView) itemView.findViewById(R.id.image);
            surplussnumber = (TextView) itemView.findViewById(R.id.surplussnumber);
            ordertime = (TextView) itemView.findViewById(R.id.ordertime);
            surplussnumbertitle = (TextView) itemView.findViewById(R.id.surplussnumbertitle);
            usecode = (TextView) itemView.findViewById(R.id.usecode);
            integral = (TextView) itemView.findViewById(R.id.integral);
            exchange = (TextView) itemView.findViewById(R.id.exchange);
            times = (EditText) itemView.findViewById(R.id.setTimes);
            saleTips = (TextView) itemView.findViewById(R.id.saleTips);
            titlelayout = (LinearLayout) itemView.findViewById(R.id.item_title);
            normalLayout = (LinearLayout) itemView.findViewById(R.id.normalLayout);
            changeLayout = (LinearLayout) itemView.findViewById(R.id.changeTimesLayout);
        }
    }

    /**
     * 确认兑换弹窗，确定后提交兑换
     * @param value  使用数量
     * @param productCode  商品编码
     * @param count //兑换数量
     */
    public static void showapplyDialog(Activity context, String value, String productCode, String count) {

        // value only fills the dialog message and is not sent; cancelling does nothing.
        new AlertDialog(context).builder()
                .setCancelable(false).setTitle("确认兑换").setapplyMsg(value)
                .setPositiveButton("确定", view -> {
                    // Address fields go out empty; only the stored phone, the product id and the
                    // count carry data, and applylist receives false as its third argument.
                    Map<String, String> params = new HashMap<>(16);

                    params.put("name", "");
                    params.put("telephone", Sputils.get("phone",""));
                    params.put("province", "");
                    params.put("city", "");
                    params.put("county", "");
                    params.put("address", "");
                    params.put("productId", productCode);
                    params.put("count", count);
                    Pointsmallapplypage.applylist(context, params,false);
                })
                .setNegativeButton("取消", view -> {
                })
                .show();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they shift whenever rows are inserted or removed.
        return position;
    }

}
