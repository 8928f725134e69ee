package com.zalderix.police.DB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.zalderix.police.DB.dao.TaskInfoDaoImpl;
import com.zalderix.police.DB.model.TaskInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedList;

/** A collection task is stored in queue.db and found again, per collector, as the task screens do. */
@RunWith(RobolectricTestRunner.class)
public class TaskInfoDaoTest {
    private SQLiteDatabase db;
    private final TaskInfoDaoImpl dao = TaskInfoDaoImpl.getInstance();

    @Before
    public void open() {
        db = new Dbqhelper(RuntimeEnvironment.getApplication(), "queue.db").getWritableDatabase();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void storesAndFindsATaskPerCollector() {
        assertTrue(dao.insert(db, new TaskInfo(0, "east gate", "2026-12-01 08:00:00", "2026-12-01 09:00:00", 3, "13800000001")));
        assertTrue(dao.insert(db, new TaskInfo(0, "west gate", "2026-12-02 08:00:00", "2026-12-02 09:00:00", 5, "13800000002")));

        assertTrue(dao.checkAdd(db, "east gate", "13800000001"));
        assertFalse(dao.checkAdd(db, "east gate", "13800000002"));
        LinkedList<TaskInfo> found = dao.finsdbyName(db, new String[]{"east gate", "13800000001"});
        assertEquals(1, found.size());
        assertEquals(3, found.get(0).getJzNum());
        assertEquals("2026-12-01 08:00:00", found.get(0).getStartTime());
        assertEquals(1, dao.getCount(db, "13800000002"));
    }

    @Test
    public void updatesAndDeletesOnlyTheNamedTask() {
        dao.insert(db, new TaskInfo(0, "north", "2026-12-01 08:00:00", "2026-12-01 08:00:00", 0, "c1"));
        dao.insert(db, new TaskInfo(0, "south", "2026-12-01 08:00:00", "2026-12-01 08:00:00", 0, "c1"));
        TaskInfo done = new TaskInfo(0, "north", null, "2026-12-01 10:00:00", 7, "c1");
        assertTrue(dao.update(db, done, "north", "c1"));
        assertFalse(dao.update(db, done, "north", "other collector"));

        assertEquals(1, dao.getCount1(db, "c1", "north"));
        assertEquals("south", dao.findAll1(db, "c1", "north").get(0).getName());
        assertTrue(dao.deleteByName(db, "south", "c1"));
        LinkedList<TaskInfo> left = dao.findAll(db, "c1");
        assertEquals(1, left.size());
        assertEquals(7, left.get(0).getJzNum());
        assertEquals("2026-12-01 10:00:00", left.get(0).getEndTime());
    }
}
