/*
 * A BaseQuickAdapter that starts in a loading state and can switch to an error state when it has
 * no data. Until setNewData, replaceData or setData is called, every row reports the loading type
 * and gets an empty placeholder view that is never bound. After showErrorView, an empty list
 * reports the error type, whose holder wraps the view given to setErrorView. Any of the three data
 * setters clears both states.
 */
package com.ralnozo.internet_hospital_patient.common.widget;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Collection;
import java.util.List;

public abstract class LoadingAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    /**
     * These two values must not equal any other view type the adapter returns.
     */
    private final int TYPE_LOADING=3002;
    private final int TYPE_ERROR=3003;
    boolean loadingState=true;
    boolean errorState=false;
    FrameLayout errorView;
    public LoadingAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // The loading flag wins over every other type, including the types the base class gives
        // headers or footers.
        if(loadingState) return TYPE_LOADING;
        else if(errorState&&(mData==null||mData.size()==0)){
            type=TYPE_ERROR;
        }
        return type;
    }

    @Override
    public void replaceData(@NonNull Collection<? extends T> data) {
        loadingState=false;
        errorState=false;
        super.replaceData(data);
    }

    @Override
    public void setData(int index, @NonNull T data) {
        loadingState=false;
        errorState=false;
        super.setData(index, data);
    }
    /**
     * The FrameLayout wrapper is built once and reused. Later calls only swap its child, so the
     * error holder keeps showing the latest view.
     */
    public void setErrorView(@NonNull View view){
        if(errorView==null){
            errorView=new FrameLayout(view.getContext());
            RecyclerView.LayoutParams layoutParams=new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.MATCH_PARENT);
            ViewGroup.LayoutParams params=errorView.getLayoutParams();
            if(params!=null){
                layoutParams.width=params.width;
                layoutParams.height=params.height;
            }
            errorView.setLayoutParams(layoutParams);
        }
        errorView.removeAllViews();
        errorView.addView(view);
    }

    @Override
    public void setNewData(@Nullable List<T> data) {
        loadingState=false;
        errorState=false;
        super.setNewData(data);
    }
    public void showErrorView(){
        // Without an error view the error holder could not be built, so the call is ignored.
        if(errorView==null)return;
        // A list that already has rows keeps them, because the error state applies only to an
        // empty list.
        if(getData()!=null&&getData().size()>0){
            return;
        }
        errorState=true;
        loadingState=false;
        if(mData!=null)mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(K helper, int item) {
        // Placeholder and error holders have no item to show.
        if(helper.getItemViewType()==TYPE_LOADING||helper.getItemViewType()==TYPE_ERROR)return;
        super.onBindViewHolder(helper, item);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==TYPE_LOADING){
            View view=new View(parent.getContext());
            // This is an unchecked cast, so K must accept a plain BaseViewHolder for the loading
            // and error types.
            return (K) new BaseViewHolder(view);
        }else if(viewType==TYPE_ERROR){
            return (K) new BaseViewHolder(errorView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
