/*
 * Abstract base fragment that inflates the subclass's layout and binds its ButterKnife fields. It
 * then calls initView followed by initData, so both hooks already see bound views. Subclasses that
 * return true from isRegisterEventBuss are registered with the default EventBus when the view is
 * created and unregistered in onDestroy. One Toast and a lazily created LoadingDialog are reused
 * across calls, and onDestroy dismisses the dialog before unbinding.
 */
package com.soltelor.hegongye.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.soltelor.hegongye.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment  extends Fragment {

    private Unbinder mBinder;

    protected String TAG= getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The isRegistered check stops a second onCreateView from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (isRegisterEventBuss() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        View view= View.inflate(getActivity(), getLayoutId(), null);
        // When the view is recreated, the previous binding is released first so its listeners are
        // detached before binding the new view.
        if (mBinder != null) mBinder.unbind();
        mBinder= ButterKnife.bind(this,view);
        initView(view);
        initData();
        return view;
    }

    protected void initView(View rootView) {

    }

    /**
     * 获取布局id
     */
    public abstract int getLayoutId();


    protected void initData(){


    }

    /**
     * Defaults to false, so no EventBus registration happens unless a subclass overrides this.
     */
    protected boolean isRegisterEventBuss(){
        return false;
    }

    @Override
    public void onDestroy() {
        hideLoading();
        mBinder.unbind();
        if (isRegisterEventBuss()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private Toast mToast;

    protected void toast(String text) {
        // The first call creates the Toast, and later calls reuse it and change only its text, so
        // rapid messages replace each other instead of queueing.
        if (mToast == null) mToast = Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT);
        else {mToast.setDuration(Toast.LENGTH_SHORT);mToast.setText(text);}
        mToast.show();
    }

    private LoadingDialog mLoadingDialog;

    protected void showLoading() {
        if (mLoadingDialog == null) mLoadingDialog = new LoadingDialog(getActivity());
        // The dialog is created lazily and shown only if it is not already visible.
        if (!mLoadingDialog.isShowing()) mLoadingDialog.show();
    }

    protected  void hideLoading(){
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

}
