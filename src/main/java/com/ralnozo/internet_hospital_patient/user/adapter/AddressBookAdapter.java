/*
 * Shows each address as a list row and remembers one chosen address by its id rather than by
 * position. convert draws the row whose id matches as selected, getSelectedItem looks that entry
 * up again in the current data, and setSelectedItemId only stores the id, so rows already on
 * screen change only when they are rebound.
 */
package com.ralnozo.internet_hospital_patient.user.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralnozo.internet_hospital_patient.R;
import com.ralnozo.internet_hospital_patient.common.repo.userbean.ResAddressListBean;

import java.util.List;

public class AddressBookAdapter extends BaseQuickAdapter<ResAddressListBean.DataBean, BaseViewHolder> {

    /**
     * -1 stands for no selection; it matches only an entry whose id is also -1.
     */
    private int selectedItemId = -1;

    public AddressBookAdapter() {
        super(R.layout.item_address_list, null);
    }

    @Nullable
    public ResAddressListBean.DataBean getSelectedItem() {
        // Scans the current data and returns the first entry with the stored id, or null if the
        // data is null or empty or no entry has that id.
        List<ResAddressListBean.DataBean> data = getData();
        if (data != null && data.size() > 0) {
            for (ResAddressListBean.DataBean bean : data) {
                if (bean.getId() == selectedItemId) {
                    return bean;
                }
            }
        }
        return null;
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ResAddressListBean.DataBean item) {
        // The edit icon is reported as a child click, separate from the row click.
        helper.addOnClickListener(R.id.iv_edit);
        helper.setText(R.id.tv_name_phone, item.getConsignee() + "   " + item.getPhone_num());
        helper.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress());
        // setGone shows the default tag only when is_default is true; otherwise the tag is removed
        // from the layout and takes no space.
        helper.setGone(R.id.tv_address_default, item.isIs_default());
        helper.itemView.setSelected(selectedItemId == item.getId());
    }

    public void setSelectedItemId(int selectedItemId) {
        this.selectedItemId = selectedItemId;
    }
}
