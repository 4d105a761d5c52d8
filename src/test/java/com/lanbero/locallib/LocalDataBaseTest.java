/*
 * Checks that the local Room database stores SOS rows and fence-event rows and reads them back,
 * and that the fence-event upload query follows each row's commit status. Every DAO call goes
 * through off, which runs it on a new single-thread executor and blocks until it returns. The
 * three fence events share user 7, type 1 and one timestamp, so loadDetail tells them apart by
 * fence id alone. Marking the waiting row as sent shrinks the upload list from two rows to one.
 */
package com.lanbero.locallib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;

import com.lanbero.locallib.bean.CommitFenceEvent;
import com.lanbero.locallib.bean.CommitSOS;
import com.lanbero.locallib.bean.EditRecordBean;
import com.lanbero.locallib.database.LocalDataBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
public class LocalDataBaseTest {

    /** Room refuses the main thread, as it does in the app: the DAO calls run on a worker. */
    private static <T> T off(java.util.concurrent.Callable<T> job) throws Exception {
        // get rethrows any failure inside the job wrapped in an ExecutionException, so a DAO error
        // fails the test instead of being lost on the worker.
        Future<T> f = Executors.newSingleThreadExecutor().submit(job);
        return f.get();
    }

    @Test
    public void sosAndFenceEventRowsAreWrittenAndReadBack() throws Exception {
        // The 7 passed here is the same value as the userId set on every row below.
        LocalDataBase db = LocalDataBase.getInstance(ApplicationProvider.getApplicationContext(), 7);

        CommitSOS sos = new CommitSOS();
        sos.lat = 30.5;
        sos.lng = 114.3;
        sos.time = 1700000000L;
        sos.userId = 7;
        // The insert and the read run in one job, so the read comes after the write and sees the
        // row it just wrote.
        List<CommitSOS> soses = off(() -> {
            db.commitSOSDao().insert(sos);
            return db.commitSOSDao().getAll();
        });
        assertEquals(1, soses.size());
        assertEquals(30.5, soses.get(0).lat, 0);
        assertEquals(7, soses.get(0).userId);

        // There is one row per commit status: success, wait and fail. The upload query returns two
        // of the three, and the later update shows they are the wait and fail rows.
        CommitFenceEvent sent = fenceEvent(3, EditRecordBean.COMMIT_SUCESS);
        CommitFenceEvent waiting = fenceEvent(4, EditRecordBean.COMMIT_WAIT);
        CommitFenceEvent failed = fenceEvent(5, EditRecordBean.COMMIT_FAIL);
        List<CommitFenceEvent> toUpload = off(() -> {
            db.commitFenceEventDao().insert(sent, waiting, failed);
            return db.commitFenceEventDao().loadAllWhichNeedUpload();
        });
        assertEquals(2, toUpload.size());

        // The arguments are user 7, the shared timestamp, fence 4 and type 1, as fenceEvent sets
        // them, so the query finds the waiting row.
        CommitFenceEvent found = off(() -> db.commitFenceEventDao().loadDetail(7, 1700000000123L, 4, 1));
        assertEquals(4, found.fenceId);
        // Once row 4 is sent, only the failed row 5 is left for upload.
        found.commitStatu = EditRecordBean.COMMIT_SUCESS;
        List<CommitFenceEvent> after = off(() -> {
            db.commitFenceEventDao().update(found);
            return db.commitFenceEventDao().loadAllWhichNeedUpload();
        });
        assertEquals(1, after.size());
        assertEquals(5, after.get(0).fenceId);
        // The uids are 3, 4 and 5, so no row has uid 999 and the lookup returns null.
        assertNull(off(() -> db.commitFenceEventDao().loadByUid(999)));
    }

    /**
     * Builds one fence event. Its uid equals its fence id, so each row gets a distinct key that is
     * known in advance.
     */
    private static CommitFenceEvent fenceEvent(int fenceId, int commitStatu) {
        CommitFenceEvent e = new CommitFenceEvent();
        e.uid = fenceId; // the given insert binds uid as it is
        e.fenceId = fenceId;
        e.feceType = 1;
        e.userId = 7;
        e.datatime = 1700000000123L; // a millisecond timestamp, past the int range
        e.commitStatu = commitStatu;
        return e;
    }
}
