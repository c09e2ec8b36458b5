/*
 * Shows a two-column grid of video templates that loads page by page from the server and opens
 * TemplateActivity when an item is tapped. Loading runs in two steps: setDataList fetches an
 * ad-list entry, and that entry's items id becomes the category id that getVideoList uses to
 * request page 1. After that, the scroll listener asks for each further page whenever the last
 * loaded item comes into view. The listener and the request callbacks share pageIndex, totalPage,
 * loadFlag and videoInfoList, so a change to one of them must keep both sides in step.
 */
package com.seltelio.pptcourse_master.ui.fragment.tabfragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ui.activity.TemplateActivity;
import com.seltelio.pptcourse_master.ui.adapter.OriginalityAdapter;
import com.seltelio.pptcourse_master.utils.EmptyUtils;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.seltelio.pptcourse_master.utils.SharedPreferencesUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqGetAdListBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespAdBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetAdList;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class OriginalityFragment extends Fragment {

    private String TAG = "OriginalityFragment";
    private View view;
    private RecyclerView mRecyclerView;
    private String getTitles = "";
    private OriginalityAdapter mAdapter;
    private PromptDialog promptDialog;//提示框
    /**
     * The click handler and the scroll check both read positions from this list. Page 1 replaces
     * it with the response rows, and later pages append to it, so it must grow in step with the
     * rows handed to the adapter.
     */
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();
    /**
     * Page numbers start at 1 and are sent to the server as strings. Page 1 is the only page whose
     * response sets total and totalPage.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0;
    /**
     * Starts at 1, so no next page can be requested before the first response has given the real
     * page count.
     */
    private int totalPage = 1;
    /**
     * Set to false while a page request is running, so repeated scroll events cannot skip pages; a
     * failed next page sets it again and takes the page back.
     */
    private boolean loadFlag = true;
    /**
     * Stays empty until the ad-list response arrives. The scroll listener passes it again for
     * every later page.
     */
    private String categoryId = "";
    private String mConfigValue;
    /**
     * Makes sure the "no more data" prompt appears only once per fragment instance.
     */
    private boolean showMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.originality_fragment_itme, container, false);
        mRecyclerView = view.findViewById(R.id.originality_rec_view);
        mConfigValue = SharedPreferencesUtil.getString(getContext().getApplicationContext(), "config_value","");
        initView();
        return view;
    }

    private void initView() {
        promptDialog = new PromptDialog(getActivity());
        // The request is asynchronous. Its callback uses mAdapter, which the lines below assign
        // before control returns to the framework.
        setDataList("template_originaloty");

        try {
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);


            mAdapter = new OriginalityAdapter(getActivity(), videoInfoList);

            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusable(false);
            // Nested scrolling is off, so this list does not pass its scrolling to an enclosing
            // scrolling parent.
            mRecyclerView.setNestedScrollingEnabled(false);

            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // This runs on scroll-state changes (dragging, settling, idle), not on every
                    // scrolled pixel.
                    int currentPos = gridLayoutManager.findLastVisibleItemPosition();

                    Log.d(TAG, "currentPos = " + currentPos);

                    Log.d(TAG, "videoInfoList = size " + videoInfoList.size());
                    // The end is reached when the last visible position plus one equals the loaded
                    // count. For example, with 10 rows loaded, position 9 gives 10 == 10. Position
                    // 0 never triggers a load.
                    if (currentPos > 0) {
                        if ((currentPos + 1) == videoInfoList.size()) {
                            // A next page is requested only when no request is running and pages
                            // remain. With total 25 and pageSize 10, totalPage is 3, so pages 2
                            // and 3 are fetched.
                            if (loadFlag && totalPage > pageIndex) {

                                pageIndex++;
                                getVideoList(categoryId);

                                // This is set after the call is issued. That is still in time,
                                // because the response callback cannot run before this handler
                                // returns.
                                loadFlag = false;
                            } else if (loadFlag && pageIndex >= totalPage && showMore) {
                                promptDialog.showInfo("没有更多数据...");
                                showMore = false;
                            }
                        }
                    }
                }
            });


            mAdapter.setOnItemClickListener(position -> {

                Intent intent = new Intent(getActivity(), TemplateActivity.class);
                VideoInfoBean videoInfoBean = videoInfoList.get(position);
                intent.putExtra("sourceId", videoInfoBean.getVideoId());
                intent.putExtra("sourceUrl", videoInfoBean.getLink());
                intent.putExtra("coverImage", videoInfoBean.getCoverImage());
                intent.putExtra("sourceTitle", videoInfoBean.getTitle());
                intent.putExtra("sourceKeywords", videoInfoBean.getKeywords());
                intent.putExtra("sourceDuration", videoInfoBean.getDuration());
                // The item at position 0 is sent with fromType "1". Every other item is sent with
                // fromType "0".
                if(position==0) {
                    intent.putExtra("fromType", "1");
                }else {
                    intent.putExtra("fromType", "0");
                }
                startActivity(intent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //请求广告表数据
    public void setDataList(String code) {
        try {
            ReqGetAdListBean reqGetAdListBean = new ReqGetAdListBean();
            reqGetAdListBean.setCode(code);
            reqGetAdListBean.setAppId("ppt_template");
            // The channel number comes from SPUtils, and "Umeng" is the default when none is
            // stored.
            reqGetAdListBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqGetAdListBean.setAppCode(BuildConfig.VERSION_NAME);
            RequestGetAdList.getData(reqGetAdListBean, new StringCallback() {
                @Override
                public void onError(Call call, java.lang.Exception e, int id) {
                    promptDialog.dismiss();
                    Log.e(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + realResponse);

                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespAdBean adListRespBean = new Gson().fromJson(realResponse, RespAdBean.class);
                        if(adListRespBean.getData()!=null) {
                            AdBean adBean = adListRespBean.getData();
                            Log.d(TAG, "categoryId= " + adBean.getItemsId());
                            // A null or empty items id becomes an empty category id, both in the
                            // field and in the request.
                            categoryId = EmptyUtils.isEmpty(adBean.getItemsId()) ? "" : adBean.getItemsId();
                            getVideoList(EmptyUtils.isEmpty(adBean.getItemsId()) ? "" : adBean.getItemsId());
                        }
                    }
                }
            });
        } catch (Exception err) {
            promptDialog.dismiss();
            err.printStackTrace();
        }
    }


    /**
     * Sends the current pageIndex and pageSize fields, so a caller must set pageIndex before
     * calling. The response code "0" is required in addition to ResponseUtils.isSuccess.
     */
    public void getVideoList(String categoryId) {
        try {

            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("ppt_template");
            reqVideoBean.setAppCode(BuildConfig.VERSION_NAME);
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            reqVideoBean.setVideoType("3");

            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                    // A failed next page is asked for again on the next scroll to the end.
                    if (!loadFlag) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + realResponse);

                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        if (respVideoBean != null && "0".equals(respVideoBean.getCode())) {

                            // The total is read only on page 1. For total 25: 25 / 10 = 2, and the
                            // remainder 5 adds one page, giving 3. For total 20 the result is
                            // exactly 2. For total 0 the result is 0.
                            if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && pageIndex == 1) {
                                total = Integer.valueOf(respVideoBean.getTotal());
                                totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                                Log.d(TAG, "返回 -total :" + total);
                                Log.d(TAG, "返回 -totalPage :" + totalPage);
                            }

                            // Clears the in-flight mark so that the next scroll to the end can ask
                            // for another page.
                            loadFlag = true;
                            if(respVideoBean.getRows()!=null) {
                                // Page 1 replaces both the field and the adapter's data. Later
                                // pages append the same rows to both.
                                if (pageIndex == 1) {
                                    videoInfoList = respVideoBean.getRows();
                                    mAdapter.updateData(respVideoBean.getRows());
                                } else {
                                    videoInfoList.addAll(respVideoBean.getRows());
                                    mAdapter.addData(respVideoBean.getRows());
                                }
                            }
                        }else{
                            promptDialog.showInfo("没有更多数据...");
                        }
                    } else if (!loadFlag) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promptDialog.dismiss();
        }
    }

}
