/*
 * Presenter for choosing a drugstore and submitting a prescription purchase. City lists are read
 * first from the RegionManager cache; if that is empty, they come from a network request whose
 * result is shown and then cached on the io scheduler. Drugstore pages are fetched through refresh
 * and loadMore, which share currentPage to know which page comes next. Submitting either creates a
 * new prescription order or, for a rebuy, goes to reBuyPrescription. Both paths post EventBus
 * events, open or announce the new order, and finish the activity. Every request subscription is
 * registered with addDisposable.
 */
package com.ralnozo.internet_hospital_patient.order.presenter;

import android.content.Intent;

import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.RegionManager;
import com.ralnozo.internet_hospital_patient.common.event.PrescriptionBuyAgain;
import com.ralnozo.internet_hospital_patient.common.event.RefreshOrderList;
import com.ralnozo.internet_hospital_patient.common.event.SuccessfulPrescriptionSubmission;
import com.ralnozo.internet_hospital_patient.common.http.HttpSubscriber;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResCityListBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResDrugstoreBean;
import com.ralnozo.internet_hospital_patient.common.repo.commonbean.ResReBuyBean;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqBuyRetry;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ReqPrescriptionOrders;
import com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean.ResGenPrescriptionOrder;
import com.ralnozo.internet_hospital_patient.order.contract.ChooseDrugstoreContract;
import com.ralnozo.internet_hospital_patient.order.model.ChooseDrugstoreMode;
import com.ralnozo.internet_hospital_patient.order.view.PrescriptionOrderDetailActivity;
import com.evnonor.framework.mvp.BasePresenterImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseDrugstorePresenter extends BasePresenterImpl<ChooseDrugstoreContract.View, ChooseDrugstoreMode> implements ChooseDrugstoreContract.Presenter {
    private static final String TAG = "ChooseDrugstoreContract";
    /**
     * Last page whose data arrived; refresh starts again at 1 and loadMore asks for currentPage +
     * 1. It advances only when a page comes back with non-null data. So after refresh succeeds
     * (1), loadMore requests 2; if page 2 fails, currentPage stays 1 and the next loadMore asks
     * for 2 again.
     */
    private int currentPage = 1;

    /**
     * 网络请求城市列表
     */
    private void httpGetCity(int regionType) {
        // The fetched list is shown first and then written to the cache, so a later
        // httpGetCityList with the same regionType can skip the network.
        Disposable disposable = model.getCityList(regionType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResCityListBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResCityListBean retBean, int code, String msg) {
                        // A success reply with no data is handled like a failure: it only toasts
                        // the message and nothing is cached.
                        if (retBean != null && retBean.getData() != null) {
                            getView().displayCityList(retBean.getData());
                            saveCityList(retBean.getData(), regionType);
                        } else {
                            getView().showToast(msg);
                        }
                    }
                });
        addDisposable(disposable);
    }

    private void requestStoreList(String provinceCode, String cityCode, String districtCode, int page, int pageSize) {
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        // The model takes pageSize before the page number, the reverse of this method's own
        // parameter order.
        Disposable disposable = model.getDrugstore(provinceCode, cityCode, districtCode, pageSize, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResDrugstoreBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                        // Page 1 means a refresh, so the view ends its refresh state; any later
                        // page marks the load-more attempt as failed.
                        if (page == 1) {
                            getView().setRefreshDone();
                        } else {
                            getView().setLoadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ResDrugstoreBean retBean, int code, String msg) {
                        getView().hideLoadingTextDialog();
                        if (retBean.getData() != null) {
                            // currentPage is taken from the requested page, not from the server's
                            // pagination; the pagination values go to setData on their own.
                            currentPage = page;
                            getView().setData(retBean.getData(), retBean.getPagination().getCurrent_page(), retBean.getPagination().getTotal_page());
                        } else if (page == 1) {
                            getView().setRefreshDone();
                        } else {
                            getView().setLoadMoreFail();
                        }
                    }
                });
        addDisposable(disposable);
    }

    private void saveCityList(List<ResCityListBean.DataBean> list, int regionType) {
        // An empty list returns before any write is scheduled.
        if (list.isEmpty()) {
            return;
        }
        // The write runs on the io scheduler so the main thread is not blocked. The observer
        // ignores every outcome, so the view never hears about the save.
        // Saved under the key httpGetCityList reads for this delivery method.
        Observable<String> observable = Observable.create(emitter -> {
            if (1 == regionType) {
                RegionManager.saveCityJson(list);
            } else {
                RegionManager.saveOffLineCityJson(list);
            }
            // Completes without emitting, so onNext never runs.
            emitter.onComplete();
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected ChooseDrugstoreMode createModel() {
        return new ChooseDrugstoreMode();
    }

    @Override
    public void httpGeneratePurchasePrescriptionOrders(ReqPrescriptionOrders bean, boolean isRebuy, boolean isTopUp) {
        // The dialog is shown before the branch, so on the rebuy path it is reBuyPrescription's
        // callbacks that hide it.
        getView().showLoadingTextDialog(R.string.text_loading, 30000L);
        if (isRebuy) {
            // The rebuy request uses only the prescription id, address, delivery method and
            // pharmacy from the order request.
            reBuyPrescription(bean.getPrescription_id(), bean.getDelivery_address_id(), bean.getDelivery_method(), bean.getPharmacy_id(), isTopUp);
            return;
        }
        Disposable disposable = model.generatePurchasePrescriptionOrders(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResGenPrescriptionOrder>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        // Failure code 400831 opens the price-change dialog instead of a toast;
                        // every other code only toasts.
                        if (code == 400831) {
                            getView().showPriceChangeDialog();
                        } else {
                            getView().showToast(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(ResGenPrescriptionOrder retBean, int code, String msg) {
                        // RefreshOrderList is posted before the data check, so order lists are
                        // told to reload even when the reply carries no data.
                        EventBus.getDefault().post(new RefreshOrderList());
                        getView().hideLoadingTextDialog();
                        if (retBean == null || retBean.getData() == null) {
                            getView().showToast(msg);
                            return;
                        }
                        // Only a reply with data posts SuccessfulPrescriptionSubmission, opens the
                        // new order's detail by prescription_order_id and closes this screen.
                        EventBus.getDefault().post(new SuccessfulPrescriptionSubmission());
                        ResGenPrescriptionOrder.DataBean dataBean = retBean.getData();
                        Intent intent = new Intent(getView().getContext(), PrescriptionOrderDetailActivity.class);
                        intent.putExtra("extra_order_id", dataBean.getPrescription_order_id());
                        getView().startToActivity(intent);
                        getView().getActivity().finish();
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void httpGetCityList(int model) {
        List<ResCityListBean.DataBean> list;
        // Model 1 reads the cache that saveCityList writes for regionType 1; any other value reads
        // the offline cache.
        if (1 == model) {
            list = RegionManager.parseCityJson();
        } else {
            list = RegionManager.parseOffLineCityJson();
        }
        // A null or empty cache triggers a network fetch, which also fills the cache; otherwise
        // the cached list is shown without any request.
        if (list == null || list.isEmpty()) {
            httpGetCity(model);
        } else {
            getView().hideLoadingTextDialog();
            getView().displayCityList(list);
        }
    }

    @Override
    public void loadMore(String provinceCode, String cityCode, String districtCode, int pageSize) {
        // Asks for the page after the last one that loaded; see currentPage.
        requestStoreList(provinceCode, cityCode, districtCode, currentPage + 1, pageSize);
    }

    /**
     * 处方再次购买
     */
    @Override
    public void reBuyPrescription(int prescriptionOrderId, int addressId, int deliveryMethod, int pharmacyId, boolean isTopUp) {
        ReqBuyRetry reqBuyRetry = new ReqBuyRetry();
        reqBuyRetry.setDelivery_address_id(addressId);
        reqBuyRetry.setDelivery_method(deliveryMethod);
        reqBuyRetry.setPharmacy_id(pharmacyId);
        // Both callbacks hide the loading dialog, which this method does not show itself;
        // httpGeneratePurchasePrescriptionOrders shows it before calling here.
        Disposable disposable = model.reBuyPrescription(prescriptionOrderId, reqBuyRetry)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new HttpSubscriber<ResReBuyBean>() {
                    @Override
                    protected void onFailure(int code, String msg) {
                        getView().hideLoadingTextDialog();
                        getView().showToast(msg);
                    }

                    @Override
                    protected void onSuccess(ResReBuyBean retBean, int code, String msg) {
                        EventBus.getDefault().post(new RefreshOrderList());
                        getView().hideLoadingTextDialog();
                        if (retBean != null && retBean.getData() != null) {
                            ResReBuyBean.DataBean dataBean = retBean.getData();
                            // With isTopUp, the new order's detail screen opens directly.
                            // Otherwise the new order id is posted as PrescriptionBuyAgain for
                            // EventBus subscribers.
                            if (isTopUp) {
                                Intent intent = new Intent(getView().getContext(), PrescriptionOrderDetailActivity.class);
                                intent.putExtra("extra_order_id", dataBean.getPrescription_order_id());
                                getView().startToActivity(intent);
                            } else {
                                EventBus.getDefault().post(new PrescriptionBuyAgain(dataBean.getPrescription_order_id()));
                            }
                            // Both branches then post SuccessfulPrescriptionSubmission and close
                            // this activity; a reply without data only toasts and leaves the
                            // screen open.
                            EventBus.getDefault().post(new SuccessfulPrescriptionSubmission());
                            getView().getActivity().finish();
                        } else {
                            getView().showToast(msg);
                        }
                    }
                });
        addDisposable(disposable);
    }

    @Override
    public void refresh(String provinceCode, String cityCode, String districtCode, int pageSize) {
        // Always starts from page 1; currentPage changes only once that page's data arrives.
        requestStoreList(provinceCode, cityCode, districtCode, 1, pageSize);
    }
}
