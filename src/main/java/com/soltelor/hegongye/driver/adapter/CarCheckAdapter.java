/*
 * Renders a vehicle checklist in which each row shows a check item, a yes/no choice and a remark
 * field, and writes the user's input straight back into the CarCheckBean objects of the shared
 * list. The caller therefore reads the results from mList after editing. onBindViewHolder wires
 * each recycled row to its current bean and swaps the remark TextWatcher so edits land on the
 * right bean. setTitle adds a group heading wherever the item type changes, and in preview mode
 * the rows only display the stored answers.
 */
package com.soltelor.hegongye.driver.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.CarCheckBean;

import java.util.List;

public class CarCheckAdapter extends RecyclerView.Adapter<CarCheckAdapter.HOLDER> {

    private Activity mContext;
    /**
     * Public and shared with the caller; the click handlers and the remark watcher change the item
     * beans in place.
     */
    public List<CarCheckBean> mList;
    /**
     * When true, the remark field is disabled, no yes/no click handlers are attached and remarks
     * use the blue preview color.
     */
    private final boolean mIsPreview;

    public CarCheckAdapter(Activity context, List<CarCheckBean> list) {
        mContext = context;
        mList = list;
        mIsPreview = false;
    }

    public CarCheckAdapter(Activity context, List<CarCheckBean> list, boolean isPreview) {
        mContext = context;
        mList = list;
        mIsPreview = isPreview;
    }

    @NonNull
    @Override
    public HOLDER onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_car_check, parent, false);
        return new HOLDER(root);
    }

    @Override
    public void onBindViewHolder(@NonNull HOLDER holder, int position) {
        // The watcher from this holder's previous binding is kept in the view tag; removing it
        // before setText below stops that text change from being written into the previously bound
        // bean.
        if (holder.etRemark.getTag() != null && holder.etRemark.getTag() instanceof TextWatcher) {
            holder.etRemark.removeTextChangedListener((TextWatcher) holder.etRemark.getTag());
        }

        CarCheckBean bean = mList.get(position);

        // A heading shows only on the first row of a run of equal type values, e.g. types 1,1,2
        // give headings on rows 0 and 2, so the list must be grouped by type for each heading to
        // appear once.
        if (position == 0 || !TextUtils.equals(mList.get(position - 1).type, mList.get(position).type)) {
            setTitle(holder, bean);
        } else {
            holder.tvTitle.setVisibility(View.GONE);
            holder.viewPoint.setVisibility(View.GONE);
        }

        holder.tvContent.setText(bean.standardName);
        holder.etRemark.setText(bean.checkContent);
        // Only checkResult "0" counts as a "no" answer and reveals the remark field; any other
        // value, including null, selects the yes icon.
        boolean checkedNo = TextUtils.equals(bean.checkResult, "0");
        holder.etRemark.setVisibility(checkedNo ? View.VISIBLE : View.GONE);
        holder.ivNo.setSelected(checkedNo);
        holder.ivYes.setSelected(!checkedNo);

        holder.etRemark.setEnabled(!mIsPreview);
        if (mIsPreview) {
            holder.etRemark.setTextColor(Color.parseColor("#0090FF"));
        } else {
            // The handlers update the bean and the views directly instead of notifying the
            // adapter, so row state and bean stay in step without a rebind.
            holder.ivNo.setOnClickListener(v -> {
                holder.etRemark.setVisibility(View.VISIBLE);
                bean.checkResult = "0";
                holder.ivNo.setSelected(true);
                holder.ivYes.setSelected(false);
            });

            holder.ivYes.setOnClickListener(v -> {
                holder.etRemark.setVisibility(View.GONE);
                holder.ivNo.setSelected(false);
                holder.ivYes.setSelected(true);
                bean.checkResult = "1";
            });

            holder.etRemark.setTextColor(Color.parseColor("#000000"));
        }

        // Added after setText so the initial fill does not trigger it; it stores trimmed text, so
        // "  abc " is saved as "abc".
        TextWatcher watcher =  new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.checkContent = s.toString().trim();
            }
        };

        holder.etRemark.addTextChangedListener(watcher);
        // Stored in the tag so the next bind of this holder can remove it before refilling the
        // field.
        holder.etRemark.setTag(watcher);
    }

    private void setTitle(@NonNull HOLDER holder, CarCheckBean bean) {
        holder.tvTitle.setVisibility(View.VISIBLE);
        holder.viewPoint.setVisibility(View.VISIBLE);

        // Maps type codes "1" to "5" to fixed headings, and any other code gets the same heading
        // as "2"; bean.type must be non-null here because switching on a null String throws
        // NullPointerException.
        switch (bean.type) {
            case "1": {
                holder.tvTitle.setText("设备主体");
                break;
            }
            case "2": {
                holder.tvTitle.setText("延伸部件");
                break;
            }
            case "3": {
                holder.tvTitle.setText("周边防护");
                break;
            }
            case "4": {
                holder.tvTitle.setText("个体防护");
                break;
            }
            case "5": {
                holder.tvTitle.setText("安全教育");
                break;
            }
            default: {
                holder.tvTitle.setText("延伸部件");
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class HOLDER extends RecyclerView.ViewHolder{
        TextView tvTitle;
        TextView tvContent;
        TextView etRemark;
        ImageView ivYes;
        ImageView ivNo;
        View viewPoint;

        public HOLDER(@NonNull View itemView) {
            super(itemView);

            viewPoint = itemView.findViewById(R.id.view_point);
            ivYes = itemView.findViewById(R.id.iv_yes);
            ivNo = itemView.findViewById(R.id.iv_no);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            etRemark = itemView.findViewById(R.id.et_remark);
        }
    }
}
