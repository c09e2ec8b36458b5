/*
 * Lists course videos page by page in a vertical RecyclerView and opens the course detail for a
 * tapped row. getVideoList asks the server for the current pageIndex. Its callback sets totalPage
 * from the first page's total, then either replaces or extends the adapter's rows. The scroll
 * listener advances pageIndex at the bottom, and loadFlag keeps a second request from starting
 * while one runs. Scroll events and HTTP callbacks both run on the main thread, so this state is
 * not shared across threads.
 */
package com.seltelio.pptcourse_master.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.seltelio.pptcourse_master.BuildConfig;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.ui.activity.CourseDetailActivity;
import com.seltelio.pptcourse_master.ui.adapter.StudyAdapter;
import com.seltelio.pptcourse_master.utils.EmptyUtils;
import com.seltelio.pptcourse_master.utils.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Study tab: the course videos of category 3446, 10 a page, in the same order as the course
 * detail lists them; a tap opens CourseDetailActivity as the home study grid does.
 */
public class StudyFramgent extends Fragment {
    private String TAG = "StudyFramgent";
    public static final String BUNDLE_TITLE = "title";
    private final String categoryId = "3446";

    private RecyclerView mRecyclerView;
    private StudyAdapter mAdapter;
    /** The adapter keeps this same list and fills it, so positions index it directly. */
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();

    /**
     * Pages count from 1. totalPage starts at 1, so no further page is requested until the first
     * answer reports a total.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int totalPage = 1;
    //防重复加载标志
    private boolean loadFlag = true;

    public static StudyFramgent newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);

        StudyFramgent fragment = new StudyFramgent();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.study_fragment, container, false);
        mRecyclerView = view.findViewById(R.id.study_rec_view);
        mAdapter = new StudyAdapter(getActivity(), videoInfoList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The next page once the list can scroll no further down.
                if (!recyclerView.canScrollVertically(1) && loadFlag && totalPage > pageIndex) {
                    pageIndex++;
                    // Cleared before the request and set again in the answer, so scroll events
                    // that arrive meanwhile don't request the same page twice.
                    loadFlag = false;
                    getVideoList();
                }
            }
        });
        // position indexes videoInfoList, the list the adapter shows, so the video sent is the row
        // tapped.
        mAdapter.setOnItemClickListener(position -> {
            Intent in = new Intent(getActivity(), CourseDetailActivity.class);
            VideoInfoBean mVideoInfo = videoInfoList.get(position);
            // sourceId carries the category, not the video; the video is identified by its link,
            // title and position.
            in.putExtra("sourceId", categoryId);
            in.putExtra("sourceUrl", mVideoInfo.getLink());
            in.putExtra("coverImage", mVideoInfo.getCoverImage());
            in.putExtra("sourceTitle", mVideoInfo.getTitle());
            in.putExtra("sourceKeywords", mVideoInfo.getKeywords());
            in.putExtra("sourceDuration", mVideoInfo.getDuration());
            // The position is sent as a string, not an int.
            in.putExtra("mPosition", String.valueOf(position));
            in.putExtra("videoType", false);
            startActivity(in);
        });
        // Loads the first page as soon as the view is made.
        getVideoList();
        return view;
    }

    /** Loads page pageIndex; page 1 replaces the rows and sets the page count, later pages append. */
    private void getVideoList() {
        ReqVideoBean reqVideoBean = new ReqVideoBean();
        reqVideoBean.setCategoryId(categoryId);
        reqVideoBean.setAppId("ppt_template");
        reqVideoBean.setAppCode(BuildConfig.VERSION_NAME);
        reqVideoBean.setPageSize(String.valueOf(pageSize));
        reqVideoBean.setPageIndex(String.valueOf(pageIndex));
        reqVideoBean.setOrderBy("1");
        RequestGetVideo.getData(reqVideoBean, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                Log.d(TAG, "网络错误:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int i) {
                // The framework unwraps the raw answer first; only an answer whose code is "0"
                // goes on to parsing.
                String result = ResponseBaseUtils.getRealResponse(response);
                if (!ResponseUtils.isSuccess(result)) {
                    return;
                }
                RespVideoBean videoBean = new Gson().fromJson(result, RespVideoBean.class);
                // Only the first page sets totalPage, rounding total / pageSize up. A total of 25
                // gives 25 / 10 = 2, plus 1 for the remainder 5, so 3 pages. A total of 20 gives
                // exactly 2.
                if (EmptyUtils.isNotEmpty(videoBean.getTotal()) && pageIndex == 1) {
                    int total = Integer.parseInt(videoBean.getTotal());
                    totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                }
                loadFlag = true;
                // A page without rows leaves the list as it was, but loadFlag is already set again
                // for the next scroll.
                if (videoBean.getRows() != null) {
                    if (pageIndex == 1) {
                        mAdapter.updateData(videoBean.getRows());
                    } else {
                        mAdapter.addData(videoBean.getRows());
                    }
                }
            }
        });
    }
}
