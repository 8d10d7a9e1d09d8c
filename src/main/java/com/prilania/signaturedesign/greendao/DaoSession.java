/*
 * Builds one DAO per entity type over a shared database and registers each DAO under its entity
 * class. Each DAO gets its own copy of the config, so its identity scope belongs to this session;
 * clear empties both scopes.
 */
package com.prilania.signaturedesign.greendao;

import com.prilania.signaturedesign.entity.AppProductInfo;
import com.prilania.signaturedesign.entity.SignatureEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appProductInfoDaoConfig;
    private final DaoConfig signatureEntityDaoConfig;

    private final AppProductInfoDao appProductInfoDao;
    private final SignatureEntityDao signatureEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions. The map must hold
        // an entry for each DAO class, or get returns null and the clone call throws.
        appProductInfoDaoConfig = daoConfigMap.get(AppProductInfoDao.class).clone();
        appProductInfoDaoConfig.initIdentityScope(type);

        signatureEntityDaoConfig = daoConfigMap.get(SignatureEntityDao.class).clone();
        signatureEntityDaoConfig.initIdentityScope(type);

        appProductInfoDao = new AppProductInfoDao(appProductInfoDaoConfig, this);
        signatureEntityDao = new SignatureEntityDao(signatureEntityDaoConfig, this);

        // Registering lets the base session find the DAO from an entity's class.
        registerDao(AppProductInfo.class, appProductInfoDao);
        registerDao(SignatureEntity.class, signatureEntityDao);
    }
    
    public void clear() {
        // Drops cached entities so that later reads load fresh rows.
        appProductInfoDaoConfig.clearIdentityScope();
        signatureEntityDaoConfig.clearIdentityScope();
    }

    public AppProductInfoDao getAppProductInfoDao() {
        return appProductInfoDao;
    }

    public SignatureEntityDao getSignatureEntityDao() {
        return signatureEntityDao;
    }

}
