package com.belnozo.file.entity;

import com.belnozo.file.App;
import com.belnozo.file.entity.dao.DownloadRecordDao;

import java.util.List;

/**
 * Reads the records the collection list shows.
 */
public class BaseMapper {

    /** The type of the records the collection list shows. */
    public static final String TYPE = "collect";

    public static List<DownloadRecord> findByType() {
        return App.getDaoSession().getDownloadRecordDao().queryBuilder()
                .where(DownloadRecordDao.Properties.Type.eq(TYPE)).list();
    }
}
