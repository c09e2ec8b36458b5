/*
 * Shows the literature-template list in a two-column grid and loads it page by page. onCreateView
 * calls initView, which sends the ad-list request for "template_literature". The itemsId of the
 * returned entry is stored as categoryId and passed to getVideoList for page 1. Responses fill
 * videoInfoList and the adapter. A scroll listener requests each further page while loadFlag is
 * set. The network callbacks and the listener share pageIndex, totalPage, loadFlag and
 * videoInfoList. Tapping an item starts TemplateActivity with the item's id, link, cover, title,
 * keywords and duration.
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
import com.seltelio.pptcourse_master.ui.adapter.LiteratureAdapter;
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

public class LiteratureFragment extends Fragment {

    private View view;
    private RecyclerView mRecyclerView;
    private LiteratureAdapter mAdapter;
    private String getTitles = "";
    private String TAG = "LiteratureFragment";

    /**
     * Holds the loaded rows in grid order. The click handler reads from it by position, so it must
     * match the adapter's contents.
     */
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();

    /**
     * Page requested by the next getVideoList call, counted from 1. It goes up before a next-page
     * request and back down when that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0;
    /**
     * Stays 1 until the first page reports a total, so no second page is requested before then.
     */
    private int totalPage = 1;
    /**
     * False between issuing a next-page request and receiving a valid response, or a failed one
     * that takes the page back, blocking duplicate loads from repeated scroll events.
     */
    private boolean loadFlag = true;
    /**
     * Filled from the ad-list response and passed unchanged to every later page request.
     */
    private String categoryId = "";

    private String mConfigValue;
    private PromptDialog promptDialog;
    /**
     * Cleared after the first "no more data" notice so the notice is not repeated.
     */
    private boolean showMore = true;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.literature_fragment_itme, container, false);
        mRecyclerView = view.findViewById(R.id.literature_rec_view);
        //初始化配置
        mConfigValue = SharedPreferencesUtil.getString(getContext().getApplicationContext(), "config_value", "");
        //请求网络数据
        initView();

        return view;
    }

    private void initView() {
        // Created before setDataList because the network callbacks dismiss and show it.
        promptDialog = new PromptDialog(getActivity());
        // Page 1 of the videos is requested only after this response arrives with a category id.
        setDataList("template_literature");
         try {
            // Two columns per row. findLastVisibleItemPosition on this manager drives the paging
            // check.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            mAdapter = new LiteratureAdapter(getActivity(), videoInfoList);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusable(false);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                    super.onScrollStateChanged(recyclerView, scrollState);
                    // Runs on every scroll state change, so it may repeat within one gesture. The
                    // loadFlag and showMore guards keep requests and notices from repeating.
                    int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                    Log.d(TAG , "currentPos = "+currentPos);
                    Log.d(TAG , "videoInfoList = size "+videoInfoList.size());
                    // Stops when no item is visible (-1) or only the first position is.
                    if (currentPos <= 0) {
                        return;
                    }
                    // Converts the index to a count: with 20 rows, a last visible index of 19
                    // becomes 20 and equals the size, meaning the end has been reached.
                    ++currentPos;
                    if (currentPos == videoInfoList.size()) {
                        // With totalPage 2 and pageIndex 1, this requests page 2 once. loadFlag
                        // then stays false until the response.
                        if (loadFlag && totalPage > pageIndex) {
                            pageIndex++;
                            getVideoList(categoryId);
                            loadFlag = false;
                        } else if (loadFlag && pageIndex >= totalPage && showMore) {
                            promptDialog.showInfo("没有更多数据...");
                            showMore = false;
                        }
                    }
                }
            });
            mAdapter.setOnItemClickListener(position -> {

                Intent intent = new Intent(getActivity(), TemplateActivity.class);
                // Looks the clicked row up in videoInfoList by adapter position.
                VideoInfoBean videoInfoBean = videoInfoList.get(position);
                intent.putExtra("sourceId", videoInfoBean.getVideoId());
                intent.putExtra("sourceUrl", videoInfoBean.getLink());
                intent.putExtra("coverImage", videoInfoBean.getCoverImage());
                intent.putExtra("sourceTitle", videoInfoBean.getTitle());
                intent.putExtra("sourceKeywords", videoInfoBean.getKeywords());
                intent.putExtra("sourceDuration", videoInfoBean.getDuration());
                // Position 0 sends fromType "1" and all others send "0".
                if (position == 0) {
                    intent.putExtra("fromType", "1");
                } else {
                    intent.putExtra("fromType", "0");
                }
                startActivity(intent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Sends the ad-list request for code with a fixed app id, the stored channel number (with a
     * fixed default) and the version name. A successful response with data starts the first video
     * page.
     */
    public void setDataList(String code) {
        try {
            ReqGetAdListBean adListBean = new ReqGetAdListBean();
            adListBean.setCode(code);
            adListBean.setAppId("ppt_template");
            adListBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            adListBean.setAppCode(BuildConfig.VERSION_NAME);
            RequestGetAdList.getData(adListBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // No retry here: the grid stays empty and categoryId keeps its empty default.
                    promptDialog.dismiss();
                    Log.e(TAG , "网络错误:"+e.getMessage());
                }
                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    String result = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG,"返回:" + result);
                    // Only a result passing ResponseUtils.isSuccess and holding a non-null data
                    // entry moves on to the video request.
                    if (ResponseUtils.isSuccess(result)) {
                        RespAdBean adListRespBean = new Gson().fromJson(result, RespAdBean.class);
                        if (adListRespBean.getData()!=null){
                            AdBean ad = adListRespBean.getData();
                            Log.d(TAG,"categoryId= "+ad.getItemsId()  );
                            categoryId = EmptyUtils.isEmpty(ad.getItemsId())?"":ad.getItemsId();
                            getVideoList(EmptyUtils.isEmpty(ad.getItemsId())?"":ad.getItemsId());
                        }
                     }
                }
            });
        } catch (Exception e) {
            promptDialog.dismiss();
            e.printStackTrace();
        }

    }

    /**
     * 广告对应的视频列表
     * @param categoryId
     */
    public void getVideoList(String categoryId) {
        try {
             // Unlike the ad-list request, no loading dialog is shown here, although the callbacks
             // still dismiss the dialog.
             ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("ppt_template");
            reqVideoBean.setAppCode(BuildConfig.VERSION_NAME);
            // Sent as strings: page size "10" and the current page, such as "1".
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            reqVideoBean.setVideoType("3");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Log.d(TAG,"TAG 网络错误:" + e.getMessage());
                    // A failed next page is asked for again on the next scroll to the end.
                    if (!loadFlag) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    String result = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG,"返回:" + result);
                    if (ResponseUtils.isSuccess(result)) {
                        RespVideoBean videoBean = new Gson().fromJson(result, RespVideoBean.class);
                        // A missing body or a code other than "0" shows the notice and returns,
                        // leaving pageIndex and loadFlag as they were.
                        if (videoBean == null || !"0".equals(videoBean.getCode())) {
                            promptDialog.showInfo("没有更多数据...");
                            return;
                        }
                        // Only page 1 sets total and totalPage, so later pages do not change the
                        // page count.
                        if (EmptyUtils.isNotEmpty(videoBean.getTotal()) && pageIndex == 1) {
                            total = Integer.valueOf(videoBean.getTotal());
                            // Rounds up: a total of 31 at 10 per page gives 3 + 1 = 4, 30 gives 3,
                            // and 0 gives 0.
                            totalPage = total / pageSize + ((total % pageSize > 0) ? 1 : 0);
                            Log.d(TAG, "返回 -total :" + total);
                            Log.d(TAG, "返回 -totalPage :" + totalPage);
                        }
                        // Any valid page re-enables the scroll trigger, whether or not it has
                        // rows.
                        loadFlag = true;
                        if (videoBean.getRows() != null) {
                            // Page 1 swaps in the new list and resets the adapter. Other pages
                            // append the same rows to both so positions stay aligned.
                            if (pageIndex == 1) {
                                videoInfoList = videoBean.getRows();
                                mAdapter.updateData(videoBean.getRows());
                            } else {
                                videoInfoList.addAll(videoBean.getRows());
                                mAdapter.addData(videoBean.getRows());
                            }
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
