/*
 * Acts as the process-wide access point to the signature.db greenDAO database. getInstance creates
 * one shared manager. getDaoMaster opens the database on first use and getDaoSession builds a
 * session on top of it; both are created lazily and reused afterwards. The signature helpers at
 * the end all go through getDaoSession, so they reopen the database if closeConnection ran
 * earlier.
 */
package com.prilania.signaturedesign.greendao;

import android.content.Context;

import com.prilania.signaturedesign.BuildConfig;
import com.prilania.signaturedesign.entity.SignatureEntity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DaoManager {
    private static final String TAG = "DaoManager";
    public static final String DB_NAME = "signature.db";    // 数据库名称

    // 多线程中要被共享的使用volatile关键字修饰
    private volatile static DaoManager manager = null;
    private DaoMaster.DevOpenHelper mHelper;
    private Context mContext;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    /**
     * 使用单例模式获得操作数据库的对象
     */
    public static DaoManager getInstance(Context context) {
        // Double-checked locking: the unlocked check skips the lock once the instance exists, and
        // the volatile field makes the finished object visible to other threads. Only the first
        // caller's context is kept; later contexts are ignored.
        if (manager == null) {
            synchronized (DaoManager.class) {
                if (manager == null) {
                    manager = new DaoManager(context);
                }
            }
        }
        return manager;
    }

    private DaoManager(Context context) {
        mContext = context;
        setDebug();
    }

    /**
     * 判断是否有存在数据库，如果没有则创建
     */
    public DaoMaster getDaoMaster() {
        if (null == mDaoMaster) {
            mHelper = new DaoMaster.DevOpenHelper(mContext, DB_NAME, null);
            // getWritableDatabase opens or creates the database file on this first call.
            mDaoMaster = new DaoMaster(mHelper.getWritableDatabase());
        }
        return mDaoMaster;
    }

    /**
     * 完成对数据库的添加、删除、修改、查询操作
     */
    public DaoSession getDaoSession() {
        if (null == mDaoSession) {
            if (null == mDaoMaster) {
                mDaoMaster = getDaoMaster();
            }
            // The new session works on the master's database.
            mDaoSession = mDaoMaster.newSession();
        }
        return mDaoSession;
    }

    /**
     * 设置debug模式
     */
    public  void setDebug() {
        // These are static QueryBuilder flags, so they affect every query in the process, and
        // nothing here turns them off again.
        if (BuildConfig.ENVIRONMENT) {
            QueryBuilder.LOG_SQL = true;
            QueryBuilder.LOG_VALUES = true;
        }
    }

    /**
     * 关闭数据库
     */
    public void closeConnection() {
        // Closes the helper before clearing the session. Both references end up null, so the next
        // getDaoSession rebuilds everything.
        closeHelper();
        closeDaoSession();
    }

    public void closeHelper() {
        if (mHelper != null) {
            mHelper.close();
            mHelper = null;
            // The master's database is closed with the helper; the next use opens it again.
            mDaoMaster = null;
        }
    }

    public void closeDaoSession() {
        if (mDaoSession != null) {
            // clear empties the session's identity caches before the reference is dropped.
            mDaoSession.clear();
            mDaoSession = null;
        }
    }
//================================相关操作================================

    //查询
    public List<SignatureEntity> getSignatureList() {
        // Returns newest first by Id; for example, ids 1, 2, 3 come back as 3, 2, 1.
        return getDaoSession().getSignatureEntityDao().queryBuilder()
                .orderDesc(SignatureEntityDao.Properties.Id)
                .list();
    }
    public void insertSignature(SignatureEntity productDetail) {
        getDaoSession().getSignatureEntityDao().insert(productDetail);
    }

    public void updateSignature(SignatureEntity productDetail) {
         getDaoSession().getSignatureEntityDao().update(productDetail);
    }

    public void deleteSignature(SignatureEntity productDetail) {
         getDaoSession().getSignatureEntityDao().delete(productDetail);
    }

    public void deleteSignature(List<SignatureEntity> productDetails) {
        // deleteInTx removes the whole list in one transaction.
        getDaoSession().getSignatureEntityDao().deleteInTx(productDetails);
    }
}
