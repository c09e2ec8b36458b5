/*
 * Shows the concise-template list in a two-column grid and loads it one page at a time.
 * onCreateView calls initView, which starts setDataList for the code "template_concise". That
 * response's itemsId becomes categoryId, and getVideoList fetches page 1 with it. Each video
 * response fills videoInfoList and the adapter. The scroll listener asks for later pages, and
 * loadFlag keeps those requests from overlapping. pageIndex, totalPage, loadFlag and videoInfoList
 * are shared by the listener and the network callbacks. Tapping an item opens TemplateActivity
 * with that item's fields as extras.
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
import com.seltelio.pptcourse_master.ui.adapter.ConciseDataAdapter;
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

public class ConciseFragment extends Fragment {

    private View view;
    private RecyclerView mRecyclerView;
    private ConciseDataAdapter mAdapter;
    private String TAG = "ConciseFragment";
    /**
     * Rows behind the grid, and what the click handler indexes by position. The first page
     * replaces this reference and later pages append to it, so it has to stay in step with the
     * adapter's items.
     */
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();

    /**
     * 1-based page number sent with every video request. The scroll listener raises it before
     * asking for the next page, and the failure paths lower it again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0;
    /**
     * Starts at 1 and is recomputed only from the first page's total, so until that response
     * arrives no further page is requested.
     */
    private int totalPage = 1;
    /**
     * Cleared while a next-page request is pending and set again on a successful response, or on
     * a failed one that takes the page back, so scroll events cannot start overlapping page loads.
     */
    private boolean loadFlag = true;
    /**
     * Set once by the ad-list response and reused by the scroll listener for each later page.
     */
    private String categoryId = "";

    private String mConfigValue;
    private PromptDialog promptDialog;
    /**
     * Cleared after the "no more data" notice first shows, so the notice appears at most once per
     * fragment instance.
     */
    private boolean showMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.concise_fragment_itme, container, false);
        mRecyclerView = view.findViewById(R.id.concise_rec_view);
        Log.d(TAG,"---ConCreateView");
        //初始化配置
        mConfigValue = SharedPreferencesUtil.getString(getContext().getApplicationContext(), "config_value", "");
        //请求网络数据
        initView();

        return view;
    }

    private void initView() {
        Log.d(TAG,"---CinitView");
        // Must exist before setDataList runs, because that request's callbacks and getVideoList
        // show and dismiss this dialog.
        promptDialog = new PromptDialog(getActivity());
        // The video list is fetched only after this ad-list response supplies a category id, so
        // the grid starts empty.
        setDataList("template_concise");
        try {
            // Two items per row. The scroll listener reads the last visible position from this
            // manager.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            mAdapter = new ConciseDataAdapter(getActivity(), videoInfoList);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            mRecyclerView.setFocusable(false);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                    super.onScrollStateChanged(recyclerView, scrollState);
                    // onScrollStateChanged fires on each change of scroll state, so this check can
                    // run several times per gesture. loadFlag and showMore keep it from repeating
                    // work.
                    int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                    Log.d(TAG , "currentPos = "+currentPos);
                    Log.d(TAG , "videoInfoList = size "+videoInfoList.size());
                    // An empty grid reports -1 here and a lone visible first item reports 0, and
                    // both stop the check.
                    if (currentPos <= 0) {
                        return;
                    }
                    // Turns the index into a count so the test below holds only when the final
                    // item is visible: with 10 rows, index 9 becomes 10 and matches the size.
                    ++currentPos;
                    if (currentPos == videoInfoList.size()) {
                        // Example: a total of 25 gives totalPage 3. At pageIndex 1, the first
                        // scroll to the end requests page 2, and loadFlag then blocks further
                        // requests until that page's response.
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
                // The adapter position indexes videoInfoList directly, which is why page loads
                // keep both lists in the same order.
                VideoInfoBean videoInfoBean = videoInfoList.get(position);
                intent.putExtra("sourceId", videoInfoBean.getVideoId());
                intent.putExtra("sourceUrl", videoInfoBean.getLink());
                intent.putExtra("coverImage", videoInfoBean.getCoverImage());
                intent.putExtra("sourceTitle", videoInfoBean.getTitle());
                intent.putExtra("sourceKeywords", videoInfoBean.getKeywords());
                intent.putExtra("sourceDuration", videoInfoBean.getDuration());
                // Only the first grid position sends fromType "1". Every other position sends "0".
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
     * Requests the ad entry stored under code, sending a fixed app id, the channel number saved in
     * SPUtils (with a fixed default) and the version name. That entry's itemsId starts the first
     * video page.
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
                    // The request is not retried, so the grid stays empty and no category id is
                    // set.
                    promptDialog.dismiss();
                    Log.e(TAG , "网络错误:"+e.getMessage());
                }
                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    String result = ResponseBaseUtils.getRealResponse(response);
                    // Nothing further happens unless the unwrapped result passes
                    // ResponseUtils.isSuccess and carries a non-null data entry.
                    if (ResponseUtils.isSuccess(result)) {
                        RespAdBean adListRespBean = new Gson().fromJson(result, RespAdBean.class);
                        if (adListRespBean.getData()!=null){
                            AdBean ad = adListRespBean.getData();
                            Log.d(TAG,"categoryId= "+ad.getItemsId()  );
                            // Kept for the scroll listener's later page requests, "" when the id
                            // is empty, as the call below passes it.
                            categoryId = EmptyUtils.isEmpty(ad.getItemsId())?"":ad.getItemsId();
                            getVideoList(EmptyUtils.isEmpty(ad.getItemsId())?"":ad.getItemsId());
                        }
                     }
                }
            });
        } catch (Exception e) {
            promptDialog.dismiss();
            Log.d(TAG , "ERROR="+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 广告对应的视频列表
     * @param categoryId
     */
    public void getVideoList(String categoryId) {
        try { Log.d(TAG, "getVideoList ="+categoryId);
            // Shown for every page request. Each callback path and the catch block dismiss it.
            promptDialog.showLoading("加载中...");
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setAppId("ppt_template");
            reqVideoBean.setAppCode(BuildConfig.VERSION_NAME);
            // The service takes page size and page index as strings, for example "10" and "2".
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
                    if (ResponseUtils.isSuccess(result)) {
                        RespVideoBean videoBean = new Gson().fromJson(result, RespVideoBean.class);
                        // A null body or a code other than "0" shows the notice and returns
                        // without touching pageIndex or loadFlag.
                        if (videoBean == null || !"0".equals(videoBean.getCode())) {
                            promptDialog.showInfo("没有更多数据...");
                            return;
                        }
                        // Totals are read only with page 1, so totalPage stays fixed while later
                        // pages append.
                        if (EmptyUtils.isNotEmpty(videoBean.getTotal()) && pageIndex == 1) {
                            total = Integer.valueOf(videoBean.getTotal());
                            // Ceiling division: a total of 25 with a pageSize of 10 gives 2 + 1 =
                            // 3 pages, 20 gives exactly 2, and 0 gives 0.
                            totalPage = total / pageSize + ((total % pageSize > 0) ? 1 : 0);
                            Log.d(TAG, "返回 -total :" + total);
                            Log.d(TAG, "返回 -totalPage :" + totalPage);
                        }
                        // Reopens the scroll trigger for any valid page, even one whose rows are
                        // null.
                        loadFlag = true;
                        if (videoBean.getRows() != null) {
                            // Page 1 replaces both the list reference and the adapter data. Later
                            // pages append the same rows to both, so click positions keep
                            // matching.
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
