/*
 * Holds one SearchJobEntityDao bound to a database and an identity scope, built from the config
 * that DaoMaster registered.
 */
package com.garviro.db.greendao.gen;

import com.garviro.main.post.entity.db.SearchJobEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final SearchJobEntityDao searchJobEntityDao;

    private final DaoConfig daoConfig;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The config is cloned so each session has its own identity-scope cache; setting up the
        // shared config would let sessions share cached entities.
        daoConfig = daoConfigMap.get(SearchJobEntityDao.class).clone();
        daoConfig.initIdentityScope(type);

        searchJobEntityDao = new SearchJobEntityDao(daoConfig, this);

        // Routes the session's generic calls for SearchJobEntity to this DAO.
        registerDao(SearchJobEntity.class, searchJobEntityDao);
    }

    public SearchJobEntityDao getSearchJobEntityDao() {
        return searchJobEntityDao;
    }

}
