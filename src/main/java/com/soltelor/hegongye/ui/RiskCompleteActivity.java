/*
 * Shows one completed hazard record as read-only text and two horizontal image strips. onCreate
 * reads the record id from the intent, and initView builds the two adapters over the lists
 * mInspectImgPaths and mRectifyImgPaths. loadData then fetches the record by id, and setData fills
 * every text view and appends image paths to those lists before notifying the adapters. If the id
 * is missing or the request fails, the activity shows a message and finishes.
 */
package com.soltelor.hegongye.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.BaseDataBean;
import com.soltelor.hegongye.bean.RiskBean;
import com.soltelor.hegongye.dialog.SelectCheckTypeDialog;
import com.soltelor.hegongye.net.NetWork;
import com.soltelor.hegongye.net.callback.BaseCallback;
import com.soltelor.hegongye.utils.DisplayUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RiskCompleteActivity extends BaseActivity {

  /**
   * Inspection image paths read by mInspectAdapter. setData appends to this list without clearing
   * it first.
   */
  private List<String> mInspectImgPaths = new ArrayList<>();
  /**
   * Rectification image paths read by mRectifyAdapter, filled from the record's picUrl field.
   */
  private List<String> mRectifyImgPaths = new ArrayList<>();

  @BindView(R.id.rv_images)
  RecyclerView rvInspectImages;
  @BindView(R.id.et_name)
  TextView etName;
  @BindView(R.id.et_type)
  TextView etType;
  @BindView(R.id.et_desc)
  TextView etDesc;
  @BindView(R.id.et_location)
  TextView etLocation;
  @BindView(R.id.et_part)
  TextView etPart;
  @BindView(R.id.et_request)
  TextView etRequest;
  @BindView(R.id.et_financial_penalty)
  TextView etFinancialPenalty;
  @BindView(R.id.et_people)
  TextView etPeople;
  @BindView(R.id.et_inspect_time)
  TextView etInspectTime;
  @BindView(R.id.et_start_people)
  TextView etStartPeople;
  @BindView(R.id.et_start_time)
  TextView etStartTime;
  @BindView(R.id.et_rectify_desc)
  TextView etRectifyDesc;
  @BindView(R.id.et_rectify_finish_time)
  TextView etRectifyFinishTime;
  @BindView(R.id.rv_rectify_images)
  RecyclerView rvRectifyImages;
  @BindView(R.id.et_record_people)
  TextView etRecordPeople;
  @BindView(R.id.et_record_time)
  TextView etRecordTime;
  @BindView(R.id.et_confirm_desc)
  TextView etConfirmDesc;
  @BindView(R.id.et_confirm_people)
  TextView etConfirmPeople;
  @BindView(R.id.et_confirm_time)
  TextView etConfirmTime;


  /**
   * Both adapters are created in initView and must exist before setData calls notifyDataSetChanged
   * on them.
   */
  private RecyclerView.Adapter<RectifyHolder> mInspectAdapter;
  private RecyclerView.Adapter<RectifyHolder> mRectifyAdapter;

  /**
   * Record key taken from the intent extra and sent as the "id" request parameter.
   */
  private String mId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The content view is set before super.onCreate, so anything the base class does with the view
    // hierarchy in onCreate sees this layout.
    setContentView(R.layout.activity_risk_complete);
    super.onCreate(savedInstanceState);
    mId = getIntent().getStringExtra("intent_key_risk_id");
    // A null or empty extra ends the activity here; the return stops any request from being sent
    // without an id.
    if (TextUtils.isEmpty(mId)) {
      toast("主键 id = null");
      finish();
      return;
    }
    // initView must run before loadData, because the response path in setData uses the adapters
    // built there.
    initView();
    loadData();
  }

  private void initView() {
    // A horizontal, non-reversed layout makes the images run left to right in path order.
    rvInspectImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    mInspectAdapter = new RecyclerView.Adapter<RectifyHolder>() {
      @NonNull
      @Override
      public RectifyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(RiskCompleteActivity.this).inflate(R.layout.item_image, parent, false);
        return new RectifyHolder(itemView);
      }

      @Override
      public void onBindViewHolder(@NonNull RectifyHolder holder, int position) {
        // The delete icon in the shared item layout is hidden because this screen only displays
        // images.
        holder.delete.setVisibility(View.GONE);
        // The requested size of 70 by 80 dp is converted to pixels, so Glide loads each image at
        // thumbnail size.
        Glide.with(RiskCompleteActivity.this).load(mInspectImgPaths.get(position)).override(DisplayUtil.dip2px(70), DisplayUtil.dip2px(80)).into(holder.imageView);
      }

      @Override
      public int getItemCount() {
        // The count follows the list, so the strip stays empty until setData adds paths and
        // notifies.
        return mInspectImgPaths.size();
      }
    };
    rvInspectImages.setAdapter(mInspectAdapter);

    rvRectifyImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
    mRectifyAdapter = new RecyclerView.Adapter<RectifyHolder>() {
      @NonNull
      @Override
      public RectifyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(RiskCompleteActivity.this).inflate(R.layout.item_image, parent, false);
        return new RectifyHolder(itemView);
      }

      @Override
      public void onBindViewHolder(@NonNull RectifyHolder holder, int position) {
        holder.delete.setVisibility(View.GONE);
        Glide.with(RiskCompleteActivity.this).load(mRectifyImgPaths.get(position)).override(DisplayUtil.dip2px(70), DisplayUtil.dip2px(80)).into(holder.imageView);
      }

      @Override
      public int getItemCount() {
        return mRectifyImgPaths.size();
      }
    };
    rvRectifyImages.setAdapter(mRectifyAdapter);
  }

  private void loadData() {
    // The loading indicator stays up until one of the two callbacks hides it.
    showLoading();
    Map<String, String> map = NetWork.getMap();
    map.put("id", mId);
    NetWork.getInstance().getService().hiddenManageSelectById(map).enqueue(new BaseCallback<BaseDataBean<RiskBean>>() {
      @Override
      public void onSuccess(BaseDataBean<RiskBean> response) {
        hideLoading();
        // The data field is passed straight on, and setData reads its fields without a null check.
        setData(response.data);
      }

      @Override
      public void onFail(String failCode, String failMsg) {
        hideLoading();
        toast(failMsg);
        // On failure there is nothing to show, so the screen closes after reporting the message.
        finish();
      }
    });
  }

  private void setData(RiskBean data) {
    // A value such as "a.jpg,b.jpg" splits into two paths added in order, while "a.jpg,b.jpg,"
    // also gives two because split drops trailing empty strings. A null or empty field leaves the
    // list unchanged and skips the notify.
    if (!TextUtils.isEmpty(data.checkPicUrl) && data.checkPicUrl.split(",") != null) {
      for (String s : data.checkPicUrl.split(",")) {
        mInspectImgPaths.add(s);
      }
      mInspectAdapter.notifyDataSetChanged();
    }

    etName.setText(data.name);
    // The displayed type text comes from SelectCheckTypeDialog.getCheckType applied to the
    // record's check type value.
    etType.setText(SelectCheckTypeDialog.getCheckType(data.getSafeCheckType()));
    etDesc.setText(data.des);
    etLocation.setText(data.place);
    etPart.setText(data.company);

    etRequest.setText(data.rectRequire);
    etFinancialPenalty.setText(data.money);
    etPeople.setText(data.rectPerson);
    etInspectTime.setText(data.rectTime);

    etStartPeople.setText(data.checkPerson);
    etStartTime.setText(data.checkTime);
    etRectifyDesc.setText(data.reform);
    etRectifyFinishTime.setText(data.finishTime);

    // The rectification images use the same comma splitting, but they go into the second list and
    // adapter.
    if (!TextUtils.isEmpty(data.picUrl) && data.picUrl.split(",") != null) {
      for (String s : data.picUrl.split(",")) {
        mRectifyImgPaths.add(s);
      }
      mRectifyAdapter.notifyDataSetChanged();
    }

    etRecordPeople.setText(data.recordPerson);
    etRecordTime.setText(data.recordTime);

    etConfirmDesc.setText(data.result);
    etConfirmPeople.setText(data.resultPerson);
    etConfirmTime.setText(data.resultTime);
  }

  @OnClick(R.id.iv_back)
  public void onViewClicked(View view) {
    // Only the back view is wired to this handler, and it simply closes the screen.
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }

  /**
   * Both adapters use this holder over the item_image layout. The delete view is looked up but
   * always hidden on this screen.
   */
  public class RectifyHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    ImageView delete;

    public RectifyHolder(@NonNull View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.iv_img);
      delete = itemView.findViewById(R.id.iv_delete);
    }
  }
}
