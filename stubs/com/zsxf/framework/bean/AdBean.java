// Part of the replacement of the framework's beans (not the maker's code): an ad list entry: its category id and materials.
package com.zsxf.framework.bean;

import java.util.List;

public class AdBean {
    private String itemsId;
    private List<AdMaterialBean> dataList;

    public String getItemsId() {
        return itemsId;
    }

    public void setItemsId(String itemsId) {
        this.itemsId = itemsId;
    }

    public List<AdMaterialBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<AdMaterialBean> dataList) {
        this.dataList = dataList;
    }
}
