/*
 * Shows every download record from the DAO, newest creation date first, in a vertical list. An
 * empty-state view replaces the list whenever the adapter has no rows. The query runs once, on the
 * calling thread, during onCreate. After that, the screen changes only through the adapter's
 * change notifications.
 */
package com.seltelio.pptcourse_master.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltelio.PPtApplication;
import com.seltelio.pptcourse_master.R;
import com.seltelio.pptcourse_master.base.system.StatusBarUtil;
import com.seltelio.pptcourse_master.entity.dao.DownloadRecordDao;
import com.seltelio.pptcourse_master.ui.adapter.HistoryDataHistoryAdapter;

/**
 * 下载记录: the stored download records, newest first; the adapter opens, shares and deletes them.
 */
public class HistoryListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        findViewById(R.id.iv_back).setOnClickListener(v -> supportFinishAfterTransition());

        // Records are read only here, so a record stored while this screen is open appears only
        // when the activity is created again.
        HistoryDataHistoryAdapter adapter = new HistoryDataHistoryAdapter(this, PPtApplication.getDaoSession()
                .getDownloadRecordDao().queryBuilder().orderDesc(DownloadRecordDao.Properties.CreateDate).list());
        RecyclerView list = findViewById(R.id.history_rec_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        View empty = findViewById(R.id.no_message);
        // The adapter redraws the whole list on every change, so onChanged covers a deleted last row.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                boolean none = adapter.getItemCount() == 0;
                empty.setVisibility(none ? View.VISIBLE : View.GONE);
                list.setVisibility(none ? View.GONE : View.VISIBLE);
            }
        };
        adapter.registerAdapterDataObserver(observer);
        // Called once by hand so the right view shows from the start, for example the empty view
        // when there are no records at all and no change has happened yet.
        observer.onChanged();
    }
}
