/*
 * Pages one category's templates into a two-column grid. First it requests the ad entry for the
 * code in the intent; that response sets categoryId and requests page 1. After that, each scroll
 * event that ends on the last loaded row asks for the next page, but only while loadFlag is true
 * and pages remain. The scroll listener and the request callbacks share pageIndex, totalPage and
 * loadFlag, and the callbacks step pageIndex back when a later page fails. Tapping a cell opens
 * TemplateActivity with that template's fields as extras.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.base.system.StatusBarUtil;
import com.seltelio.pptcourse_master.ui.adapter.TempletDataAdapter;
import com.seltelio.pptcourse_master.utils.EmptyUtils;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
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

/**
 * A home tile's template category: the ad entry of the code in "mTemplate" gives the category id,
 * whose templates are paged into a two-column grid under the "titleId" heading; a tap opens
 * TemplateActivity.
 */
public class TemplateDataActivity extends AppCompatActivity {
    private String TAG = "TemplateDataActivity";
    private RecyclerView mRecyclerView;
    private TempletDataAdapter mAdapter;
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();

    /**
     * One-based page number for the next request. It is raised before a later-page request and
     * lowered again if that request fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Computed only from page 1's total. If the total is empty it stays 1, so no second page is
     * ever requested.
     */
    private int totalPage = 1;
    /**
     * False while a later page is in flight, which stops the scroll listener from sending that
     * request again. The page-1 request leaves it true.
     */
    private boolean loadFlag = true;
    /**
     * Never reset, so the no-more-data prompt from the scroll listener shows at most once per
     * screen.
     */
    private boolean showMore = true;
    /**
     * Stays empty until the ad lookup succeeds, and stays empty if the entry has no items id.
     */
    private String categoryId = "";
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template_data);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        findViewById(R.id.iv_back).setOnClickListener(v -> supportFinishAfterTransition());
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("titleId"));
        mRecyclerView = findViewById(R.id.template_data_rec_view);
        promptDialog = new PromptDialog(this);
        initView();
        // Only a successful lookup requests page 1, so if this lookup fails or returns no data,
        // the grid stays empty and nothing is retried.
        setDataList(getIntent().getStringExtra("mTemplate"));
    }

    private void initView() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mAdapter = new TempletDataAdapter(this, videoInfoList);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                super.onScrollStateChanged(recyclerView, scrollState);
                // Continues only when the last visible position is the last loaded row. Position 0
                // fails the first test, so an empty list, a single loaded row, or no visible row
                // (-1) never triggers a load. This runs on every scroll state change, not only
                // when scrolling stops.
                int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                if (currentPos <= 0 || currentPos + 1 != videoInfoList.size()) {
                    return;
                }
                // Example: a total of 23 gives totalPage 3. At the end of page 1, pageIndex
                // becomes 2 and loadFlag turns false until the response, so further scroll events
                // don't request page 2 again.
                if (loadFlag && totalPage > pageIndex) {
                    pageIndex++;
                    getVideoList(categoryId);
                    loadFlag = false;
                } else if (loadFlag && pageIndex >= totalPage && showMore) {
                    promptDialog.showInfo("没有更多数据...");
                    showMore = false;
                }
            }
        });
        // position indexes videoInfoList, which the response handler keeps in the same order as
        // the adapter's rows.
        mAdapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(this, TemplateActivity.class);
            VideoInfoBean videoInfoBean = videoInfoList.get(position);
            intent.putExtra("sourceId", videoInfoBean.getVideoId());
            intent.putExtra("sourceUrl", videoInfoBean.getLink());
            intent.putExtra("coverImage", videoInfoBean.getCoverImage());
            intent.putExtra("sourceTitle", videoInfoBean.getTitle());
            intent.putExtra("sourceKeywords", videoInfoBean.getKeywords());
            intent.putExtra("sourceDuration", videoInfoBean.getDuration());
            startActivity(intent);
        });
    }

    private void setDataList(String code) {
        ReqGetAdListBean adListBean = new ReqGetAdListBean();
        adListBean.setCode(code);
        adListBean.setAppId("ppt_template");
        // Falls back to "Umeng" when no channel number has been saved.
        adListBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        adListBean.setAppCode(BuildConfig.VERSION_NAME);
        RequestGetAdList.getData(adListBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "网络错误:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String result = ResponseBaseUtils.getRealResponse(response);
                if (ResponseUtils.isSuccess(result)) {
                    RespAdBean adBean = new Gson().fromJson(result, RespAdBean.class);
                    // A success without data stops here, and the grid stays empty.
                    if (adBean.getData() != null) {
                        AdBean ad = adBean.getData();
                        categoryId = EmptyUtils.isEmpty(ad.getItemsId()) ? "" : ad.getItemsId();
                        getVideoList(categoryId);
                    }
                }
            }
        });
    }

    private void getVideoList(String categoryId) {
        // Both callbacks dismiss this dialog before handling the result.
        promptDialog.showLoading("加载中...");
        ReqVideoBean videoBean = new ReqVideoBean();
        videoBean.setCategoryId(categoryId);
        videoBean.setAppId("ppt_template");
        videoBean.setAppCode(BuildConfig.VERSION_NAME);
        videoBean.setPageSize(String.valueOf(pageSize));
        videoBean.setPageIndex(String.valueOf(pageIndex));
        videoBean.setVideoType("3");
        RequestGetVideo.getData(videoBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                promptDialog.dismiss();
                Log.d(TAG, "网络错误:" + e.getMessage());
                // A failed next page is asked for again at the next scroll to the end.
                if (!loadFlag) {
                    pageIndex--;
                    loadFlag = true;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                promptDialog.dismiss();
                String result = ResponseBaseUtils.getRealResponse(response);
                if (!ResponseUtils.isSuccess(result)) {
                    if (!loadFlag) {
                        pageIndex--;
                        loadFlag = true;
                    }
                    return;
                }
                RespVideoBean respVideoBean = new Gson().fromJson(result, RespVideoBean.class);
                // A parsed response whose code is not "0" is shown as the end of the data.
                if (respVideoBean == null || !"0".equals(respVideoBean.getCode())) {
                    promptDialog.showInfo("没有更多数据...");
                    return;
                }
                // Only page 1 sets totalPage. Example: total "23" with pageSize 10 gives 2 + 1 =
                // 3, while "20" gives exactly 2. A non-numeric total makes Integer.valueOf throw
                // NumberFormatException.
                if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && pageIndex == 1) {
                    int total = Integer.valueOf(respVideoBean.getTotal());
                    totalPage = total / pageSize + ((total % pageSize > 0) ? 1 : 0);
                }
                // The page arrived, so the scroll listener may request the next one.
                loadFlag = true;
                if (respVideoBean.getRows() != null) {
                    // Page 1 replaces both the local list and the adapter's rows. Later pages
                    // append the same rows to both, so positions stay aligned for the click
                    // handler.
                    if (pageIndex == 1) {
                        videoInfoList = respVideoBean.getRows();
                        mAdapter.updateData(respVideoBean.getRows());
                    } else {
                        videoInfoList.addAll(respVideoBean.getRows());
                        mAdapter.addData(respVideoBean.getRows());
                    }
                }
            }
        });
    }
}
