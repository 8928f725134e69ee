/*
 * Shows points-history records in a swipeable list. Each row shows the name, time and an icon
 * loaded from Constant.SIGNHOST plus the record's image path, and the points with a sign and color
 * taken from the modified state. The row's delete button asks for confirmation; deleteItem then
 * posts the record id, encoded by Utils.commitDataEncode, to Constant.deleteRecoder with a stored
 * token on a background OkHttp call. The reply is decrypted, and on success the matching row is
 * removed and the adapter notified on the UI thread; failure paths end in a toast. Click callbacks
 * receive the holder's adapter position at click time.
 */
package com.zalderix.police.Activity.pointsmall;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zalderix.police.R;
import com.zalderix.police.demon.utils.Aes;
import com.zalderix.police.Utils.Rsautils;
import com.zalderix.police.Utils.Utils;
import com.zalderix.police.Utils.Xtoastutils;
import com.zalderix.police.okhttp.Constant;
import com.zalderix.walkietalkie.base.global.MMKVUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import torvonor.iosdialog.widget.AlertDialog;

public class PointsMallhistoryListItmeAdapter extends RecyclerView.Adapter<PointsMallhistoryListItmeAdapter.ViewHolder> {
    /**
     * The same object as the constructor argument until reload replaces it with a copy; deleteItem
     * gets whichever list this field holds when the confirm button is pressed.
     */
    private List<PointsMallhistorybean> oldItmeBeanList;
    private Activity context;
    private OnItemClickListener onItemClickListener = null;

    public PointsMallhistoryListItmeAdapter(Activity context, List<PointsMallhistorybean> oldItmeBeanList) {
        this.context = context;
        this.oldItmeBeanList = oldItmeBeanList;

        // size() is called here, so the list passed in must not be null.
        LogUtils.iTag("adaptersize", oldItmeBeanList.size() + "");
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemLongClickListener onItemLongClickListener = null;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemClickListener {
        void onitemclick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onitemlongclick(View view, int position);
    }

    public void addlist(List<PointsMallhistorybean> list) {

        // Appends to the list the adapter currently holds.
        oldItmeBeanList.addAll(list);
        notifyDataSetChanged();
    }

    public void reload(List<PointsMallhistorybean> list) {
        // A fresh ArrayList is filled, so the caller's original list is not cleared.
        oldItmeBeanList = new ArrayList<>();
        oldItmeBeanList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearlist() {
        //清空list集合数据
        oldItmeBeanList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //从xml加载layout_recycler_task_item布局
        //attachToRoot false Rec会关联它 如果true xml文件中根布局会给它
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recycler_task_item, parent, false);
        //使用这个view创建一个viewholder
        return new ViewHolder(view);
    }

    //绘制子view,给子view对应的控件设置数据/控件状态/点击事件
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //根据position拿到要加载数据
        PointsMallhistorybean pointsbean = oldItmeBeanList.get(position);
        holder.title.setText(pointsbean.getIntegralName());
        holder.score.setText(pointsbean.getIntegral());
        holder.time.setText(pointsbean.getTime());
        // A modified state containing "+" shows "+ " in orange; any other state shows "- " in
        // blue, so the plain text set above is always replaced. getModifiedState must be non-null.
        if (pointsbean.getModifiedState().contains("+")){
            holder.score.setText("+ "+pointsbean.getIntegral());
            holder.score.setTextColor(context.getResources().getColor(R.color.get_code_orange));
        }else {
            holder.score.setText("- "+pointsbean.getIntegral());
            holder.score.setTextColor(context.getResources().getColor(R.color.get_code_blue));

        }
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_image_error)//加载成功之前占位图
                .error(R.mipmap.icon_image_error)//加载错误之后的错误图
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        // The icon URL is Constant.SIGNHOST followed by the record's image path.
        Glide.with(context).load(Constant.SIGNHOST + pointsbean.getIntegralImg()).apply(requestOptions).into(holder.imageView);

        holder.itemView.setOnClickListener(v -> {
            // The position is read when clicked, so rows shifted by earlier removals report their
            // current index; NO_POSITION is skipped.
            int pos = holder.getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onitemclick(v, pos);
            }
        });

        holder.itemView.setOnLongClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (onItemLongClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemLongClickListener.onitemlongclick(v, pos);
            }
            return true;
        });
        // pointsbean is captured at bind time, so the id sent belongs to the record this holder
        // showed when bound.
        holder.delete.setOnClickListener(v -> new AlertDialog(context).builder().setTitle("温馨提示").setMsg("确定要删除该条数据吗")
                .setCancelable(false).setPositiveButton("确定",view -> {
                    deleteItem(pointsbean.getId().toString(),holder,oldItmeBeanList);
                }).setNegativeButton("取消",view -> {
                }).show());

    }
    
    private void deleteItem(String id,PointsMallhistoryListItmeAdapter.ViewHolder holder, List<PointsMallhistorybean> dataList) {
        //使用okhttp请求数据
        OkHttpClient httpClient = new OkHttpClient();
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("id",id);
        // commitDataEncode must return at least two strings; index 1 is sent as field a and index
        // 0 as field b, each with platform line separators stripped.
        List<String> strings = Utils.commitDataEncode(context, jsonobject.toJSONString());
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("a", strings.get(1).replaceAll(System.getProperty("line.separator"), ""));
        builder.add("b", strings.get(0).replaceAll(System.getProperty("line.separator"), ""));
        FormBody build = builder.build();

        // The token comes from MMKV under "singletoken" and defaults to empty.
        Request request = new Request.Builder()
                .addHeader("token", MMKVUtil.get("singletoken",""))
                .url(Constant.deleteRecoder).post(build).build();
        Call call = httpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls onFailure off the UI thread, so the toast is posted through
                // runOnUiThread.
                try {
                    context.runOnUiThread(() -> Xtoastutils.info("操作失败，稍后重试"));
                } catch (Exception re) {
                    re.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                //解码
                try {
                    // The reply's "a" field, RSA-decrypted with the public key, gives the key that
                    // AES-decrypts "b" into a JSON object with code and msg. Any exception here
                    // shows a failure toast.
                    JSONObject data = JSON.parseObject(response.body().string());
                    LogUtils.dTag("基站查询结果", "onResponse: " + data);
                    String wrappedKey = data.getString("a").replaceAll(System.getProperty("line.separator"), "");
                    String aesKey = Rsautils.decryptByPublicKey(wrappedKey);
                    String cipherText = data.getString("b").trim().replaceAll(System.getProperty("line.separator"), "");
                    String plainJson = Aes.desEncrypt(cipherText, aesKey).trim();
                    JSONObject jsonObject = JSON.parseObject(plainJson);
                    // The list change and notifyItemRemoved must run on the UI thread, so all
                    // result handling is posted there.
                    context.runOnUiThread(() -> {
                        if (null != jsonObject) {
                            String jsoncode = jsonObject.getString("code");
                            String jsondata = jsonObject.getString("msg");

                            // On code "200", the row is found by its id at response time, so
                            // earlier removals and recycled holders do not change the target.
                            // The swipe menu is closed afterwards.
                            if ("200".equals(jsoncode)) {
                                // Example: with ids 7, 9 and 12 and id "9", index is 1, so that
                                // entry is removed and notifyItemRemoved(1) updates only that row.
                                // If no id matches, nothing is removed but the success toast still
                                // shows.
                                int index = -1;
                                for (int i = 0; i < dataList.size(); i++) {
                                    if (id.equals(String.valueOf(dataList.get(i).getId()))) {
                                        index = i;
                                        break;
                                    }
                                }
                                if (index >= 0) {
                                    dataList.remove(index);
                                    notifyItemRemoved(index);
                                }
                                Xtoastutils.info("删除成功");
                                // Closes the swipe menu of the holder passed at bind time,
                                // whichever row it shows now.
                                holder.swipeItemLayout.quickClose();
                            } else {
                                // A non-200 reply shows the server's msg text.
                                Xtoastutils.info(jsondata);
                            }
                        } else {
                            Xtoastutils.info("操作失败，稍后重试");
                        }
                    });
                } catch (Exception e) {
                    context.runOnUiThread(() -> Xtoastutils.info("操作失败，稍后重试"));
                }
            }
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
        ImageView imageView;
        TextView title;
        TextView time;
        TextView score;
        SwipeMenuLayout swipeItemLayout;
        TextView delete;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.itemIv);
            title = (TextView) itemView.findViewById(R.id.itemTitle);
            time = (TextView) itemView.findViewById(R.id.itemDate);
            score = (TextView) itemView.findViewById(R.id.itemPrice);
            swipeItemLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swip);
            // This id comes from com.zalderix.safety.R, unlike the other view ids.
            delete = (TextView) itemView.findViewById(com.zalderix.safety.R.id.delete);

        }
    }
}
