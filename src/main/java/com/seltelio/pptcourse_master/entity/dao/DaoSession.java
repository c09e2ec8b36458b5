/*
 * Holds the DAOs of one greenDAO session, each with its own copy of the config registered in
 * DaoMaster and its own identity scope. DaoMaster.newSession builds the session, and callers reach
 * the table through getDownloadRecordDao.
 */
package com.seltelio.pptcourse_master.entity.dao;

import com.seltelio.pptcourse_master.entity.DownloadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig downloadRecordDaoConfig;

    private final DownloadRecordDao downloadRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope, so two sessions never share cached
        // entities.
        downloadRecordDaoConfig = daoConfigMap.get(DownloadRecordDao.class).clone();
        downloadRecordDaoConfig.initIdentityScope(type);

        downloadRecordDao = new DownloadRecordDao(downloadRecordDaoConfig, this);

        // Registering the DAO lets the session's generic methods find it from a DownloadRecord's
        // class.
        registerDao(DownloadRecord.class, downloadRecordDao);
    }

    /**
     * Drops only the cached entity objects; rows in the database are left untouched.
     */
    public void clear() {
        downloadRecordDaoConfig.clearIdentityScope();
    }

    public DownloadRecordDao getDownloadRecordDao() {
        return downloadRecordDao;
    }

}
