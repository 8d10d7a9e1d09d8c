/*
 * Checks that the signature table and the product table keep every field across a closed and
 * reopened DAO session, and that deleting one signature leaves the other in place.
 */
package com.prilania.signaturedesign.greendao;

import static org.junit.Assert.*;

import android.app.Application;

import com.prilania.signaturedesign.TestSupport;
import com.prilania.signaturedesign.entity.AppProductInfo;
import com.prilania.signaturedesign.entity.SignatureEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void bothTablesTakeAndReturnRows() throws Exception {
        // Drops the DAO singleton left over from an earlier test's application.
        TestSupport.freshApp();
        Application app = RuntimeEnvironment.getApplication();
        DaoManager m = DaoManager.getInstance(app);
        SignatureEntity a = new SignatureEntity("a", "/s/a.png");
        a.setDate(1234567890123L);
        m.insertSignature(a);
        m.insertSignature(new SignatureEntity("b", "/s/b.png"));
        assertTrue(app.getDatabasePath(DaoManager.DB_NAME).exists());
        // Closing the session drops cached entities, so the reads below come from the database;
        // assertNotSame confirms this.
        m.closeDaoSession();
        List<SignatureEntity> l = m.getSignatureList();
        assertEquals(2, l.size());
        // The list returns b before a, and the later index checks rely on that order.
        assertEquals("b", l.get(0).getContent());
        SignatureEntity r = l.get(1);
        assertNotSame(a, r);
        // insertSignature stored the generated key on a itself, and the reloaded row must carry
        // the same key.
        assertEquals(a.getId(), r.getId());
        assertEquals("a", r.getContent());
        assertEquals("/s/a.png", r.getPath());
        assertEquals(1234567890123L, r.getDate());
        m.deleteSignature(Collections.singletonList(r));
        l = m.getSignatureList();
        assertEquals(1, l.size());
        assertEquals("b", l.get(0).getContent());

        AppProductInfoDao d = m.getDaoSession().getAppProductInfoDao();
        d.insert(new AppProductInfo(7, 3, "vip", 2, 9.5f, 6.25f));
        m.closeDaoSession();
        AppProductInfo p = m.getDaoSession().getAppProductInfoDao().loadAll().get(0);
        assertEquals(7, p.getId());
        assertEquals(3, p.getAppid());
        assertEquals("vip", p.getProduct_name());
        assertEquals(2, p.getVip_type());
        // 9.5 and 6.25 are exact in binary, so a delta of 0 works.
        assertEquals(9.5f, p.getOriginal_price(), 0);
        assertEquals(6.25f, p.getPrice(), 0);
    }
}
