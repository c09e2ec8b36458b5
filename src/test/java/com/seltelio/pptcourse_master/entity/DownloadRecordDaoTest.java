/*
 * Checks DownloadRecord storage through the app's shared DaoSession. Records are inserted with
 * chosen timestamps and read back by source id, newest first, and then one of them is deleted.
 */
package com.seltelio.pptcourse_master.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.seltelio.PPtApplication;
import com.seltelio.pptcourse_master.entity.dao.DownloadRecordDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadRecordDaoTest {

    /**
     * Returns the rows whose SourceId equals the argument, sorted by CreateDate descending, so
     * index 0 is always the newest match; an id with no rows gives an empty list rather than null.
     */
    private static List<DownloadRecord> bySource(String sourceId) {
        return PPtApplication.getDaoSession().queryBuilder(DownloadRecord.class)
                .where(DownloadRecordDao.Properties.SourceId.eq(sourceId))
                .orderDesc(DownloadRecordDao.Properties.CreateDate)
                .build().list();
    }

    /**
     * Inserts a record whose title is built from the id ("a" gets the title prefix followed by
     * "a") and returns that same object, which the test expects the insert to have given an id.
     */
    private static DownloadRecord record(String sourceId, long time) {
        DownloadRecord record = new DownloadRecord();
        record.setSourceId(sourceId);
        record.setSourceTitle("模板" + sourceId);
        record.setCreateDate(new Date(time));
        PPtApplication.getDaoSession().getDownloadRecordDao().insert(record);
        return record;
    }

    @Test
    public void storesFindsBySourceIdAndDeletes() {
        record("a", 1000);
        DownloadRecord newer = record("a", 2000);
        record("b", 3000);
        assertNotNull(newer.getId());

        // Of the two "a" records, at 1000 and 2000, the one at 2000 must come first; the "b"
        // record at 3000 is newer but is left out by the filter.
        List<DownloadRecord> found = bySource("a");
        assertEquals(2, found.size());
        assertEquals(newer.getId(), found.get(0).getId());
        assertEquals(new Date(2000), found.get(0).getCreateDate());
        assertEquals("模板a", found.get(0).getSourceTitle());

        // Deleting the newest "a" record must leave the one at 1000 and must not touch "b".
        PPtApplication.getDaoSession().getDownloadRecordDao().delete(found.get(0));
        assertEquals(1, bySource("a").size());
        assertEquals(1, bySource("b").size());
        assertTrue(bySource("c").isEmpty());
    }
}
