package com.garviro.db.repository;

import com.garviro.MyApp;
import com.garviro.db.greendao.gen.SearchJobEntityDao;
import com.garviro.main.post.entity.db.SearchJobEntity;

import java.util.List;

public class SearchJobRepository {

    private final SearchJobEntityDao dao;

    public SearchJobRepository() {
        // Requires MyApp's instance and DaoSession to be initialized before construction.
        dao = MyApp.getInstance().getDaoSession().getSearchJobEntityDao();
    }

    /**
     * Only insert the entity if there is not one which has the same job name
     */
    public void insertIfAbsent(SearchJobEntity searchJobEntity) {
        // The lookup and the insert are two separate statements, not one atomic operation.
        List<SearchJobEntity> list = dao.queryBuilder().where(SearchJobEntityDao.Properties.jobNameProperty.eq(searchJobEntity.getMJobName())).list();
        if (list == null || list.size() == 0)
            dao.insert(searchJobEntity);
    }

    /**
     * Return all entities, order by DESC ID
     */
    public List<SearchJobEntity> listAll() {
        // Ids come from AUTOINCREMENT, so descending id lists the most recently inserted first.
        return dao.queryBuilder().orderDesc(SearchJobEntityDao.Properties.idProperty).list();
    }

}
