/*
 * Fetches the region list for DialogRegionPicker through a UI-less fragment attached to the host
 * activity. injectIfNeededIn finds or adds the fragment by tag. subscribeLoadCityList shows a
 * loading dialog, calls the city-list service, caches non-empty results as JSON under
 * CITY_JSON_SP_KEY, and hands the data back on the main thread. onDestroy disposes any request
 * still running.
 */
package com.ralnozo.internet_hospital_patient.common.widget.dialog.dialogregionpicker;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.mvp.MvpModel;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.evnonor.framework.base.BaseApplication;
import com.evnonor.framework.mvp.IBaseView;
import com.evnonor.framework.util.SharedPreUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InjectFragment extends Fragment {
    private static final String INJECT_FRAGMENT_TAG = InjectFragment.class.getCanonicalName();
    /**
     * DialogRegionPicker reads and clears this same preference key.
     */
    static final String CITY_JSON_SP_KEY = "_city_json";

    MvpModel mvpModel;
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * An existing fragment with the tag is reused, so repeated calls do not stack copies.
     * executePendingTransactions runs the add right away, so the fragment is attached and
     * getActivity() is non-null when subscribeLoadCityList is called next.
     */
    public static InjectFragment injectIfNeededIn(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        InjectFragment injectFragment = (InjectFragment) fm.findFragmentByTag(INJECT_FRAGMENT_TAG);

        if (injectFragment == null) {
            injectFragment = new InjectFragment();
            fm.beginTransaction().add(injectFragment, INJECT_FRAGMENT_TAG).commit();
            fm.executePendingTransactions();
        }

        return injectFragment;
    }

    /**
     * Serialises the list with fastjson into the string that DialogRegionPicker.parseCityJson
     * later reads back.
     */
    public static void saveCityJson(List<ResCityListBean.DataBean> cityList) {
        String json = JSON.toJSONString(cityList);
        Context ctx = BaseApplication.getContext();
        SharedPreUtil.putString(ctx, CITY_JSON_SP_KEY, json);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Returns without doing anything when detached or when no callback is given. The host activity
     * must implement IBaseView, because it is cast to show the loading dialog and toasts. A lazily
     * created MvpModel supplies the service.
     */
    public synchronized void subscribeLoadCityList(final RequestCityDataCallback callback) {
        if (getActivity() == null || callback == null) {
            return;
        }

        ((IBaseView) getActivity()).showLoadingTextDialog(R.string.text_loading, 15000000);

        if (mvpModel == null) {
            mvpModel = new MvpModel();
        }

        disposables.add(
                mvpModel.getCommonService()
                        .getCityList(3, null, null)
                        .map(new Function<ResCityListBean, ResCityListBean>() {
                            @Override public ResCityListBean apply(ResCityListBean resCityListBean) throws Exception {
                                // This step runs on the io scheduler before results move to the
                                // main thread, so the preference write stays off the UI thread.
                                // Null or empty data is not cached, so the picker will request the
                                // list again next time.
                                if (resCityListBean.getData() != null
                                        && resCityListBean.getData().size() > 0) {
                                    saveCityJson(resCityListBean.getData());
                                }

                                return resCityListBean;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new HttpSubscriber<ResCityListBean>() {
                            // Both handlers check getActivity() again because the fragment may
                            // have been detached while the request was in flight. In that case the
                            // loading dialog is left alone. On failure the callback is never
                            // invoked, so the picker is not shown.
                            @Override
                            protected void onFailure(int code, String error) {
                                if (getActivity() == null) {
                                    return;
                                }

                                ((IBaseView) getActivity()).hideLoadingTextDialog();
                                ((IBaseView) getActivity()).showToast(error);
                            }

                            @Override
                            protected void onSuccess(ResCityListBean resDto, int code, String msg) {
                                if (getActivity() == null) {
                                    return;
                                }

                                ((IBaseView) getActivity()).hideLoadingTextDialog();
                                // The data is passed on unchecked; the non-empty check in map only
                                // decides whether it is cached.
                                callback.onSucceed(resDto.getData());
                            }
                        })
        );

    }

    public interface RequestCityDataCallback {
        void onSucceed(List<ResCityListBean.DataBean> list);
    }



}
