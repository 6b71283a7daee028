package com.belnozo.file.util;

import com.belnozo.file.App;
import com.belnozo.file.entity.BaseMapper;
import com.belnozo.file.entity.DownloadRecord;
import com.belnozo.file.entity.StudyBean;
import com.belnozo.file.entity.VideoBean;
import com.belnozo.file.entity.dao.DaoSession;
import com.belnozo.file.entity.dao.StudyBeanDao;
import com.belnozo.file.entity.dao.VideoBeanDao;
import com.zsxf.framework.bean.VideoInfoBean;

import java.util.List;

/**
 * The course screen's local records: videos kept by type ("collect", "history"), and the courses
 * added to study ("INDEX" for the course, "CHILD" for each of its videos).
 */
public class DbUtil {

    /**
     * Keeps the video under the type, once; a "collect" also keeps the collection list's record,
     * under the same id.
     */
    public static void insert(DaoSession session, VideoInfoBean bean, String type) {
        VideoBeanDao dao = session.getVideoBeanDao();
        if (dao.queryBuilder().where(VideoBeanDao.Properties.VideoId.eq(bean.getVideoId()),
                VideoBeanDao.Properties.Type.eq(type)).count() > 0) {
            return;
        }
        long id = dao.insert(new VideoBean(null, bean.getVideoId(), bean.getTitle(), bean.getCoverImage(), type));
        if (BaseMapper.TYPE.equals(type)) {
            session.getDownloadRecordDao().insert(new DownloadRecord(id, bean.getTitle(), bean.getCoverImage(), type));
        }
    }

    public static void deleteByCollect(DaoSession session, VideoInfoBean bean) {
        List<VideoBean> rows = session.getVideoBeanDao().queryBuilder().where(VideoBeanDao.Properties.VideoId.eq(bean.getVideoId()),
                VideoBeanDao.Properties.Type.eq("collect")).list();
        for (VideoBean row : rows) {
            session.getDownloadRecordDao().deleteByKey(row.getId());
        }
        session.getVideoBeanDao().deleteInTx(rows);
    }

    public static List<VideoBean> findAllByType(DaoSession session, String type) {
        return session.getVideoBeanDao().queryBuilder().where(VideoBeanDao.Properties.Type.eq(type)).list();
    }

    /**
     * The course's rows of the type take the video as the one watched last, and the complete
     * flag; a null category title keeps the stored one.
     */
    public static void update(String categoryId, String categoryTitle, String videoId, String type, boolean complete) {
        StudyBeanDao dao = App.getDaoSession().getStudyBeanDao();
        List<StudyBean> rows = dao.queryBuilder().where(StudyBeanDao.Properties.CategoryId.eq(categoryId),
                StudyBeanDao.Properties.Type.eq(type)).list();
        for (StudyBean row : rows) {
            row.setVideoId(videoId);
            if (categoryTitle != null) {
                row.setCategoryTitle(categoryTitle);
            }
            row.setComplete(complete);
        }
        dao.updateInTx(rows);
    }

    public static void saveStu(VideoInfoBean bean, String categoryId, String categoryTitle, String type, int total) {
        App.getDaoSession().getStudyBeanDao().insert(new StudyBean(null, categoryId, categoryTitle, bean.getVideoId(),
                bean.getTitle(), bean.getCoverImage(), type, total, false));
    }

    /** Whether the course has been added to study. */
    public static boolean stuExists(String categoryId) {
        return App.getDaoSession().getStudyBeanDao().queryBuilder().where(StudyBeanDao.Properties.CategoryId.eq(categoryId),
                StudyBeanDao.Properties.Type.eq("INDEX")).count() > 0;
    }
}
