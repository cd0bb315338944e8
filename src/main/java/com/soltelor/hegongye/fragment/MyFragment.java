/*
 * Profile screen fragment that fills its bound views from the UserInfoBean returned by
 * SharePreferenceUtil. It shows the name, the phone, a role, the loginTime value and an avatar
 * cropped to a circle by Glide. The role row is hidden for admin users. Tapping the privacy label
 * opens WebContentActivity. The btn_commit button starts LoginActivity, posts FinishEvent and then
 * finishes the host activity.
 */
package com.soltelor.hegongye.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soltelor.hegongye.R;
import com.soltelor.hegongye.bean.UserInfoBean;
import com.soltelor.hegongye.event.FinishEvent;
import com.soltelor.hegongye.ui.LoginActivity;
import com.soltelor.hegongye.ui.WebContentActivity;
import com.soltelor.hegongye.utils.SharePreferenceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

public class MyFragment extends BaseFragment {


    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_role_label)
    TextView tvRoleLabel;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_card_id)
    TextView tvCardId;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_private_label)
    TextView tvPrivateLabel;


    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    protected void initData() {
        super.initData();

        // initData runs after ButterKnife binding in BaseFragment, so these view fields are
        // already assigned here.
        UserInfoBean userInfo = SharePreferenceUtil.getUserInfo();


        tvName.setText(userInfo.realname);
        tvPhone.setText(userInfo.mobile);
        // groupName takes precedence. When it is null or empty, driverType is shown instead; for
        // example, groupName "" with driverType set displays driverType.
        if (TextUtils.isEmpty(userInfo.extMap.groupName)) {

            tvRole.setText(userInfo.extMap.driverType);

        } else {

            tvRole.setText(userInfo.extMap.groupName);

        }
        // The view named tvCardId displays loginTime, not a card number.
        tvCardId.setText(userInfo.extMap.loginTime);
        // The default avatar is shown while loading and when the load fails. CircleCrop then crops
        // the loaded image to a circle.
        Glide.with(getActivity()).load(userInfo.extMap.userImgUrl).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvatar);


        // TextUtils.equals tolerates a null userType and treats it as non-admin instead of
        // throwing. Only an exact match with USER_TYPE_ADMIN hides the role label and value.
        if (TextUtils.equals(SharePreferenceUtil.getUserInfo().extMap.userType, UserInfoBean.USER_TYPE_ADMIN)) {
            tvRole.setVisibility(View.GONE);
            tvRoleLabel.setVisibility(View.GONE);

        } else {

            tvRole.setVisibility(View.VISIBLE);
            tvRoleLabel.setVisibility(View.VISIBLE);
        }


    }

    @OnClick({R.id.tv_private_label, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_private_label:

                startActivity(new Intent(getActivity(), WebContentActivity.class));

                break;
            case R.id.btn_commit:
                // LoginActivity is started before this activity finishes. FinishEvent is posted in
                // between so that any registered subscribers can react before the host activity is
                // finished.
                startActivity(new Intent(getActivity(), LoginActivity.class));
                EventBus.getDefault().post(new FinishEvent());
                getActivity().finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

}
